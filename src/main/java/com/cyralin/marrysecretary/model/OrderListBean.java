/*
 * Wraps a response code, a message and a list of OrderBean entries whose getter never yields null.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

public class OrderListBean{

    int code;
    String message;
    ArrayList<OrderBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OrderBean> getData() {
        // The empty list is stored, not just returned, so later calls share it and anything added
        // to it is kept.
        if (data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}
