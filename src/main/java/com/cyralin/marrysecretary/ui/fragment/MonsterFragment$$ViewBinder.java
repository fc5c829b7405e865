/*
 * Connects MonsterFragment's six view fields to views in the layout given as source, and clears
 * them again. bind runs when onCreateView calls ButterKnife.bind, and unbind runs from
 * onDestroyView, so each field below refers to a live view only between those two calls.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyralin.marrysecretary.view.MyRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class MonsterFragment$$ViewBinder<T extends MonsterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which throws with the quoted field name when the id is
   * absent, with castView, which converts the view to the field's declared type. A layout missing
   * any of these ids therefore fails here, not later at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'");
    target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment keeps no views after its view is destroyed;
   * callbacks that arrive later must test these fields for null.
   */
  @Override public void unbind(T target) {
    target.mTvCityName = null;
    target.mBtnSearch = null;
    target.mIvMessage = null;
    target.mConvenientBanner = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
