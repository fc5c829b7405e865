package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/get_shopcase: one case of a shop by case_id, its share text and the hotel the
 * case took place in (h_hotel, absent when there is none).
 */
public class CaseDetailsBean {

    CasesBean cases;
    ShareMessage sharemessage;
    HHotelBean h_hotel;

    public CaseDetailsBean() {
    }

    public CasesBean getCases() {
        return cases;
    }

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    /**
     * Returned as is, so callers must test for null before using the id.
     */
    public HHotelBean getH_hotel() {
        return h_hotel;
    }

    public static class CasesBean {
        String case_title;
        String case_descr;
        /**
         * Cover image of the case.
         */
        String case_images;
        /**
         * Price as the shop writes it; empty when the case has no quote.
         */
        String price;
        String store_id;
        String store_name;
        String store_avatar;
        /**
         * Name of the service class, e.g. "婚礼策划"; picks the consulting button's label.
         */
        String sc_name;
        /**
         * 1 when the user has already collected the case.
         */
        int iscancel;
        List<CaseListBean> case_list;

        public String getCase_title() {
            return case_title;
        }

        public String getCase_descr() {
            return case_descr;
        }

        public String getCase_images() {
            // Empty string instead of null, so callers can load or show it without a null check.
            return case_images == null ? "" : case_images;
        }

        /**
         * Not guarded like its neighbours: besides the empty string for no quote, null passes
         * through.
         */
        public String getPrice() {
            return price;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getSc_name() {
            // Empty instead of null, so comparing it with a class name to pick the label never
            // throws.
            return sc_name == null ? "" : sc_name;
        }

        /**
         * Only 1 means collected; a missing value reads as 0.
         */
        public int getIscancel() {
            return iscancel;
        }

        /**
         * The pictures of the case in order; a missing array becomes an empty list.
         */
        public List<CaseListBean> getCase_list() {
            // Stored back, so later calls return the same list.
            if (case_list == null) {
                case_list = new ArrayList<>();
            }
            return case_list;
        }

        /**
         * One picture of the case with its size in pixels and an optional caption.
         */
        public static class CaseListBean {
            String case_image;
            String content;
            int width;
            int height;

            public String getCase_image() {
                return case_image == null ? "" : case_image;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            /**
             * 0 when the reply omits them, since int fields start at 0.
             */
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }

    /**
     * The banquet hotel linked to the case; its id opens Ac_WeddingStoreDetails.
     */
    public static class HHotelBean {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
