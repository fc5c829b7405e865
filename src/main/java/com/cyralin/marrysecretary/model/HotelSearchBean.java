package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of hotel/hotel_search: the filter options of the hotel list (hotel types, table counts,
 * price ranges and areas). The same option rows come in the reply of Index/index.
 */
public class HotelSearchBean {

    ArrayList<OptionsiteBean> optionsite;
    ArrayList<OptiontableBean> optiontable;
    ArrayList<OptionpriceBean> optionprice;
    ArrayList<AreaBean> area;

    public HotelSearchBean() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public ArrayList<OptionsiteBean> getOptionsite() {
        // Each getter stores the empty list it makes. Changes made through the returned list
        // therefore stay in this object across calls.
        if (optionsite == null) {
            optionsite = new ArrayList<>();
        }
        return optionsite;
    }

    public ArrayList<OptiontableBean> getOptiontable() {
        if (optiontable == null) {
            optiontable = new ArrayList<>();
        }
        return optiontable;
    }

    public ArrayList<OptionpriceBean> getOptionprice() {
        if (optionprice == null) {
            optionprice = new ArrayList<>();
        }
        return optionprice;
    }

    public ArrayList<AreaBean> getArea() {
        if (area == null) {
            area = new ArrayList<>();
        }
        return area;
    }

    /**
     * A hotel type (site); its id is sent as optionsite_id / optionsiteid to hotel/hotellist.
     */
    public static class OptionsiteBean {
        /**
         * The three subclasses below add no members. They only give each option array its own
         * element type, every one carrying id and name.
         */
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A range of table counts.
     */
    public static class OptiontableBean extends OptionsiteBean {
    }

    /**
     * A range of prices per table.
     */
    public static class OptionpriceBean extends OptionsiteBean {
    }

    /**
     * A business area of the city; its id is sent as areaid / area_id to hotel/hotellist.
     */
    public static class AreaBean extends OptionsiteBean {
    }
}
