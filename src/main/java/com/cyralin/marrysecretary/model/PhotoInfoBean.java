/*
 * Wraps the single info text of the selection explanation reply.
 */
package com.cyralin.marrysecretary.model;

/**
 * 选样说明（selectphoto/getselectphotoinfo 的回复）
 */
public class PhotoInfoBean {

    private String info;

    public PhotoInfoBean() {
    }

    public String getInfo() {
        return info;
    }
}
