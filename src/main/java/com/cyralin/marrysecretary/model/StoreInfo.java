/*
 * Carries one store group of a list: the store, its totals and order fields as text, an optional
 * voucher and its goods. Only id and voucher can be changed after reading; every other field is
 * returned as received.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单里的一个店铺(一组)，cartlist 是它的商品。
 * order_state: 10 待付款，20 待发货，30 待收货，40 已完成
 */
public class StoreInfo {

    /** 分组的标识，页面按位置设置("0"、"1"...)，children 用它做 key */
    String id;
    String store_id;
    String store_name;
    String store_avatar;
    /** 本店商品合计 */
    String price_total;
    String order_sn;
    String order_amount;
    String order_state;
    String shipping_time;
    String finnshed_time;
    /** 本店可用的优惠券，没有时为 null；确认订单页选券后替换 */
    VoucherBean voucher;
    List<GoodsInfo> cartlist;

    public StoreInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getPrice_total() {
        return price_total;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getFinnshed_time() {
        return finnshed_time;
    }

    public VoucherBean getVoucher() {
        return voucher;
    }

    /**
     * Replacing the voucher changes only this object; price_total is not recalculated here.
     */
    public void setVoucher(VoucherBean voucher) {
        this.voucher = voucher;
    }

    public List<GoodsInfo> getCartlist() {
        // 回复里没有商品时当作空列表
        if (cartlist == null) {
            // The new list is kept in the field, so later calls return the same instance and items
            // added to it stay on this group.
            cartlist = new ArrayList<>();
        }
        return cartlist;
    }
}
