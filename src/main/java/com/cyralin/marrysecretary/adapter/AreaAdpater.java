package com.cyralin.marrysecretary.adapter;

import android.content.Context;

import com.cyralin.marrysecretary.model.HotelSearchBean;

import java.util.ArrayList;

/**
 * Grid of business areas on the banquet main page; a tap opens the hotels of that area. The cells
 * are those of OptionsiteAdpater.
 */
public class AreaAdpater extends OptionsiteAdpater {

    public AreaAdpater(Context context, ArrayList<HotelSearchBean.AreaBean> list) {
        // Adds nothing to OptionsiteAdpater; the area list goes to it unchanged.
        super(context, list);
    }
}
