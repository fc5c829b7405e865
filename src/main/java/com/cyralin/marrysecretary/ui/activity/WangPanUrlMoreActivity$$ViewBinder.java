/*
 * Puts the action bar and list views into a WangPanUrlMoreActivity's fields. bind finds each
 * required view by id and casts it to its field's type, and unbind nulls both fields.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class WangPanUrlMoreActivity$$ViewBinder<T extends WangPanUrlMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mRecyclerView = null;
  }
}
