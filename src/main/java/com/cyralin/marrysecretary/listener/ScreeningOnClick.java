package com.cyralin.marrysecretary.listener;

import android.view.View;

import com.cyralin.marrysecretary.model.HotelSearchBean;

import java.util.ArrayList;

/**
 * Reports every filter list at once, including lists that were left unchanged.
 */
public interface ScreeningOnClick {
    /**
     * @param view    view
     * @param siteBeans   场地筛选
     * @param tableBeans  桌数筛选
     * @param priceBeans  是否合作商筛选
     * @param areaBeans   热门商圈 筛选
     */
    void click(View view, ArrayList<HotelSearchBean.OptionsiteBean> siteBeans, ArrayList<HotelSearchBean.OptiontableBean> tableBeans,
               ArrayList<HotelSearchBean.OptionpriceBean> priceBeans,ArrayList<HotelSearchBean.AreaBean> areaBeans);
}
