/*
 * Read-only holder for a status code, a message, a customer phone number, an image source, two
 * code strings marked for WeChat and Weibo, and an app value. Each getter returns its field
 * unchanged, possibly null.
 */
package com.cyralin.marrysecretary.model;

/**
 * 额外信息 微信 、微博、客服电话
 */
public class ExtraInfo {

    String code;
    String message;
    String customer_tel;
    String imgsrc;
    String weibocode;
    String weixincode;
    String app;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getWeibocode() {
        return weibocode;
    }

    public String getWeixincode() {
        return weixincode;
    }

    public String getApp() {
        return app;
    }
}
