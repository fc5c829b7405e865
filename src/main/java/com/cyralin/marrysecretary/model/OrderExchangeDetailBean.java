/*
 * Maps the virtual-code order reply. myorder holds the order's number, state, amount, trade
 * number, times, store and goods fields, and its order_code list holds one entry per code. Every
 * value is a string, so state checks compare text such as "10" or "20", and amounts or counts need
 * parsing. Nothing is defaulted, so a missing order or code list arrives as null.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 虚拟兑换码订单详情 (Cartshop/myvr_order 的回复)：订单信息和它的兑换码列表
 */
public class OrderExchangeDetailBean {

    /**
     * Single order wrapper; null when the reply omits it, so test it before calling
     * getMyorder().getOrder_code().
     */
    Myorder myorder;

    public Myorder getMyorder() {
        return myorder;
    }

    /**
     * 订单，order_state: 10 待付款，20/40 已成交
     */
    public static class Myorder {

        String order_sn;
        /**
         * Compared as text, and both "20" and "40" count as completed, so a completion check must
         * accept either value.
         */
        String order_state;
        String order_amount;
        String trade_no;
        String add_time;
        String payment_time;
        String store_name;
        String store_avatar;
        String goods_name;
        String goods_image;
        String goods_price;
        String goods_num;
        /**
         * Validity at order level; each Order_Code also carries its own vr_indate.
         */
        String vr_indate;
        ArrayList<Order_Code> order_code;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPayment_time() {
            return payment_time;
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

        public ArrayList<Order_Code> getOrder_code() {
            return order_code;
        }
    }

    /**
     * 订单里的一个兑换码 (卡密)，vr_state: 0 未使用，1 已使用，2 已过期
     */
    public static class Order_Code {

        String rec_id;
        String vr_code;
        String vr_state;
        String vr_indate;
        String vr_usetime;
        /**
         * Address of the code's QR image, kept apart from vr_code, which is the code's own text.
         */
        String qrcode_img;

        public String getRec_id() {
            return rec_id;
        }

        public String getVr_code() {
            return vr_code;
        }

        public String getVr_state() {
            return vr_state;
        }

        public String getVr_indate() {
            return vr_indate;
        }

        public String getVr_usetime() {
            return vr_usetime;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }
    }
}
