/*
 * Serializable holder for a status code, a message and three count strings, without any reply
 * list. Setters store values unchanged, while the count getters store "0" for a missing count.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 回复率
 */

public class FeedbackCountBean implements Serializable {

    private String code;
    private String message;
    private String dinnercount;
    private String determincount;
    private String absentcount;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDinnercount(String dinnercount) {
        this.dinnercount = dinnercount;
    }

    public void setDetermincount(String determincount) {
        this.determincount = determincount;
    }

    public void setAbsentcount(String absentcount) {
        this.absentcount = absentcount;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDinnercount() {
        // Writes "0" back into the field, so after the first read the value stays "0" until
        // setDinnercount replaces it.
        if (null == dinnercount) {
            dinnercount = "0";
        }
        return dinnercount;
    }

    public String getDetermincount() {
        if (null == determincount) {
            determincount = "0";
        }
        return determincount;
    }

    public String getAbsentcount() {
        if (null == absentcount) {
            absentcount = "0";
        }
        return absentcount;
    }
}
