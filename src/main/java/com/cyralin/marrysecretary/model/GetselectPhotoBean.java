/*
 * Serializable holder for the dates a user may choose for a photo session. It holds a status code,
 * a message, a remaining count, the previously selected date, a checkDuty string and a list of
 * AllowDayBena entries. Every getter and setter passes its value through unchanged, so any field,
 * the list included, may be null.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查询当前用户可以选择拍照的时间
 */

public class GetselectPhotoBean implements Serializable {

    private String code;
    private String message;
    private String rest_count;
    private String old_selectphotodate;
    private String checkDuty;
    private ArrayList<AllowDayBena> allow_day;

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this bean.
     */
    public ArrayList<AllowDayBena> getAllow_day() {
        return allow_day;
    }

    public void setAllow_day(ArrayList<AllowDayBena> allow_day) {
        this.allow_day = allow_day;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRest_count() {
        return rest_count;
    }

    public void setRest_count(String rest_count) {
        this.rest_count = rest_count;
    }

    public String getOld_selectphotodate() {
        return old_selectphotodate;
    }

    public void setOld_selectphotodate(String old_selectphotodate) {
        this.old_selectphotodate = old_selectphotodate;
    }

    public String getCheckDuty() {
        return checkDuty;
    }

    public void setCheckDuty(String checkDuty) {
        this.checkDuty = checkDuty;
    }

}
