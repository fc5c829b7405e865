/*
 * Binds the evaluation list's recycler view and refresh layout to the fragment's fields, and nulls
 * both when the fragment unbinds.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class EvaluationFragment$$ViewBinder<T extends EvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes the lookup fail with an error naming the quoted field. castView then
    // gives each view its declared type, DragRecyclerView or SwipeRefreshLayout.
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
