package com.cyralin.marrysecretary.model;

/**
 * Types of a banquet hotel's details shared by its screens.
 */
public class HotelDetails {

    /**
     * One wedding case held at the hotel: an entry of "caselist" in the reply of
     * ecshop/get_hotelcases.
     */
    public static class JhxmsCase {
        /**
         * Every field may be null. The getters pass values through with no defaults.
         */
        String id;
        String title;
        String coverimage;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverimage() {
            return coverimage;
        }
    }
}
