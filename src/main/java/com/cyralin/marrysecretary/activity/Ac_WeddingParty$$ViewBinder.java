/*
 * Copies the four views the wedding party screen needs from its inflated layout into the
 * activity's fields, and clears them again. bind looks up each id in source with findRequiredView,
 * which fails with the quoted field name when the id is absent. It then casts the view to the
 * field's type, so it must run after the layout is set. unbind nulls the same four fields so the
 * activity stops holding those views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_WeddingParty$$ViewBinder<T extends Ac_WeddingParty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
