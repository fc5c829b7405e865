/*
 * Holds one cloud-drive link entry as three unparsed strings.
 */
package com.cyralin.marrysecretary.model;

/**
 * 一条网盘链接（wangpan/index 回复里 wangpan 列表的一项）
 */
public class WangPanUrl {

    /**
     * The creation time is kept as the server's text.
     */
    String createtime;
    /** 显示的文字 */
    String content;
    /** 复制的地址 */
    String url;

    public WangPanUrl() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
