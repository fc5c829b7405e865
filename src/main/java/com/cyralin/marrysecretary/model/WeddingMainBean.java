package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/index (the banquet hotels' main page): banner adverts, the hotel types and the
 * areas to browse by, and the hotels. The type and area rows are those of hotel/hotel_search.
 */
public class WeddingMainBean {

    /**
     * Declared as List, while the other three fields are ArrayList.
     */
    List<RecommendForm.RecommendAdv> recommend_adv;
    ArrayList<HotelSearchBean.OptionsiteBean> optionsite;
    ArrayList<HotelSearchBean.AreaBean> area;
    ArrayList<HotelBean> hotel;

    public WeddingMainBean() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public List<RecommendForm.RecommendAdv> getRecommend_adv() {
        if (recommend_adv == null) {
            recommend_adv = new ArrayList<>();
        }
        return recommend_adv;
    }

    /**
     * Stores the empty list it creates, so additions by a caller persist across calls.
     */
    public ArrayList<HotelSearchBean.OptionsiteBean> getOptionsite() {
        if (optionsite == null) {
            optionsite = new ArrayList<>();
        }
        return optionsite;
    }

    public ArrayList<HotelSearchBean.AreaBean> getArea() {
        if (area == null) {
            area = new ArrayList<>();
        }
        return area;
    }

    /**
     * Same pattern: never null, and the same instance on every call.
     */
    public ArrayList<HotelBean> getHotel() {
        if (hotel == null) {
            hotel = new ArrayList<>();
        }
        return hotel;
    }
}
