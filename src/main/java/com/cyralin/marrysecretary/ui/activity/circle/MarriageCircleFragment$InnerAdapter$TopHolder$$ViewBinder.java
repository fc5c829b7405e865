package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the list header row. All five ids are required, so the header layout must define each one
 * or binding throws when the holder is created.
 */
public class MarriageCircleFragment$InnerAdapter$TopHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleFragment.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_mid_message, "field 'mIvMidMessage'");
    target.mIvMidMessage = finder.castView(view, R.id.iv_mid_message, "field 'mIvMidMessage'");
    view = finder.findRequiredView(source, R.id.tv_mid_message, "field 'mTvMidMessage'");
    target.mTvMidMessage = finder.castView(view, R.id.tv_mid_message, "field 'mTvMidMessage'");
    view = finder.findRequiredView(source, R.id.fl_mid_message, "field 'mFlMidMessage'");
    target.mFlMidMessage = finder.castView(view, R.id.fl_mid_message, "field 'mFlMidMessage'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the header's view references, dropping its hold on the inflated views.
    target.mLlMore = null;
    target.mDragRecyclerView = null;
    target.mIvMidMessage = null;
    target.mTvMidMessage = null;
    target.mFlMidMessage = null;
  }
}
