/*
 * Serializable; days stays two-digit text and count is an int, which is 0 (fully booked) when
 * absent.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 婚照档期里一天的剩余名额：days 为日(如 "05")，count 为剩余名额，0 表示已约满
 */
public class PhotoWarningBean implements Serializable {

    private String days;
    private int count;

    public PhotoWarningBean() {
    }

    public String getDays() {
        return days;
    }

    public int getCount() {
        return count;
    }
}
