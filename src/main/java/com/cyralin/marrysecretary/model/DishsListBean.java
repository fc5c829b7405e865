package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of banquet/cookbooklist: one page of a hotel's banquet menus and the paging values for
 * the next page.
 */
public class DishsListBean {

    /**
     * Null when the reply has no paging.
     */
    Page page;
    ArrayList<CookbookBean> banquet;

    public DishsListBean() {
    }

    public Page getPage() {
        return page;
    }

    /**
     * Null when the reply has no "banquet" array: the end of the list on a load-more.
     */
    public ArrayList<CookbookBean> getBanquet() {
        return banquet;
    }

    /**
     * page is the number of the page sent, pagetime the time of the first page, sent back with
     * the next pages.
     */
    public static class Page {
        int page;
        /**
         * Send back the pagetime of the first page with every later page, so all pages are read
         * against the same time.
         */
        String pagetime;

        public int getPage() {
            return page;
        }

        public String getPagetime() {
            return pagetime;
        }
    }
}
