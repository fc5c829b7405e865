package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the ecshop lists of a shop class (get_goods reads goodsRes, get_case reads caseRes,
 * get_shops reads ecshop, each with page) and of ecshop/favorites_userlist with fav_type "store"
 * (ecshop). All three lists hold EcshopBean rows; a missing array becomes an empty list.
 */
public class ShopInformation {

    List<EcshopBean> ecshop;
    List<EcshopBean> goodsRes;
    List<EcshopBean> caseRes;
    Page page;

    public ShopInformation() {
    }

    public List<EcshopBean> getEcshop() {
        // Unlike ShopClassBean, the empty list is stored, so later calls return the same list and
        // additions stay.
        if (ecshop == null) {
            ecshop = new ArrayList<>();
        }
        return ecshop;
    }

    public List<EcshopBean> getGoodsRes() {
        // Stored like getEcshop; a goods reply always has a list to add to.
        if (goodsRes == null) {
            goodsRes = new ArrayList<>();
        }
        return goodsRes;
    }

    public List<EcshopBean> getCaseRes() {
        // Stored like getEcshop; a case reply always has a list to add to.
        if (caseRes == null) {
            caseRes = new ArrayList<>();
        }
        return caseRes;
    }

    /**
     * Paging of this reply; null when the reply has none.
     */
    public Page getPage() {
        return page;
    }

    /**
     * One row of a list: a store (store_* fields, counts, grade, trust flags and gifts), a goods
     * item (goods_* fields) or a case (case_* fields), each with the name and avatar of its store.
     * Every trust flag is "1" when the store offers that service.
     */
    public static class EcshopBean {

        /**
         * Which fields are set depends on the kind of row; the others stay null.
         */
        String store_id;
        String store_name;
        String store_avatar;
        String store_collect;
        String store_recommend;
        String grade_id;
        String goods_count;
        String cases_count;
        List<GiftBean> gift;

        // Trust flags
        String store_baozh;
        /**
         * Compared with "1" like the other trust flags.
         */
        String store_baozhopen;
        String store_zhping;
        String store_shiti;
        String store_qtian;
        String store_tuihuo;
        String store_shiyong;
        String store_erxiaoshi;
        String store_huodaofk;
        String store_xiaoxie;

        // Goods rows
        String goods_id;
        String goods_name;
        String goods_image;
        String goods_price;
        String goods_marketprice;

        // Case rows
        String case_id;
        String case_title;
        String case_images;
        String case_collect;

        public EcshopBean() {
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

        public String getStore_collect() {
            return store_collect;
        }

        public String getStore_recommend() {
            return store_recommend;
        }

        public String getGrade_id() {
            return grade_id;
        }

        /**
         * Counts come as text; parse them before any arithmetic.
         */
        public String getGoods_count() {
            return goods_count;
        }

        public String getCases_count() {
            return cases_count;
        }

        /**
         * The store's gifts; a missing array becomes an empty list, since GiftAdapter needs one.
         */
        public List<GiftBean> getGift() {
            // Stored back, so the adapter and later calls share one list.
            if (gift == null) {
                gift = new ArrayList<>();
            }
            return gift;
        }

        public String getStore_baozh() {
            return store_baozh;
        }

        public String getStore_baozhopen() {
            return store_baozhopen;
        }

        public String getStore_zhping() {
            return store_zhping;
        }

        public String getStore_shiti() {
            return store_shiti;
        }

        public String getStore_qtian() {
            return store_qtian;
        }

        public String getStore_tuihuo() {
            return store_tuihuo;
        }

        public String getStore_shiyong() {
            return store_shiyong;
        }

        public String getStore_erxiaoshi() {
            return store_erxiaoshi;
        }

        public String getStore_huodaofk() {
            return store_huodaofk;
        }

        public String getStore_xiaoxie() {
            return store_xiaoxie;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getCase_id() {
            return case_id;
        }

        public String getCase_title() {
            return case_title;
        }

        public String getCase_images() {
            return case_images;
        }

        public String getCase_collect() {
            return case_collect;
        }
    }
}
