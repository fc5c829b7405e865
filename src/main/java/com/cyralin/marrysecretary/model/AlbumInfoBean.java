/*
 * Read-only reply holder: nothing in the class assigns code, message or info, so each keeps what
 * the reply deserializer wrote, or 0 and null when the reply lacks it.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 相册详情、保存相册的回复：code 为 1 表示成功，info 是相册详情。
 * 放进 Intent 在相册界面之间传递，所以是 Serializable。
 */
public class AlbumInfoBean implements Serializable {

    private int code;
    private String message;
    private AlbumDetilBean info;

    public AlbumInfoBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AlbumDetilBean getInfo() {
        return info;
    }
}
