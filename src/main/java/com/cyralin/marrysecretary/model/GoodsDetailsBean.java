package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/get_shopgood (one goods item by goods_id); appointment_post answers in the same
 * envelope with code and message only. Serializable because Ac_GoodsDetails keeps it in its saved
 * state.
 */
public class GoodsDetailsBean implements Serializable {

    /**
     * "1" on success; "1028" when the goods can not be shown (the message says why).
     */
    String code;
    /**
     * Present on failure as well. With code "1028" it carries the reason to show.
     */
    String message;
    GoodsBean goods;
    /**
     * Its type must be Serializable too, or saving this bean throws NotSerializableException.
     */
    ShareMessage sharemessage;

    public GoodsDetailsBean() {
    }

    /**
     * A missing code reads as "", so getCode().equals("1") never throws on a reply without code.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMessage() {
        return message;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    /**
     * Nested types are Serializable because the whole object graph is saved. A new field whose
     * type is not Serializable, and is not marked transient, makes saving fail.
     */
    public static class GoodsBean implements Serializable {
        String goods_id;
        String goods_name;
        /**
         * Short selling line shown under the name.
         */
        String goods_jingle;
        String goods_price;
        String goods_marketprice;
        String goods_image;
        /**
         * Video id for the player; empty when the goods has no video.
         */
        String goods_uid;
        String store_id;
        String store_name;
        String store_avatar;
        /**
         * Name of the service class, e.g. "婚礼策划"; picks the consulting button's label.
         */
        String sc_name;
        /**
         * 1 when the user has already collected the goods.
         */
        int iscancel;
        /**
         * "0" a real goods (cart and buy), "1" a voucher (consult and buy), "2" consult only.
         */
        String is_virtual;
        /**
         * Most vouchers one user may buy, as text, e.g. "3".
         */
        String virtual_limit;
        /**
         * Last day a voucher can be used.
         */
        String virtual_indate;
        List<GoodsListBean> goods_list;
        List<MobileBodyBean> mobile_body;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_image() {
            return goods_image;
        }

        /**
         * Empty rather than null, so callers can test isEmpty() for "no video" without a null
         * check.
         */
        public String getGoods_uid() {
            return goods_uid == null ? "" : goods_uid;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getSc_name() {
            return sc_name == null ? "" : sc_name;
        }

        /**
         * An int, unlike the text flags here: a missing key reads as 0, that is, not collected.
         */
        public int getIscancel() {
            return iscancel;
        }

        /**
         * A missing is_virtual reads as "", which matches none of "0", "1" or "2".
         */
        public String getIs_virtual() {
            return is_virtual == null ? "" : is_virtual;
        }

        /**
         * Text, not a number: "3" has to be parsed to 3 before comparing it with a quantity.
         */
        public String getVirtual_limit() {
            return virtual_limit;
        }

        public String getVirtual_indate() {
            return virtual_indate;
        }

        /**
         * Banner images; a missing array becomes an empty list.
         */
        public List<GoodsListBean> getGoods_list() {
            // The empty list is stored, so later calls return the same instance and additions
            // persist into saved state.
            if (goods_list == null) {
                goods_list = new ArrayList<>();
            }
            return goods_list;
        }

        /**
         * Body of the detail page, text and image rows in order; never null.
         */
        public List<MobileBodyBean> getMobile_body() {
            if (mobile_body == null) {
                mobile_body = new ArrayList<>();
            }
            return mobile_body;
        }

        /**
         * One banner image.
         */
        public static class GoodsListBean implements Serializable {
            String goods_image;

            public String getGoods_image() {
                return goods_image;
            }
        }

        /**
         * One row of the body: type "text" with the text in value, or "image" with the image
         * address in value and its size in pixels.
         */
        public static class MobileBodyBean implements Serializable {
            String type;
            String value;
            int width;
            int height;

            /**
             * A missing type reads as "", which is neither "text" nor "image".
             */
            public String getType() {
                return type == null ? "" : type;
            }

            public String getValue() {
                return value;
            }

            /**
             * 0 when the key is missing, so an aspect ratio from height / width needs a zero check
             * first.
             */
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
