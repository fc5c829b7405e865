package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * Reply of Cartshop/gift_list: the gift packs the user has received. giftuser is null when the
 * reply has no such key; Ac_Spree checks for that.
 */
public class GifListBean {

    List<GiftuserBean> giftuser;

    public GifListBean() {
    }

    /**
     * Returns the stored list or null. Unlike several other replies, no empty list is made here.
     */
    public List<GiftuserBean> getGiftuser() {
        return giftuser;
    }

    /**
     * One gift pack of the user. id is what Ac_SpreeDetails reads as its "id" string extra;
     * isread is "0" while the pack is unread.
     */
    public static class GiftuserBean {

        /**
         * Text, passed on unchanged as the "id" extra.
         */
        String id;
        String gift_name;
        String gift_image;
        String store_name;
        String createtime;
        /**
         * A missing isread stays null, so it never equals "0".
         */
        String isread;

        public GiftuserBean() {
        }

        public String getId() {
            return id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIsread() {
            return isread;
        }
    }
}
