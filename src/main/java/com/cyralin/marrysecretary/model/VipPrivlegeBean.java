package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of gift/giftdetail (a hotel's member gifts) and of ecshop/get_gift (a store's): one tab
 * per gift.
 */
public class VipPrivlegeBean {

    List<GiftBean> gift;

    public VipPrivlegeBean() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public List<GiftBean> getGift() {
        // The new list is stored, so later calls return the same instance.
        if (gift == null) {
            gift = new ArrayList<>();
        }
        return gift;
    }

    /**
     * typeName is the tab's title, descr the text shown under it.
     */
    public static class GiftBean {
        /**
         * Either value may be null when the server leaves it out.
         */
        String typeName;
        String descr;

        public String getTypeName() {
            return typeName;
        }

        public String getDescr() {
            return descr;
        }
    }
}
