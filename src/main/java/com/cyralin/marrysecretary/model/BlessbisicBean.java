/*
 * Read-only list reply; code is an int here, so a missing code reads as 0, never 1, while info
 * stays null, not empty, when the array is absent.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 门店活动列表(bless/blessbisic)：{"code":1,"message":"..","info":[{StoreBean}]}
 */
public class BlessbisicBean {

    int code;
    String message;

    ArrayList<StoreBean> info;

    public BlessbisicBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StoreBean> getInfo() {
        return info;
    }
}
