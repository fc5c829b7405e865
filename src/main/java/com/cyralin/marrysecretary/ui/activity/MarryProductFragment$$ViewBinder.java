/*
 * Wires the six view fields of MarryProductFragment to views in its inflated layout and releases
 * them again. bind runs when the fragment calls ButterKnife.bind in onCreateView, and unbind runs
 * from ButterKnife.unbind in onDestroyView. After unbind, the fields stay null until the next
 * bind.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MarryProductFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.MarryProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // does not match the field's type. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'mTvToolbar'");
    target.mTvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'mTvToolbar'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mBtnSearch = null;
    target.mConvenientBanner = null;
    target.mTvToolbar = null;
    target.mIvMessage = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
