/*
 * ButterKnife binder for Frag_HotRecommend. bind finds the refresh layout and the list by id in
 * the inflated view and assigns them to the fragment's fields, failing if either is missing.
 * unbind sets both fields back to null.
 */
package com.cyralin.marrysecretary.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frag_HotRecommend$$ViewBinder<T extends Frag_HotRecommend> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    view = finder.findRequiredView(source, R.id.lv_hot, "field 'lv_hot'");
    target.lv_hot = finder.castView(view, R.id.lv_hot, "field 'lv_hot'");
  }

  @Override public void unbind(T target) {
    target.sr_refresh = null;
    target.lv_hot = null;
  }
}
