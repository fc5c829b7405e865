/*
 * Binds the lv_set_meal list view into the activity field on bind, and sets that field back to
 * null on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_GoodsList$$ViewBinder<T extends Ac_GoodsList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the view is absent, so the content view must be set first.
    view = finder.findRequiredView(source, R.id.lv_set_meal, "field 'lv_set_meal'");
    target.lv_set_meal = finder.castView(view, R.id.lv_set_meal, "field 'lv_set_meal'");
  }

  @Override public void unbind(T target) {
    target.lv_set_meal = null;
  }
}
