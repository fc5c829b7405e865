package com.cyralin.marrysecretary.model;

/**
 * 支付宝下单(Cartshop/buypay)的回复：code 为 "1" 时 alipay 是签好名的订单串，交给 PayTask.pay。
 */
public class BuyAlpayBean {

    /**
     * Compared as a String; alipay is only meaningful when this is "1".
     */
    String code;
    String message;
    String alipay;

    public String getCode() {
        return code;
    }

    public String getAlipay() {
        return alipay;
    }
}
