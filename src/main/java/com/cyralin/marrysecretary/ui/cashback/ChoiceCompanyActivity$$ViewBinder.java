/*
 * Binds ChoiceCompanyActivity's toolbar, drag-enabled list and swipe-refresh container by id, and
 * nulls the same three fields on unbind. Each lookup is required and cast to the field's type. A
 * missing id, or a view of another type, makes bind throw with the quoted field name.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class ChoiceCompanyActivity$$ViewBinder<T extends ChoiceCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears only the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
