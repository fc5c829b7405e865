/*
 * Serializable list item for one order, holding its id, shop name, price text and image address,
 * readable only through getters.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 婚纱照订单列表(myorders/myorderlist)里的一个订单。选中后放进 Intent 的 "order"，所以是 Serializable。
 */
public class OrderBean implements Serializable {

    String orderid;
    String shopname;
    String price;
    /** 订单图片地址，为空时列表显示默认图 */
    String imgsrc;

    public OrderBean() {
    }

    public String getOrderid() {
        return orderid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getPrice() {
        return price;
    }

    public String getImgsrc() {
        return imgsrc;
    }
}
