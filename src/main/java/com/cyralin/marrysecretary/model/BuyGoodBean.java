/*
 * Shared holder for three order replies: the address and the per-store cart are nested, and every
 * amount and time is kept as the server's text with no parsing. Fields have no setters and getters
 * return them unchanged, so anything the reply omits stays null, and code stays 0. Callers must
 * check address and cart before use.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 按店铺分组的商品清单：确认订单(Cartshop/buygood)、订单详情(Cartshop/payorderdetail)
 * 和购物车(Cartshop/cartlist)的回复。cart 是店铺，每个店铺的 cartlist 是商品。
 */
public class BuyGoodBean {

    /**
     * An int here, unlike the String code of BuyGoodOrder, so a missing code reads as 0 rather
     * than null.
     */
    int code;
    String message;
    /** 全部店铺的合计 */
    String price_total;
    /**
     * Payment serial number as text; null when the reply has none.
     */
    String pay_sn;
    /**
     * add_time and payment_time are kept as the server's text; nothing here converts them to
     * dates.
     */
    String add_time;
    String payment_time;
    /** 收货地址，没有时为 null */
    Address address;
    /**
     * One StoreInfo per store; null, not an empty list, when the reply has no cart array.
     */
    List<StoreInfo> cart;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice_total() {
        return price_total;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public Address getAddress() {
        return address;
    }

    public List<StoreInfo> getCart() {
        return cart;
    }

    /**
     * 回复里的收货地址
     */
    public static class Address {

        /**
         * address_id identifies the saved address; area_info and address hold the region and
         * street parts as separate strings.
         */
        String address_id;
        String true_name;
        String mob_phone;
        String area_info;
        String address;

        public String getAddress_id() {
            return address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }
    }
}
