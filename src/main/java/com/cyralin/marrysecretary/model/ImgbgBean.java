/*
 * Wraps the template-background reply: code, message and the layout info. It is Serializable for
 * the Bundle, so writing it also needs info's type to be serializable.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 喜帖模板背景的回复(imgbg)：info 是背景图和封面、文字的位置与颜色。
 * 作为 "imgbgbean" 放进 Bundle 交给编辑界面，所以是 Serializable。
 */
public class ImgbgBean implements Serializable {

    private int code;
    private String message;
    private ImgbgDelBean info;

    public ImgbgBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ImgbgDelBean getInfo() {
        return info;
    }
}
