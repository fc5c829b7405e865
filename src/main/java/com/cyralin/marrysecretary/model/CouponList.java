/*
 * Parsed reply of the task categories: a code, a message and a list of entries, each with an id
 * and a title. getList replaces a missing list with an empty one that it keeps on the bean.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 任务类别列表的回复(task/get_tasktype)：{"code":1,"message":"..","list":[{"id":"1","title":".."}]}
 */
public class CouponList {

    int code;
    String message;

    ArrayList<Coupon> list;

    public CouponList() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Coupon> getList() {
        // Stored back, so repeated calls return the same list and items added through it persist.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 一个任务类别
     */
    public static class Coupon {

        String id;
        String title;

        public Coupon() {
        }

        /**
         * The id is a String as sent, e.g. "1", not a number.
         */
        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
