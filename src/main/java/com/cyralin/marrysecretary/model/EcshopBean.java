package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop class (row of "ecshop" in ecshop/get_shopclass and ecshop/getshopclass): its id, name
 * and logo, and the recommended goods shown as cards on the home page.
 */
public class EcshopBean {

    String sc_id;
    String sc_name;
    String logo;
    List<ShenMeGui> goods_commend;

    /**
     * The card adapter of this class's row on the home page; not part of the reply.
     */
    transient Object cardAdapter;

    public EcshopBean() {
    }

    public String getSc_id() {
        return sc_id;
    }

    public String getSc_name() {
        return sc_name;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * A missing array becomes a new empty list, never null.
     */
    public List<ShenMeGui> getGoods_commend() {
        // A fresh list on each call that is not kept: items added to it are lost, unlike the
        // stored lists elsewhere.
        if (goods_commend == null) {
            return new ArrayList<>();
        }
        return goods_commend;
    }

    /**
     * Typed by the caller (MonsterFragment.CardAdapter), so this bean does not depend on the
     * fragment. Null until an adapter is kept on the bean.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCardAdapter() {
        // An unchecked cast. A wrong T fails with ClassCastException where the caller assigns the
        // result, not here.
        return (T) cardAdapter;
    }

    /**
     * A recommended good of the class, with the store that sells it. Prices are text as the server
     * sends them, e.g. "99.00".
     */
    public static class ShenMeGui {

        String goodid;
        String goodsname;
        String picurl;
        /**
         * Price text such as "99.00"; goodsmarketprice is sent the same way.
         */
        String goodsprice;
        String goodsmarketprice;
        String storename;
        String storepicurl;

        public String getGoodid() {
            return goodid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public String getGoodsmarketprice() {
            return goodsmarketprice;
        }

        public String getStorename() {
            return storename;
        }

        public String getStorepicurl() {
            return storepicurl;
        }
    }
}
