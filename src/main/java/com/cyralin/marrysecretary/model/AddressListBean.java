/*
 * Holds a reply from the address endpoints: a code, a message and, for the list call, the
 * addresses.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址接口的回复：地址列表(Cartshop/addresslist)的 address_list，
 * 保存(address_post)、删除(addressdel)、设为默认(address_default)只看 code 和 message。
 * code 按字符串比较，"1" 表示成功。
 */
public class AddressListBean {

    String code;
    String message;
    List<AddressBean> address_list;

    public AddressListBean() {
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** 没有 address_list 时给一个空列表 */
    public List<AddressBean> getAddress_list() {
        // A new empty list is made on each call while the field is null, so adding to it stores
        // nothing here.
        return address_list == null ? new ArrayList<AddressBean>() : address_list;
    }
}
