/*
 * The outer bean wraps the voucher-code list; each MyorderBean is one code with its store, goods
 * and state, all kept as text with no parsing or defaults. A missing list or field is null, so
 * callers check before iterating and compare vr_state as a string.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 我的兑换券列表 (Cartshop/myvr_orderlist1 的回复)，每条是一个兑换码
 */
public class CDkeyBean1 {

    /**
     * Null, not empty, when the reply has no myorder array.
     */
    List<MyorderBean> myorder;

    public List<MyorderBean> getMyorder() {
        return myorder;
    }

    /**
     * 一个兑换码，vr_state: 0 未使用，1 已使用，2 已过期
     */
    public static class MyorderBean {

        /**
         * rec_id identifies this one code; order_sn is the order it belongs to.
         */
        String rec_id;
        String order_sn;
        String store_name;
        String store_avatar;
        String goods_name;
        String goods_image;
        /**
         * Text "0", "1" or "2"; any other value, or null, matches none of the three states.
         */
        String vr_state;
        String vr_indate;

        public String getRec_id() {
            return rec_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getVr_state() {
            return vr_state;
        }

        public String getVr_indate() {
            return vr_indate;
        }
    }
}
