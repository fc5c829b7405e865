/*
 * Binds the four views that FragmentEeservationOK declares to the matching views in an inflated
 * layout, and later releases them. bind looks up each id with findRequiredView, which fails with
 * the quoted field description if the view is missing. castView then converts the view to the
 * field's declared type, and unbind sets the same four fields back to null.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;

public class FragmentEeservationOK$$ViewBinder<T extends FragmentEeservationOK> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'");
    target.lv_order = finder.castView(view, R.id.lv_order, "field 'lv_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = finder.findRequiredView(source, R.id.ll_no_appointment, "field 'll_no_appointment'");
    target.ll_no_appointment = finder.castView(view, R.id.ll_no_appointment, "field 'll_no_appointment'");
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
  }

  /**
   * Clears the fields so the fragment holds no views after its layout is torn down.
   */
  @Override public void unbind(T target) {
    target.lv_order = null;
    target.scr_service_progress = null;
    target.ll_no_appointment = null;
    target.tv_goto_mine = null;
  }
}
