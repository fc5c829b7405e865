package com.cyralin.marrysecretary.model;

/**
 * One case row: an entry of "caselist" in the reply of ecshop/favorites_userlist with fav_type
 * "cases".
 */
public class CaseBean {

    String case_id;
    String case_title;
    String case_images;

    public CaseBean() {
    }

    public String getCase_id() {
        return case_id;
    }

    public String getCase_title() {
        return case_title;
    }

    /**
     * Address of the case's cover image; may be null.
     */
    public String getCase_images() {
        // Unlike CaseDetailsBean, this getter passes null through instead of turning it into an
        // empty string.
        return case_images;
    }
}
