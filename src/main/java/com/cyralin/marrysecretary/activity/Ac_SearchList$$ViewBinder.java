/*
 * Connects Ac_SearchList's four annotated view fields to views found in the given source by
 * resource id, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type. unbind sets the same four fields back to null, so the activity no longer refers to
 * those views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchList$$ViewBinder<T extends Ac_SearchList> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_store, "field 'mLlNoStore'");
    target.mLlNoStore = finder.castView(view, R.id.ll_no_store, "field 'mLlNoStore'");
  }

  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.rl_left = null;
    target.mRecyclerView = null;
    target.mLlNoStore = null;
  }
}
