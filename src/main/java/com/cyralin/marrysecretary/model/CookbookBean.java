package com.cyralin.marrysecretary.model;

/**
 * One banquet menu (cookbook) of a hotel: an entry of "banquet" in the reply of
 * banquet/cookbooklist. Its id opens Ac_DishesGoods as the "id" extra.
 */
public class CookbookBean {

    /**
     * Sent as the "id" extra to open Ac_DishesGoods.
     */
    String id;
    String name;
    /** Price of a table, as text */
    String price;

    public CookbookBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
