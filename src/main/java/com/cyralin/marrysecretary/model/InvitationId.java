/*
 * Getters return the reply values unchanged, so any key missing from the save reply comes back as
 * null, and code as 0.
 */
package com.cyralin.marrysecretary.model;

/**
 * 保存喜帖内容、封面、照片的回复：info 是喜帖的 id(新建时是新 id)，
 * 另外带回喜帖现在的 textimgbg、imgbg、imgbgurl。
 */
public class InvitationId {

    private int code;
    private String message;
    private String info;
    private String textimgbg;
    private String imgbg;
    private String imgbgurl;

    public InvitationId() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Check for null before using it as the invitation id.
     */
    public String getInfo() {
        return info;
    }

    public String getTextimgbg() {
        return textimgbg;
    }

    public String getImgbg() {
        return imgbg;
    }

    public String getImgbgurl() {
        return imgbgurl;
    }
}
