/*
 * Stores one voucher as raw server strings plus a local selection flag. Its fields hold only
 * strings and a boolean, so the whole object can travel in an Intent.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 一张优惠券。选中后放进 Intent 的 "title" 返回确认订单页，所以是 Serializable。
 * voucher_state: 1/4 未使用，2 已使用，3 已过期
 */
public class VoucherBean implements Serializable {

    String voucher_id;
    String voucher_title;
    String voucher_desc;
    String voucher_price;
    /**
     * The state is a string, so callers compare it as text, for example "2", rather than as a
     * number.
     */
    String voucher_state;
    String voucher_start_date;
    /**
     * Start and end dates are kept unparsed.
     */
    String voucher_end_date;
    String voucher_t_storename;

    /** 确认订单页里是否使用这张券，只在本地改 */
    boolean isCheck;

    public String getVoucher_id() {
        return voucher_id;
    }

    public String getVoucher_title() {
        return voucher_title;
    }

    public String getVoucher_desc() {
        return voucher_desc;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public String getVoucher_state() {
        return voucher_state;
    }

    public String getVoucher_start_date() {
        return voucher_start_date;
    }

    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    public String getVoucher_t_storename() {
        return voucher_t_storename;
    }

    /**
     * The flag is false on every object read from the server until setCheck changes it, and
     * because it is serialized it travels in the Intent with the voucher.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
