/*
 * Serializable share data for an album: its name, cover image path, share url and share text. Each
 * is a String with a plain getter and setter and no default value, so any value the reply did not
 * set reads as null. The class does no checking or conversion.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class AlbumShareInfoBean implements Serializable {

    /**
     * albumname : 111aa
     * coverimg : Public/upload/music/11.jpg
     * shareurl : http://203.0.113.10/index.php?m=Index&c=ablum&a=presentAlbum
     * albumcontent : 新相册的分享内容
     */

    private String albumname;
    private String coverimg;
    private String shareurl;
    private String albumcontent;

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

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getAlbumcontent() {
        return albumcontent;
    }

    public void setAlbumcontent(String albumcontent) {
        this.albumcontent = albumcontent;
    }

}
