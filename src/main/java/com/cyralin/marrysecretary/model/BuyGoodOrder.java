/*
 * Read-only result; a missing code or pay_sn stays null, so a caller must check code before
 * handing pay_sn to the payment screen.
 */
package com.cyralin.marrysecretary.model;

/**
 * 提交订单(Cartshop/buygood_order)的回复。code 按字符串比较，"1" 表示下单成功，
 * pay_sn 是交给支付页面的支付单号。
 */
public class BuyGoodOrder {

    String code;
    String message;
    String pay_sn;

    public BuyGoodOrder() {
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPay_sn() {
        return pay_sn;
    }
}
