/*
 * Binds the single ListView lv_caselist of the case-list layout into Ac_HotelCaseList and nulls it
 * on unbind; findRequiredView throws if the layout has no view with that id.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_HotelCaseList$$ViewBinder<T extends Ac_HotelCaseList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_caselist, "field 'lv_caselist'");
    target.lv_caselist = finder.castView(view, R.id.lv_caselist, "field 'lv_caselist'");
  }

  @Override public void unbind(T target) {
    target.lv_caselist = null;
  }
}
