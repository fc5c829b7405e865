/*
 * Carries the URL, title, text and image of a share. The fields are package-private with getters
 * only, so they stay null unless same-package code or reflection sets them.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 分享信息
 *
 */
public class ShareMessage implements Serializable{

    String shareURL;
    String shareTitle;
    String shareText;
    String shareImage;

    public String getShareURL() {
        return shareURL;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareImage() {
        return shareImage;
    }
}
