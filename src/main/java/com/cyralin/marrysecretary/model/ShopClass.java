package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * Reply of ecshop/getshopclass: every shop class, in the order they are shown.
 */
public class ShopClass {

    /**
     * Null when the reply has no classes.
     */
    List<EcshopBean> ecshop;

    public ShopClass() {
    }

    /**
     * Hands back the field itself, null included; no empty list is put in its place.
     */
    public List<EcshopBean> getEcshop() {
        return ecshop;
    }
}
