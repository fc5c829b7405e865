package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of ecshop/get_hotelcases: the wedding cases of one hotel.
 */
public class HotelCaseBean {

    /**
     * Reuses the case type of HotelDetails, so this reply and the details screens share one row
     * shape.
     */
    ArrayList<HotelDetails.JhxmsCase> caselist;

    public HotelCaseBean() {
    }

    /**
     * Null when the reply has no "caselist".
     */
    public ArrayList<HotelDetails.JhxmsCase> getCaselist() {
        return caselist;
    }
}
