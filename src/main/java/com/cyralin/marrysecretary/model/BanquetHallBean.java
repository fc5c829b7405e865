package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of banquet/banquetdetail: one banquet hall of a hotel, absent when there is no such hall
 * (message says why).
 */
public class BanquetHallBean {

    String message;
    /**
     * Null when the hotel has no such hall; read message for the reason then.
     */
    BanquetBean banquet;

    public BanquetHallBean() {
    }

    public String getMessage() {
        return message;
    }

    public BanquetBean getBanquet() {
        return banquet;
    }

    public static class BanquetBean {
        String id;
        /** The hotel the hall belongs to */
        String hotelid;
        String name;
        /** Price of a table, as text */
        String price;
        /** Most tables the hall holds, as text */
        String table_max;
        List<BanquetImageBean> banquet_image;

        public String getId() {
            return id;
        }

        public String getHotelid() {
            return hotelid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTable_max() {
            return table_max;
        }

        /**
         * A missing array becomes an empty list, never null.
         */
        public List<BanquetImageBean> getBanquet_image() {
            // Unlike ArticlesBean.Posts, the empty list is stored back. Every call returns the
            // same list, and items added to it stay.
            if (banquet_image == null) {
                banquet_image = new ArrayList<>();
            }
            return banquet_image;
        }

        /**
         * A photo of the hall with its size in pixels; the list scales it to the screen width.
         */
        public static class BanquetImageBean {
            String imgsrc;
            /**
             * Both are 0 when the reply omits them, since int fields start at 0. A width of 0
             * gives nothing to scale by.
             */
            int width;
            int height;

            public String getImgsrc() {
                return imgsrc;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
