/*
 * Serializable album record with a numeric id, a name, several image fields and a typeid, each a
 * plain field with a getter and setter and no default value, so an unset String field reads as
 * null.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class AlbumDelBean implements Serializable {

    /**
     * Unlike the String ids in the other beans, id is an int, so a record with no id reads as 0.
     */
    private int id;
    private String albumname;
    private String coverimg;
    private String logoimg;
    private String coverbgurl;
    private String coverbgimg;
    private String typeid;

    public String getCoverbgimg() {
        return coverbgimg;
    }

    public void setCoverbgimg(String coverbgimg) {
        this.coverbgimg = coverbgimg;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getCoverbgurl() {
        return coverbgurl;
    }

    public void setCoverbgurl(String coverbgurl) {
        this.coverbgurl = coverbgurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }
}
