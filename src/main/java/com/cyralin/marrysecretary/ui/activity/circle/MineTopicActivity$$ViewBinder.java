/*
 * Attaches the refresh layout and the DragRecyclerView of MineTopicActivity by id, and releases
 * both on unbind.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MineTopicActivity$$ViewBinder<T extends MineTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the activity's content view; findRequiredView throws otherwise,
    // naming the field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    // castView requires the dragRecyclerView view to be a DragRecyclerView.
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mDragRecyclerView = null;
  }
}
