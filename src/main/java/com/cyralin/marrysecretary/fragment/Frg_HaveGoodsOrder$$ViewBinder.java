/*
 * Binds the order list view and its swipe-refresh container into Frg_HaveGoodsOrder by id. It
 * casts each view to its field type and throws if either id is missing from the layout. unbind
 * nulls the same two fields.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frg_HaveGoodsOrder$$ViewBinder<T extends Frg_HaveGoodsOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = finder.castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
  }

  @Override
  public void unbind(T target) {
    target.lv_all_order = null;
    target.scr_service_progress = null;
  }
}
