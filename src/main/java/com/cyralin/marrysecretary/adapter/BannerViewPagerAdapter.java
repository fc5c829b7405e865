/*
 * Pager adapter over a fixed list of prebuilt views: each page adds the view at its position to
 * the container and removes it when destroyed, and a null list gives zero pages.
 */
package com.cyralin.marrysecretary.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages a fixed list of ready-made views, one view a page.
 */
public class BannerViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public BannerViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
