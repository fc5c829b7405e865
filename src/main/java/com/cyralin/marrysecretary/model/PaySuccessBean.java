/*
 * Holds the payment reply's numeric code, message and the paid cart, whose total, pay number and
 * virtual flag all stay text.
 */
package com.cyralin.marrysecretary.model;

/**
 * 支付结果(Cartshop/payorder)的回复，按 pay_sn 查到的支付单在 cart 里
 */
public class PaySuccessBean {

    int code;
    String message;
    Cart cart;

    public PaySuccessBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Cart getCart() {
        return cart;
    }

    /**
     * 支付单：合计金额、支付单号，is_virtual 为 "0" 时是实物订单
     */
    public static class Cart {

        String price_total;
        String pay_sn;
        /**
         * A text flag, not a boolean: only "0" marks a physical order.
         */
        String is_virtual;

        public Cart() {
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getIs_virtual() {
            return is_virtual;
        }
    }
}
