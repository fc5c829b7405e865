/*
 * Wires the fragment's recycler list and pull-to-refresh layout to its fields once the view is
 * inflated, and clears both again on unbind.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class CameraWorksFragment$$ViewBinder<T extends CameraWorksFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, and its error names the quoted field.
    // castView then gives the found view the field's declared type.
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
