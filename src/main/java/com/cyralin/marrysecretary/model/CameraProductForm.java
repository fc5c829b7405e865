/*
 * Read-only holder for a response with a status code, a message, camera info, a camera product and
 * page defaults, each exposed through a plain getter.
 */
package com.cyralin.marrysecretary.model;

public class CameraProductForm {
    int code;
    String message;
    Camera info;
    CameraProduct production;
    PageDefault pagedefault;

    public CameraProduct getProduction() {
        return production;
    }

    public Camera getInfo() {
        return info;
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
