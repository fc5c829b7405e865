/*
 * A read-only holder of count, page, page number and page time. The three int fields read 0 when
 * unset, and pagetime reads null.
 */
package com.cyralin.marrysecretary.model;

public class PageDefault {
    int count;
    String pagetime;
    int page;
    int pagenumber;

    public int getCount() {
        return count;
    }

    public String getPagetime() {
        return pagetime;
    }

    public int getPage() {
        return page;
    }

    public int getPagenumber() {
        return pagenumber;
    }


}
