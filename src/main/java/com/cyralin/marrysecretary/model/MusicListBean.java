/*
 * Holds the background-music list reply; getInfo never returns null.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 背景音乐列表的回复(newmusiclist)：info 里每一项是一首音乐。
 */
public class MusicListBean {

    private int code;
    private String message;
    private ArrayList<MusicBean> info;

    public MusicListBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MusicBean> getInfo() {
        // The empty fallback is new on each call and not kept in the field.
        return info == null ? new ArrayList<MusicBean>() : info;
    }
}
