/*
 * Holds one delivery address as strings, read through getters; there are no setters.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * 一条收货地址。编辑时放进 Intent 的 "info"，选择地址时放进 "address" 返回确认订单页，所以是 Serializable。
 * is_default 为 "1" 时是默认地址。
 */
public class AddressBean implements Serializable {

    /**
     * Any field is null when the source data lacks it, and the getters return it unchanged.
     */
    String address_id;
    String true_name;
    String mob_phone;
    /** 省市区 */
    String area_info;
    /** 详细地址 */
    String address;
    String is_default;

    /**
     * A no-argument constructor, which reflection-based parsers such as Gson use when one exists.
     */
    public AddressBean() {
    }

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

    public String getIs_default() {
        return is_default;
    }
}
