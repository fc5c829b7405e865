/*
 * Holds one rating item; score stays text, so "4.5" must be parsed as a float, not an int.
 */
package com.cyralin.marrysecretary.model;

/**
 * 一项评分：标题和已有的分数("1" 到 "4"，星级评分时可以是 "4.5" 这样的数)
 * 提交时用 "remarkid,repeatphotoid" 作为这一项的键
 */
public class RemarkBean {

    String remarkid;
    /**
     * Joined after remarkid in the submit key: remarkid "3" and repeatphotoid "7" give "3,7".
     */
    String repeatphotoid;
    String title;
    String score;

    public RemarkBean() {
    }

    public String getRemarkid() {
        return remarkid;
    }

    public String getRepeatphotoid() {
        return repeatphotoid;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
