/*
 * Holds the result of a photo-date duty query: a code and message, a remaining count, two lists of
 * PhotoWarningBean (duty and allow_day), min and max interval dates, a week count, an old photo
 * date and a check value. Dates and counts other than inventory_weeks and code are Strings, so
 * callers parse them. The two lists behave differently on null, as noted at their getters.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoDateDutyBean implements Serializable{



    private int code;
    private String message;
    /**
     * Despite holding a count, it is a String, so arithmetic needs parsing and null handling.
     */
    private String rest_count ;

    public List<PhotoWarningBean> getDuty() {
        // Returns a new empty list without storing it, so additions made while duty is null are
        // not kept.
        if (duty ==null){
            return new ArrayList<>();
        }
        return duty;
    }

    /**
     * Package-private with no setter, so only same-package code or reflection can fill it.
     */
    List<PhotoWarningBean> duty;



    private ArrayList<PhotoWarningBean> allow_day;

    private String max_interval_date ;
    private String min_interval_date ;

    public int getInventory_weeks() {
        return inventory_weeks;
    }

    public void setInventory_weeks(int inventory_weeks) {
        this.inventory_weeks = inventory_weeks;
    }

    private int inventory_weeks;


    public ArrayList<PhotoWarningBean> getAllow_day() {
        // Unlike getDuty, this can return null, so callers must check before iterating.
        return allow_day;
    }

    public void setAllow_day(ArrayList<PhotoWarningBean> allow_day) {
        this.allow_day = allow_day;
    }



    /**
     * There is no setter for code, so it stays 0 unless it is set by reflection.
     */
    public int getCode() {
        return code;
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
    public String getMax_interval_date() {
        return max_interval_date;
    }
    public void setMax_interval_date(String max_interval_date) {
        this.max_interval_date = max_interval_date;
    }
    public String getMin_interval_date() {
        return min_interval_date;
    }
    public void setMin_interval_date(String min_interval_date) {
        this.min_interval_date = min_interval_date;
    }


    public String getOld_photodate() {
        return old_photodate;
    }

    public void setOld_photodate(String old_photodate) {
        this.old_photodate = old_photodate;
    }

    private String old_photodate;

    public String getCheckDuty() {
        return checkDuty;
    }

    public void setCheckDuty(String checkDuty) {
        this.checkDuty = checkDuty;
    }

    private String checkDuty;


}
