package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * Reply of ecshop/get_shopgoods (the goods of one store) and of ecshop/favorites_userlist with
 * fav_type "goods". goods is null when the reply has no such key; callers check for that.
 */
public class ShopGoodsBean {

    List<GoodsBean> goods;

    public ShopGoodsBean() {
    }

    /**
     * Returns the field as is; no empty list is made, so check for null before use.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }
}
