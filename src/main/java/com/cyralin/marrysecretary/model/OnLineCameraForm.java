package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding a code, a message, page defaults and a list of Camera entries; getInfo replaces
 * a missing list with a new empty one.
 */
public class OnLineCameraForm {
    int code;
    String message;
    PageDefault pagedefault;
    List<Camera> info;

    public List<Camera> getInfo() {
        return info==null?new ArrayList<>():info;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }
}
