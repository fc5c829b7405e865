/*
 * Holds one store activity as text fields filled from the reply by name; getters return them
 * unchanged, so any missing key reads as null and type is never checked here.
 */
package com.cyralin.marrysecretary.model;

/**
 * 一个门店活动；type 1 是分享朋友圈，2 是收集祝福
 */
public class StoreBean {

    String id;
    String type;
    String title;
    String content;
    String imgsrc;

    public StoreBean() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgsrc() {
        return imgsrc;
    }
}
