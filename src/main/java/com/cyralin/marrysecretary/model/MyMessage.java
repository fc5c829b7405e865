/*
 * Serializable holder for a pushed message's text and colour int, readable only through getters.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 推送的自定义消息，放在 Intent 的 "MESSAGE" 里
 */
public class MyMessage implements Serializable {

    String info;
    int colorint;

    public MyMessage() {
    }

    public String getInfo() {
        return info;
    }

    public int getColorint() {
        return colorint;
    }
}
