/*
 * Fills the product-list fragment's tab strip, drag-to-load grid and swipe-refresh container from
 * an inflated layout, and clears them again. bind looks up each view by id in source and casts it
 * to the field's type. A missing id or a wrong view type fails with an error that names the field.
 * unbind sets all three fields back to null.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class ProductListFragement$$ViewBinder<T extends ProductListFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
