/*
 * Parsed reply of a server-side image composition. All fields are private with getters only, so
 * they come solely from the parser, and any of them may be null.
 */
package com.cyralin.marrysecretary.model;

/**
 * 服务器合成图片(封面、文字图)的回复：savepath 是合成图保存的路径，savepathcon 是它的地址。
 */
public class CompoundImageBean {

    private int code;
    private String message;
    private String savepath;
    private String savepathcon;

    public CompoundImageBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSavepath() {
        return savepath;
    }

    public String getSavepathcon() {
        return savepathcon;
    }
}
