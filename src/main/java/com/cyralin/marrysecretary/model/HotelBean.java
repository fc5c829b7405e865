package com.cyralin.marrysecretary.model;

/**
 * One banquet hotel of a list: an entry of "hotel" in the replies of hotel/hotellist and
 * Index/index. Its id opens Ac_WeddingStoreDetails as the "hotelid" extra.
 */
public class HotelBean {

    String id;
    String name;
    String coverimage;
    /** Lowest price of a table, as text */
    String price_min;
    /** Most tables the hotel holds, as text */
    String table_max;
    /** Name of the business area the hotel is in */
    String areaid;
    /** Tag flags, 0 hides the tag: a: coupon, b: banquet, c: panorama */
    int typea;
    /**
     * Each tag flag is an int, so a missing key reads as 0 and hides that tag.
     */
    int typeb;
    int typec;

    public HotelBean() {
    }

    /**
     * Text, handed on as the "hotelid" extra without parsing.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Address of the cover image; "" when there is none.
     */
    public String getCoverimage() {
        return coverimage == null ? "" : coverimage;
    }

    /**
     * Price and table count are unparsed text. Null means the key was missing.
     */
    public String getPrice_min() {
        return price_min;
    }

    public String getTable_max() {
        return table_max;
    }

    public String getAreaid() {
        return areaid;
    }

    public int getTypea() {
        return typea;
    }

    public int getTypeb() {
        return typeb;
    }

    public int getTypec() {
        return typec;
    }
}
