/*
 * Response wrapping a code, a message and a product list; getData returns a fresh empty list when
 * none is stored.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

public class MarryProductList {
    int code;
    String message;
    List<ShopClassBean.TaoBaoProduct> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ShopClassBean.TaoBaoProduct> getData() {
        return data==null?new ArrayList<>():data;
    }

}
