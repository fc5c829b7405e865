/*
 * Read-only pair with no setters; a day missing from the reply gives days null and count 0, so an
 * absent count cannot be told apart from zero places left.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 某月中一天的剩余选样名额：days 为日（如 "05"），count 为剩余名额
 */
public class AllowDayBena implements Serializable {

    private String days;
    private int count;

    public AllowDayBena() {
    }

    public String getDays() {
        return days;
    }

    public int getCount() {
        return count;
    }
}
