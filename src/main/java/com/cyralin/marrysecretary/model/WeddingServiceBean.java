package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of ecshop/getweddingservice: the wedding services a couple can ask an adviser for. The
 * reply of ecshop/postweddingservice is read into it too.
 */
public class WeddingServiceBean {

    /**
     * Reply arrays are read as-is; the getter turns a missing one into a stored empty list.
     */
    ArrayList<EcshopBean> ecshop;

    public WeddingServiceBean() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public ArrayList<EcshopBean> getEcshop() {
        if (ecshop == null) {
            ecshop = new ArrayList<>();
        }
        return ecshop;
    }

    /**
     * One service; its name is what the request sends.
     */
    public static class EcshopBean {
        /**
         * Null when the server leaves the name out.
         */
        String sc_name;

        public String getSc_name() {
            return sc_name;
        }
    }
}
