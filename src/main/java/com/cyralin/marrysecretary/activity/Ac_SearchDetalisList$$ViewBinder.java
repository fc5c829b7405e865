/*
 * Wires the search result activity's views into its fields for ButterKnife: bind finds the list,
 * the empty-result layout and its button by id and casts each into place, and unbind nulls all
 * three.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchDetalisList$$ViewBinder<T extends Ac_SearchDetalisList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails at bind time, and the
    // message quotes the field name.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_store, "field 'll_no_store'");
    target.ll_no_store = finder.castView(view, R.id.ll_no_store, "field 'll_no_store'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ll_no_store = null;
    target.tv_goto = null;
  }
}
