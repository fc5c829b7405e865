/*
 * Response wrapper holding a code, a message, the base and own invitations, a list of invitations,
 * a page default and page forms; every member is read-only here. getInfo and getPages return a new
 * empty list in place of null, while the other getters return null when a value is absent.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvitationForm implements Serializable {
    private int code;
    private String message;
    private Invitation mybase;
    private List<Invitation> info;
    PageDefault page;
    private Invitation myinvitation;

    List<PageForm.Page> pages;

    ShareMessage sharemessage;

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Invitation getMybase() {
        return mybase;
    }

    public List<Invitation> getInfo() {
        return info==null?new ArrayList<>():info;
    }

    public PageDefault getPageDefault() {
        return page;
    }

    public Invitation getMyinvitation() {
        return myinvitation;
    }


    public List<PageForm.Page> getPages() {
        return pages==null?new ArrayList<>():pages;
    }
}
