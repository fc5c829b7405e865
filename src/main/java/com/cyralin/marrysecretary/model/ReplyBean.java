/*
 * One reply to a user's review, with author, content and time, all read-only text.
 */
package com.cyralin.marrysecretary.model;

/**
 * 对用户评价的一条回复：回复人、内容和时间
 */
public class ReplyBean {

    String username;
    String content;
    String addtime;

    public ReplyBean() {
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
