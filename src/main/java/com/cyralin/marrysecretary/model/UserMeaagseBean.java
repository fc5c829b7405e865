/*
 * Holds the customer-service reply: a single info object with the store name, five phone numbers,
 * two QQ numbers and one WeChat id.
 */
package com.cyralin.marrysecretary.model;

/**
 * 客服中心 (usermessage/customer)：门店的客服电话、QQ 和微信
 */
public class UserMeaagseBean {

    /**
     * Null when the reply has no info object; getInfo returns it unchecked, so callers must test
     * it before reading any number.
     */
    private InfoEntity info;

    public UserMeaagseBean() {
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * 门店联系方式，没有的项为空字符串
     */
    public static class InfoEntity {

        /**
         * These fields are private and have no setters, so they only get values when the reply is
         * read into this object.
         */
        private String shop_name;
        /** 客服电话 */
        private String shop_tel_custom;
        /** 第二个客服电话 */
        private String shop_tel_second;
        /** 档期电话 */
        private String shop_tel_dangqi;
        /** 选样电话 */
        private String shop_tel_xuanyang;
        /** 取件电话 */
        private String shop_tel_getphoto;
        /**
         * There are two QQ slots but only one WeChat slot. Each slot is read independently, and an
         * empty one holds an empty string.
         */
        private String qq_first;
        private String qq_second;
        private String weixin_first;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_tel_custom() {
            return shop_tel_custom;
        }

        public String getShop_tel_second() {
            return shop_tel_second;
        }

        public String getShop_tel_dangqi() {
            return shop_tel_dangqi;
        }

        public String getShop_tel_xuanyang() {
            return shop_tel_xuanyang;
        }

        public String getShop_tel_getphoto() {
            return shop_tel_getphoto;
        }

        public String getQq_first() {
            return qq_first;
        }

        public String getQq_second() {
            return qq_second;
        }

        public String getWeixin_first() {
            return weixin_first;
        }
    }
}
