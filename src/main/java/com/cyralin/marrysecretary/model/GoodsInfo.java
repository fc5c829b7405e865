/*
 * One goods line under a store, shared by the cart and order-detail screens: most fields come only
 * from the reply, while goods_num, order_sn and the selection flag can be changed locally.
 */
package com.cyralin.marrysecretary.model;

/**
 * 清单里的一件商品(店铺下的一行)。
 */
public class GoodsInfo {

    /** 购物车记录的 id，购物车页用它修改数量、删除、结算 */
    String cart_id;
    String goods_name;
    String goods_price;
    String goods_num;
    String goods_image;
    /** 0 实物(要收货地址)，1 虚拟商品 */
    String is_virtual;
    /** 所属订单号，订单详情页从店铺复制过来 */
    String order_sn;

    /** 购物车页里是否勾选，只在本地改 */
    transient boolean isCheck;

    public GoodsInfo() {
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    /**
     * Changes only this object; the count stays text, so any sum needs parsing first.
     */
    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * transient keeps the flag out of serialization, so a newly built item always starts
     * unchecked.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
