package com.cyralin.marrysecretary.model;

/**
 * One gift of a store, an entry of "gift" in the store rows of the shop lists and of the search.
 * type is "a" (gift for visiting the store), "b" (gift with an order) or "c" (discount); title is
 * its text.
 */
public class GiftBean {

    /**
     * May be null when the key is missing. Nothing here maps it to "".
     */
    String type;
    String title;

    public GiftBean() {
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
