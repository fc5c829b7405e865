package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of Hotel/recommendHotel: the recommended hotels shown under the booking form.
 */
public class RecommendHotelBean {

    /**
     * Unlike RecommendForm there is no empty-list default, so callers must check for null.
     */
    ArrayList<HotelRes> hotelRes;

    public RecommendHotelBean() {
    }

    /**
     * Null when the reply has none.
     */
    public ArrayList<HotelRes> getHotelRes() {
        return hotelRes;
    }

    /**
     * A recommended hotel; its id opens Ac_WeddingStoreDetails as the "hotelid" extra.
     */
    public static class HotelRes {
        String id;
        String name;
        String coverimage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverimage() {
            return coverimage;
        }
    }
}
