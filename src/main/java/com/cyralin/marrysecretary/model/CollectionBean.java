/*
 * Plain Serializable holder for three strings: a code, an iscancel flag and a message. Each getter
 * and setter stores or returns its value unchanged, so any of them may be null.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class CollectionBean implements Serializable {

    private String code;
    private String iscancel;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIscancel() {
        return iscancel;
    }

    public void setIscancel(String iscancel) {
        this.iscancel = iscancel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
