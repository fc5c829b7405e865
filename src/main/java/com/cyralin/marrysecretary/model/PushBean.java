/*
 * Holds the fields of one push item: ids for shop, store, order, post and theme, a title, a URL,
 * an action, a remark type, an integer type and a photo date. Three getters substitute defaults
 * for missing values, "" for servicelevel and photodate and "0" for titleuid, while the others
 * return raw values that may be null. The theme fields have getters but no setters.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class PushBean implements Serializable {

    public String getServicelevel() {
        // A null service level comes back as "", so callers can compare it without a null check.
        return servicelevel ==null?"":servicelevel;
    }

    private String servicelevel;

    private String shopid;
    private String orderid;
    private String title;
    private String url;
    private String id;
    private String photodate;



    public String getPhotodate() {
        return photodate ==null?"":photodate;
    }

    private String action;
    private String remarktype;
    /**
     * Reads 0 when unset, so an absent value cannot be told apart from an explicit 0.
     */
    private int istype;

    public String getTitleuid() {
        // Yields "0" for a missing uid. For example, null gives "0", "" gives "0" and "12" gives
        // "12". A string of spaces is not empty and is returned unchanged. The equals("") and
        // isEmpty() tests match the same case.
        return titleuid == null || titleuid.equals("")|| titleuid.isEmpty()?"0":titleuid;
    }

    public void setTitleuid(String titleuid) {
        this.titleuid = titleuid;
    }
    //标题uid
    private String titleuid;

    /**
     * A separate field from shopid above, and each has its own getter and setter, so setting one
     * does not update the other.
     */
    private String  store_id;
    private String  postsid;
    /**
     * Package-private with getters only, so these stay null unless same-package code or reflection
     * assigns them.
     */
    String theme_id;
    String theme_content;
    String theme_name;


    public String getTheme_name() {
        return theme_name;
    }

    public String getTheme_content() {
        return theme_content;
    }

    public String getTheme_id() {
        return theme_id;
    }



    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPostsid() {
        return postsid;
    }

    public void setPostsid(String postsid) {
        this.postsid = postsid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIstype() {
        return istype;
    }

    public void setIstype(int istype) {
        this.istype = istype;
    }

    public String getRemarktype() {
        return remarktype;
    }

    public void setRemarktype(String remarktype) {
        this.remarktype = remarktype;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }


}
