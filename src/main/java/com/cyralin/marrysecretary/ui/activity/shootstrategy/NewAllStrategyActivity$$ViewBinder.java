/*
 * Attaches the five view fields of NewAllStrategyActivity to views found in a source: the action
 * bar and app bar, the drag recycler view, the swipe layout and the bottom text button. bind looks
 * up each id with findRequiredView, casts it to the field's type and assigns it. unbind nulls the
 * same five fields.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class NewAllStrategyActivity$$ViewBinder<T extends NewAllStrategyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the source; a missing one makes the finder fail on that line, so
   * the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'mTvBottomBtn'");
    target.mTvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'mTvBottomBtn'");
  }

  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mAppBarLayout = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvBottomBtn = null;
  }
}
