/*
 * Binds the five views of one category row (the coloured front view, the title, an indicator, the
 * horizontal card list and the clickable header) and nulls them on unbind.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.IndicatorLayout;
import com.cyralin.youga.mitaoxiu.R;

public class MonsterFragment$ViewHolder$$ViewBinder<T extends MonsterFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are resolved inside the row item that InnerAdapter inflates from item_horizontal_view;
   * each must exist there with the field's type, or binding throws with the quoted field name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_view, "field 'mFrontView'");
    target.mFrontView = finder.castView(view, R.id.front_view, "field 'mFrontView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
  }

  /**
   * Resets the same five fields to null.
   */
  @Override public void unbind(T target) {
    target.mFrontView = null;
    target.mTvTitle = null;
    target.mIndicatorLayout = null;
    target.mRecyclerView = null;
    target.mLlHead = null;
  }
}
