/*
 * Fills an InnerAdapter row holder's image view and nested product list from the row view by
 * resource id, and nulls both on unbind.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class SubjectListActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends SubjectListActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the row; dragRecyclerView is looked up inside the row view, not in
    // the activity.
    view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
    target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSdv = null;
    target.mDragRecyclerView = null;
  }
}
