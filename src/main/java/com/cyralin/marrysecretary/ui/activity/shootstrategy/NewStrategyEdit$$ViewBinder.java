/*
 * Wires the eight views of the strategy edit screen into the activity's fields, and later clears
 * them. bind looks up each view by id in source through the finder, which fails with an error
 * naming the field if the view is absent. castView then checks the view against the field's
 * declared type. unbind nulls the same fields so the activity no longer holds its views.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class NewStrategyEdit$$ViewBinder<T extends NewStrategyEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'mTvTitleLeft'");
    target.mTvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'mTvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // The two title underline fields are declared as plain View, so the found view is assigned
    // directly with no cast.
    view = finder.findRequiredView(source, R.id.title_line_left, "field 'mTitleLineLeft'");
    target.mTitleLineLeft = view;
    view = finder.findRequiredView(source, R.id.title_line_right, "field 'mTitleLineRight'");
    target.mTitleLineRight = view;
  }

  /**
   * Nulls exactly the fields that bind set, so any of these views read after this call is null.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitleLeft = null;
    target.mTvTitleRight = null;
    target.mTvTips = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleLineLeft = null;
    target.mTitleLineRight = null;
  }
}
