/*
 * The outer bean wraps the voucher order list, and each MyCDkeyorderBean row keeps the reply's
 * values as text, including state, amount, price and count. Nothing here parses or defaults them.
 * Callers must convert numbers themselves and compare states as strings such as "10", and a
 * missing list or field is null.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 兑换券订单列表 (Cartshop/myvr_orderlist 的回复)
 */
public class CDkeyBean {

    /**
     * Null, not empty, when the reply has no myorder array.
     */
    List<MyCDkeyorderBean> myorder;

    public List<MyCDkeyorderBean> getMyorder() {
        return myorder;
    }

    /**
     * 一条兑换券订单，order_state: 10 待付款，20/40 已成交
     */
    public static class MyCDkeyorderBean {

        String order_id;
        String order_sn;
        /**
         * Compared as text: "20" and "40" both mean done, so a check for a finished order needs
         * both values.
         */
        String order_state;
        /**
         * Total as text; arithmetic on it needs parsing, which throws on null or non-numeric text.
         */
        String order_amount;
        String store_name;
        String store_avatar;
        String goods_name;
        String goods_image;
        String goods_price;
        String goods_num;
        /**
         * End of the vouchers' validity as the server's text; no date type is used.
         */
        String vr_indate;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_amount() {
            return order_amount;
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

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getVr_indate() {
            return vr_indate;
        }
    }
}
