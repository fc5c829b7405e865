/*
 * Serializable album detail: id, owning shop, name, cover and background images, music url and
 * type, an image list and a flag kept as a String. Most accessors return the stored field
 * directly; getShopid and getImgset replace missing values, and shop_name can be reached through
 * two getter and setter pairs.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumDetilBean implements Serializable {

    /**
     * id : 124
     * shopid : 63
     * albumname : 测试相册
     * coverimg : /Public/album/2017/06/02/5931ebdb1fc96.jpg
     * musicurl : Public/music/2017/06/02/5931ebe8e123f.mp3
     * imgset : ["/Public/album/2017/06/02/5931ebd38d506.jpg","/Public/album/2017/06/02/5931ebdf9ecb9.jpg","/Public/album/2017/06/02/5931ebebc2786.jpg","/Public/album/2017/06/02/5931ebf889ccc.jpg"]
     */

    private int id;
    /**
     * Stored raw; getShopid maps both null and "0" to "".
     */
    private String shopid;
    private String albumname;
    private String coverimg;
    private String musicurl;
    /**
     * May be null when unset, which getImgset hides from callers.
     */
    private ArrayList<String> imgset;
    private String shop_name;
    private int musictypeid;
    private String musictypename;
    private String islight;
    private String typeid;
    private String coverbgurl;
    private String coverbgimg;


    public String getCoverbgimg() {
        return coverbgimg;
    }

    public void setCoverbgimg(String coverbgimg) {
        this.coverbgimg = coverbgimg;
    }

    public String getCoverbgurl() {
        return coverbgurl;
    }

    public void setCoverbgurl(String coverbgurl) {
        this.coverbgurl = coverbgurl;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getIslight() {
        return islight;
    }

    public void setIslight(String islight) {
        this.islight = islight;
    }

    /**
     * getShopname and setShopname work on the same shop_name field as getShop_name and
     * setShop_name, so either pair reads or changes the one value.
     */
    public String getShopname() {
        return shop_name;
    }

    public void setShopname(String shopname) {
        this.shop_name = shopname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopid() {
        // "0" is treated like a missing shop, so null and "0" both give "", and any other value is
        // returned unchanged, for example "63" stays "63".
        return (shopid == null || "0".equals(shopid)) ? "" : shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public ArrayList<String> getImgset() {
        // When unset, returns a new empty list, so adding to it leaves this bean unchanged; when a
        // list is stored, the caller gets that same list and changes to it show up here.
        return imgset == null ? new ArrayList<String>() : imgset;
    }

    public void setImgset(ArrayList<String> imgset) {
        this.imgset = imgset;
    }


    public int getMusictypeid() {
        return musictypeid;
    }

    public void setMusictypeid(int musictypeid) {
        this.musictypeid = musictypeid;
    }

    public String getMusictypename() {
        return musictypename;
    }

    public void setMusictypename(String musictypename) {
        this.musictypename = musictypename;
    }

    /**
     * Covers only the first six fields; shop name, music type, islight, typeid and the background
     * values are left out.
     */
    @Override
    public String toString() {
        return "AlbumDetilBean{" +
                "id=" + id +
                ", shopid='" + shopid + '\'' +
                ", albumname='" + albumname + '\'' +
                ", coverimg='" + coverimg + '\'' +
                ", musicurl='" + musicurl + '\'' +
                ", imgset=" + imgset +
                '}';
    }
}
