/*
 * Holds one service-type string. getType turns null into "", so callers can compare or switch on
 * it without a null check.
 */
package com.cyralin.marrysecretary.model;

/**
 * 商家的一项服务保障(活动)，type 如 store_baozh、store_shiti、store_qtian ...
 */
public class EventBean {

    String type;

    public EventBean() {
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
