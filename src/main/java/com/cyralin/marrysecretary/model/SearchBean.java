/*
 * Holds search results in three groups. Each getter replaces a null list with an empty one and
 * stores it, so later calls return that same list and callers may add to it. MargeBean extends a
 * shop record with a collect count and two fields the screen sets; they are transient, so
 * serializers that honour the modifier neither read nor write them.
 */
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
            // Stored back, not just returned, so getStore() on a reply without stores yields one
            // shared empty list each time.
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
    public static class MargeBean extends ShopInformation.EcshopBean {
        String goods_collect;
        transient String typeName;
        transient boolean last;

        public String getGoods_collect() {
            return goods_collect;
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
