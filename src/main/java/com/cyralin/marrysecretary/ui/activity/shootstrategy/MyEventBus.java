/*
 * Carries one list of ViewPagerBean items, stored by reference in the constructor and returned
 * as-is by getPiclist.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import com.cyralin.marrysecretary.model.ViewPagerBean;

import java.util.ArrayList;

public class MyEventBus {
    ArrayList<ViewPagerBean> piclist;

    public MyEventBus(ArrayList<ViewPagerBean> piclist) {
        this.piclist = piclist;
    }

    public ArrayList<ViewPagerBean> getPiclist() {
        return piclist;
    }
}
