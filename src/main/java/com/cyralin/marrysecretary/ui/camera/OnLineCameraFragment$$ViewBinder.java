/*
 * Copies the fragment's two views into the target's fields, finding each by id in source and
 * casting it to the field's type, and sets both fields back to null on unbind.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OnLineCameraFragment$$ViewBinder<T extends OnLineCameraFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the inflated layout must contain both
    // views.
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
