/*
 * Binds the list view that shows collected blessings. bind looks up the required view by resource
 * ID and casts it into lv_collect_bless, and unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CollectBlessing$$ViewBinder<T extends Ac_CollectBlessing> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_collect_bless, "field 'lv_collect_bless'");
    target.lv_collect_bless = finder.castView(view, R.id.lv_collect_bless, "field 'lv_collect_bless'");
  }

  @Override
  public void unbind(T target) {
    target.lv_collect_bless = null;
  }
}
