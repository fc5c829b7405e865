package com.cyralin.marrysecretary.model;

/**
 * One goods (package) row: an entry of "goods" in the replies of ecshop/get_shopgoods and of
 * ecshop/favorites_userlist with fav_type "goods". Prices and counts come as strings.
 */
public class GoodsBean {

    String goods_id;
    String goods_name;
    String goods_image;
    /**
     * Both prices are text as sent. Arithmetic needs a parse that copes with null or non-numeric
     * values.
     */
    String goods_price;
    String goods_marketprice;
    /**
     * Count of collections, also text and possibly null.
     */
    String goods_collect;

    public GoodsBean() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public String getGoods_collect() {
        return goods_collect;
    }
}
