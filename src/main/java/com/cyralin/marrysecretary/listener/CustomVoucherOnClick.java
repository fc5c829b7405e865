/*
 * Voucher click callback that passes p together with id and state strings.
 */
package com.cyralin.marrysecretary.listener;

public interface CustomVoucherOnClick {
    void click(int p,String id,String state);
}
