/*
 * Holds the album-template list reply: code, message and the template entries.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 相册模板列表的回复：info 里每一项是一个模板(typeid、typename、typeurl...)。
 */
public class InvitationBean {

    private int code;
    private String message;
    private ArrayList<Invitation> info;

    public InvitationBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The fallback list is new on each call and not kept, so items added to it are lost.
     */
    public ArrayList<Invitation> getInfo() {
        // 没有列表时给空列表，调用处可以直接取 size
        return info == null ? new ArrayList<Invitation>() : info;
    }
}
