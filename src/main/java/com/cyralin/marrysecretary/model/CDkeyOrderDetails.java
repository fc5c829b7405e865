/*
 * The outer bean holds one voucher code's detail, and MyorderBean keeps its store, goods, QR
 * picture, code and times as plain text. Nothing here parses or defaults a value, so myorder and
 * any field are null when the reply omits them.
 */
package com.cyralin.marrysecretary.model;

/**
 * 一个兑换码的详情 (Cartshop/myvr_orderdetail 的回复)
 */
public class CDkeyOrderDetails {

    /**
     * A single object, not a list, unlike the myorder lists of the list replies.
     */
    MyorderBean myorder;

    public MyorderBean getMyorder() {
        return myorder;
    }

    /**
     * vr_state: 0 未使用，1 已使用 (vr_usetime 是使用时间)，2 已过期
     */
    public static class MyorderBean {

        String store_name;
        String store_avatar;
        String goods_name;
        String goods_image;
        /**
         * Address of the QR code picture as text; null when absent.
         */
        String qrcode_img;
        /**
         * The voucher code itself as text; it is not parsed or checked here.
         */
        String vr_code;
        String vr_state;
        String vr_indate;
        String vr_usetime;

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

        public String getQrcode_img() {
            return qrcode_img;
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
    }
}
