/*
 * Wraps a code, a message and one Camera as info. It has getters only, so info stays null unless
 * something assigns it.
 */
package com.cyralin.marrysecretary.model;

public class RecommendCameraForm {

    Camera info;
    int code;
    String message;

    public Camera getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
