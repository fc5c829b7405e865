/*
 * Holds one day's selectable time slots with an int result code and message; rest_count here is
 * text, unlike the int in the date reply.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 某一天可选的选样时段（selectphoto/selectphotodatetime 的回复），code 为 1 表示成功
 */
public class SelectPhotoDatetim {

    private int code;
    private String message;
    /**
     * 剩余修改次数
     */
    private String rest_count;
    /**
     * Slot list; null when the reply omits it.
     */
    private ArrayList<SelectPhotoDatetimDelBean> info;

    public SelectPhotoDatetim() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRest_count() {
        return rest_count;
    }

    public ArrayList<SelectPhotoDatetimDelBean> getInfo() {
        return info;
    }
}
