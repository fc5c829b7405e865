/*
 * Holds a review category's status, message, explanation, rating style and optional page link;
 * status and remarktype are ints that fall back to 0 when absent, which reads as reviewable with
 * single-choice ratings.
 */
package com.cyralin.marrysecretary.model;

/**
 * myorders/remarkstatus 的回复：订单某一类评价的状态
 * status 0 可以评价，1 已评价，2 暂时不能评价，3 可以评价客服；
 * remarktype 0 用单选评分，其他用星级评分
 */
public class RemarkStatusBean {

    String message;
    String explain;
    int status;
    int remarktype;
    /**
     * Null when the reply has no link object, so check it before reading urltitle.
     */
    Urlmessage urlmessage;

    public RemarkStatusBean() {
    }

    public String getMessage() {
        return message;
    }

    public String getExplain() {
        return explain;
    }

    public int getStatus() {
        return status;
    }

    public int getRemarktype() {
        return remarktype;
    }

    public Urlmessage getUrlmessage() {
        return urlmessage;
    }

    /**
     * 评价页下方的网页入口；urltitle 为空时不显示
     */
    public static class Urlmessage {

        String url;
        String urltitle;
        String buttontitle;

        public String getUrl() {
            return url;
        }

        public String getUrltitle() {
            return urltitle;
        }

        public String getButtontitle() {
            return buttontitle;
        }
    }
}
