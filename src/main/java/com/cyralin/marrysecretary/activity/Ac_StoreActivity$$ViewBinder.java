/*
 * Binds the list view and the empty-data layout of Ac_StoreActivity by id, failing at bind time if
 * either is missing from the layout, and nulls both fields in unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_StoreActivity$$ViewBinder<T extends Ac_StoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity, "field 'lv_activity'");
    target.lv_activity = finder.castView(view, R.id.lv_activity, "field 'lv_activity'");
    view = finder.findRequiredView(source, R.id.ll_nulldata, "field 'll_nulldata'");
    target.ll_nulldata = finder.castView(view, R.id.ll_nulldata, "field 'll_nulldata'");
  }

  @Override public void unbind(T target) {
    target.lv_activity = null;
    target.ll_nulldata = null;
  }
}
