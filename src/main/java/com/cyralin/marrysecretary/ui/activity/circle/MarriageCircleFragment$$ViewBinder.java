package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MarriageCircleFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id. The quoted field name is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference so the fragment keeps no views once its view is gone.
    target.mIvMessage = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
