/*
 * Read-only reply holder built like AlbumInfoBean: no code here assigns the fields, so a reply
 * missing code reads as 0, never 1, and a missing info stays null for callers to check.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 相册分享信息的回复(albumshare、albumedit)：code 为 1 表示成功，info 是分享用的名称、内容、链接和封面。
 * 作为 "shareBean" 放进 Intent，所以是 Serializable。
 */
public class AlbumShareBean implements Serializable {

    private int code;
    private String message;
    private AlbumShareInfoBean info;

    public AlbumShareBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AlbumShareInfoBean getInfo() {
        return info;
    }
}
