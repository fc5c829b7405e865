package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of hotel/hotellist: one page of hotels and the paging values for the next page.
 */
public class HotelListBean {

    Page page;
    ArrayList<HotelBean> hotel;

    public HotelListBean() {
    }

    /**
     * Null when the reply has no page block.
     */
    public Page getPage() {
        return page;
    }

    /**
     * Null when the reply has no "hotel" array: the screen reads that as "no hotels" on a refresh
     * and as the end of the list on a load-more.
     */
    public ArrayList<HotelBean> getHotel() {
        return hotel;
    }

    /**
     * page is the number of the page sent, pagetime the time of the first page, sent back with
     * the next pages.
     */
    public static class Page {
        /**
         * An int, so a missing page reads as 0. A missing pagetime stays null.
         */
        int page;
        String pagetime;

        public int getPage() {
            return page;
        }

        public String getPagetime() {
            return pagetime;
        }
    }
}
