/*
 * Read-only reply of two strings with no parsing; a caller splitting bookdressdate on '-' must
 * first check for the 暂未安排 text, which has no date parts.
 */
package com.cyralin.marrysecretary.model;

/**
 * 预选服装时间（myorders/bookdressdate 的回复）
 */
public class BookdressdateBean {

    /**
     * 形如 "2024-05-18-09-30" 的时间，未安排时为 "暂未安排"
     */
    private String bookdressdate;
    /**
     * Null when the reply omits it; nothing here replaces it with an empty string.
     */
    private String bookdress_explain;

    public BookdressdateBean() {
    }

    public String getBookdressdate() {
        return bookdressdate;
    }

    public String getBookdress_explain() {
        return bookdress_explain;
    }
}
