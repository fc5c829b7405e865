/*
 * Wires the eight view fields of StrategyEdit to views in its content layout and clears them
 * again. ButterKnife.bind(this) in StrategyEdit.onCreate reaches this class through its
 * $$ViewBinder name, so every id and field name here must match an @Bind field there. bind has to
 * run after setContentView, because each lookup searches the views already set on the source.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class StrategyEdit$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.shootstrategy.StrategyEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field text if the id is missing, and castView
    // then casts the view to the field's declared type.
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
    // Both underline views are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.title_line_left, "field 'mTitleLineLeft'");
    target.mTitleLineLeft = view;
    view = finder.findRequiredView(source, R.id.title_line_right, "field 'mTitleLineRight'");
    target.mTitleLineRight = view;
  }

  /**
   * Nulls every reference that bind set, so any field read after this is null.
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
