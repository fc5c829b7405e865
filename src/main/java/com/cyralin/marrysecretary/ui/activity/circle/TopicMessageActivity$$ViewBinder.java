/*
 * Binds the activity's toolbar, drag-loading list and swipe-refresh container from its layout into
 * the activity's three fields, and clears those fields again on unbind. Each view is found by id
 * through a required lookup and then cast to the field's type. The field name goes along as a
 * description used in error messages.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class TopicMessageActivity$$ViewBinder<T extends TopicMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = (DragRecyclerView) finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Drops the three view references; bind must run again before the activity touches these fields.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
