/*
 * Looks up Frag_Hot's refresh layout, list and empty-data panel by id and assigns them to its
 * fields, then clears them on unbind.
 */
package com.cyralin.marrysecretary.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frag_Hot$$ViewBinder<T extends Frag_Hot> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source.
    // The explicit cast matches each field's declared type.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    view = finder.findRequiredView(source, R.id.lv_hot, "field 'lv_hot'");
    target.lv_hot = (ListView) finder.castView(view, R.id.lv_hot, "field 'lv_hot'");
    view = finder.findRequiredView(source, R.id.ll_nulldata, "field 'll_nulldata'");
    target.ll_nulldata = (LinearLayout) finder.castView(view, R.id.ll_nulldata, "field 'll_nulldata'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the fragment's view references.
    target.sr_refresh = null;
    target.lv_hot = null;
    target.ll_nulldata = null;
  }
}
