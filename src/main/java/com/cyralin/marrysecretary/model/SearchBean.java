package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索接口的回复：ecshop/search_list 返回三组结果 store、goods、cases，
 * ecshop/search_listmore 只返回 type 那一组。缺少的组给一个空列表。
 */
public class SearchBean {

    int code;
    String message;
    List<MargeBean> store;
    List<MargeBean> goods;
    List<MargeBean> cases;

    public SearchBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MargeBean> getStore() {
        if (store == null) {
            store = new ArrayList<>();
        }
        return store;
    }

    public List<MargeBean> getGoods() {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        return goods;
    }

    public List<MargeBean> getCases() {
        if (cases == null) {
            cases = new ArrayList<>();
        }
        return cases;
    }

    /**
     * 一条搜索结果：店铺(store_* 字段、数量、等级、保障标记和礼品)、套餐(goods_* 字段)
     * 或案例(case_* 字段)。typeName 和 last 不在回复里，由搜索页面设置：
     * typeName 是所在的组("store"、"goods"、"cases")，last 表示是该组的最后一条。
     */
    public static class MargeBean {

        String store_id;
        String store_name;
        String store_avatar;
        String store_collect;
        String store_recommend;
        String grade_id;
        String goods_count;
        String cases_count;
        List<GiftBean> gift;

        // 保障标记，"1" 为开启
        String store_baozh;
        String store_baozhopen;
        String store_zhping;
        String store_shiti;
        String store_qtian;
        String store_tuihuo;
        String store_shiyong;
        String store_erxiaoshi;
        String store_huodaofk;
        String store_xiaoxie;

        // 套餐
        String goods_id;
        String goods_name;
        String goods_image;
        String goods_price;
        String goods_marketprice;
        String goods_collect;

        // 案例
        String case_id;
        String case_title;
        String case_images;

        transient String typeName;
        transient boolean last;

        public MargeBean() {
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

        public String getGoods_count() {
            return goods_count;
        }

        public String getCases_count() {
            return cases_count;
        }

        /**
         * 店铺的礼品，没有时给一个空列表，GiftAdapter 需要非空的列表
         */
        public List<GiftBean> getGift() {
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

        public String getGoods_collect() {
            return goods_collect;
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
