/*
 * Serializable record of one invitation: the couple's names, wedding time and place, music, cover
 * and background images, template data and share settings. Several getters normalise absent
 * values. Most string getters for ids, names and background fields return "" instead of null,
 * getId returns "0", and getMusictypeid turns both null and "0" into "". Many package-private
 * fields, such as the message texts, tplid, isnew and imgsrc2/imgsrc3, have only getters in this
 * class. getImagemessage wraps the single stored ImgMessage in a fresh list on each call.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Invitation implements Serializable{

    private String id;

    private String musictypeid;
    private String musictypename;

    private String musicurl;

    private String coverimg;
    private String coverbgimg;
    private String coverbgurl;
    private String logoimg;

    /**
     * setImgset and getImgset store and return the list instance without copying it, so changes
     * made through either reference show up in this object.
     */
    private ArrayList<String> imgset;

    private String createtime;

    private String isdelete;

    private String longitude;

    private String latitude;

    private String invitationname;

    private String address;

    private String detailaddress;

    private String weddingtime;

    private String typeid;

    private String wname;

    private String mname;

    private String typeurl;
    private String typename;

    private String textimgbg;

    private String imgbg;

    private String imgbgurl;
    private String imgbgurl3;

    private int footer;

    /**
     * Share settings; unlike most of the fields below, this one has both a getter and a setter.
     */
    ShareMessage sharemessage;

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    public void setSharemessage(ShareMessage sharemessage) {
        this.sharemessage = sharemessage;
    }

    /**
     * These package-private fields have only getters here, so they keep their defaults (null, or 0
     * for the ints) unless something else assigns them.
     */
    String marrychina;
    String marrychinamessage;
    String url;
    // 邀请语
    String mmessage;
    // 邀请语
    String wmessage;
    String marrymessage;
    int imagenumber;
    String imgsrc2;
    String imgsrc3;

    public String getMarrychina() {
        return marrychina;
    }

    public String getMarrychinamessage() {
        return marrychinamessage;
    }

    public String getUrl() {
        return url;
    }

    public String getImgsrc3() {
        return imgsrc3;
    }

    public String getMmessage() {
        return mmessage;
    }

    public String getWmessage() {
        return wmessage;
    }

    public String getAddressmessage() {
        return addressmessage;
    }

    String addressmessage;

    public String getMarrymessage() {
        return marrymessage;
    }

    public String getImgsrc2() {
        return imgsrc2;
    }

    public int getImagenumber() {
        return imagenumber;
    }

    /**
     * Builds a new one-element list on each call from imagemessages. When that field is null, the
     * list still has size 1 and holds a null element, so callers must check the element and not
     * just the list.
     */
    public List<PageForm.ImgMessage> getImagemessage() {
        List<PageForm.ImgMessage> imgMessages=new ArrayList<>();
        imgMessages.add(imagemessages);
        return imgMessages;
    }

    PageForm.ImgMessage imagemessages;

    public String getImgbgurl3() {
        return imgbgurl3;
    }

    public int getIsnew() {
        return isnew;
    }

    int isnew;

    public String getTplid() {
        return tplid;
    }

    String tplid;
    public String getTypeurl() {
        return typeurl;
    }

    public String getTypename() {
        return typename;
    }

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    /**
     * Maps null to "", as do getTextimgbg, getImgbg, getImgbgurl, getTypeid, getMname and
     * getWname, so their results can be used without a null check; the matching setters still
     * store null.
     */
    public String getMusictypename() {
        return musictypename==null?"":musictypename;
    }

    public void setMusictypename(String musictypename) {
        this.musictypename = musictypename;
    }

    public String getTextimgbg() {
        return textimgbg==null?"":textimgbg;
    }

    public void setTextimgbg(String textimgbg) {
        this.textimgbg = textimgbg;
    }

    public String getImgbg() {
        return imgbg==null?"":imgbg;
    }

    public void setImgbg(String imgbg) {
        this.imgbg = imgbg;
    }

    public String getImgbgurl() {
        return imgbgurl==null?"":imgbgurl;
    }

    public void setImgbgurl(String imgbgurl) {
        this.imgbgurl = imgbgurl;
    }

    public int getFooter() {
        return footer;
    }

    public void setFooter(int footer) {
        this.footer = footer;
    }

    public String getTypeid() {
        return typeid==null?"":typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }


    /**
     * Returns "0" when no id has been set, so such an invitation yields "0" rather than null or
     * "".
     */
    public String getId() {
        return id==null?"0":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMname() {
        return mname==null?"":mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getWname() {
        return wname==null?"":wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }


    /**
     * Unlike the getters above, this returns null when unset; weddingtimes is a separate field
     * with only a getter and is not derived from weddingtime.
     */
    public String getWeddingtime() {
        return weddingtime;
    }

    public String getWeddingtimes() {
        return weddingtimes;
    }

    String weddingtimes;
    public void setWeddingtime(String weddingtime) {
        this.weddingtime = weddingtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public void setDetailaddress(String detailaddress) {
        this.detailaddress = detailaddress;
    }

    /**
     * Both null and the string "0" become "". For example, a stored "0" returns "", while a stored
     * "12" returns "12".
     */
    public String getMusictypeid() {
        return musictypeid == null||"0".equals(musictypeid)?"":musictypeid;
    }

    public void setMusictypeid(String musictypeid) {
        this.musictypeid = musictypeid;
    }

    /**
     * From here on, the getters return the stored values unchanged, null included.
     */
    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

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

    public ArrayList<String> getImgset() {
        return imgset;
    }

    public void setImgset(ArrayList<String> imgset) {
        this.imgset = imgset;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getInvitationname() {
        return invitationname;
    }

    public void setInvitationname(String invitationname) {
        this.invitationname = invitationname;
    }
}
