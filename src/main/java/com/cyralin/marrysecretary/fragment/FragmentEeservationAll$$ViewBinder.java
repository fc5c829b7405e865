/*
 * Binds FragmentEeservationAll's four views from the source by resource id, and each lookup is
 * required, so a layout missing any of them fails during bind. unbind nulls the same four fields
 * so the fragment drops its references to the old view.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class FragmentEeservationAll$$ViewBinder<T extends com.cyralin.marrysecretary.fragment.FragmentEeservationAll> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first, then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'");
    target.lv_order = finder.castView(view, R.id.lv_order, "field 'lv_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = finder.findRequiredView(source, R.id.ll_no_appointment, "field 'll_no_appointment'");
    target.ll_no_appointment = finder.castView(view, R.id.ll_no_appointment, "field 'll_no_appointment'");
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
  }

  @Override
  public void unbind(T target) {
    // Fields read after this point are null until bind runs again.
    target.lv_order = null;
    target.scr_service_progress = null;
    target.ll_no_appointment = null;
    target.tv_goto_mine = null;
  }
}
