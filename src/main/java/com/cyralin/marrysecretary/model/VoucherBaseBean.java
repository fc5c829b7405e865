/*
 * Wraps the voucher list; getVoucher returns null when the reply omits it.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 优惠券列表 (Cartshop/store_voucher 的回复)
 */
public class VoucherBaseBean {

    List<VoucherBean> voucher;

    public List<VoucherBean> getVoucher() {
        return voucher;
    }
}
