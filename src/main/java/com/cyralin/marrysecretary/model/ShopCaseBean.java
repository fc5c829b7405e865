package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * Reply of ecshop/favorites_userlist with fav_type "cases": the user's favourite cases.
 * caselist is null when the reply has no such key; FragmentCase checks for that.
 */
public class ShopCaseBean {

    List<CaseBean> caselist;

    public ShopCaseBean() {
    }

    /**
     * Unlike most replies here, no empty list is made, so a null reaches the caller as is.
     */
    public List<CaseBean> getCaselist() {
        return caselist;
    }
}
