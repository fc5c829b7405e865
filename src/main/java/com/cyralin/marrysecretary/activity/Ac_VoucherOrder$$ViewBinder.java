/*
 * Looks up each view that Ac_VoucherOrder needs, by id, in the given source through the
 * ButterKnife finder, and stores it in the activity's matching field. bind fills the ten fields
 * and unbind clears the same ten, so bind must run before the activity touches any of them. The
 * quoted description passed with each lookup names the field, so a failed lookup points to the
 * field whose id is missing.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_VoucherOrder$$ViewBinder<T extends Ac_VoucherOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines works the same way: findRequiredView fetches the view for one id, and
   * castView converts it to the type declared on the target field, the ViewPager, a RelativeLayout
   * or a TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    target.vp_order_fragment = finder.castView(view, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    view = finder.findRequiredView(source, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    target.rl_pay_for_piece = finder.castView(view, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    view = finder.findRequiredView(source, R.id.al_waiting_list, "field 'al_waiting_list'");
    target.al_waiting_list = finder.castView(view, R.id.al_waiting_list, "field 'al_waiting_list'");
    view = finder.findRequiredView(source, R.id.al_refund_single, "field 'al_refund_single'");
    target.al_refund_single = finder.castView(view, R.id.al_refund_single, "field 'al_refund_single'");
    view = finder.findRequiredView(source, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    target.tv_pay_for_piece = finder.castView(view, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    // The three underline indicators are declared as plain View, so the found view is assigned
    // directly with no cast.
    view = finder.findRequiredView(source, R.id.view_pay_for_piece, "field 'view_pay_for_piece'");
    target.view_pay_for_piece = view;
    view = finder.findRequiredView(source, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    target.tv_waiting_list = finder.castView(view, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    view = finder.findRequiredView(source, R.id.view_waiting_list, "field 'view_waiting_list'");
    target.view_waiting_list = view;
    view = finder.findRequiredView(source, R.id.tv_refund_single, "field 'tv_refund_single'");
    target.tv_refund_single = finder.castView(view, R.id.tv_refund_single, "field 'tv_refund_single'");
    view = finder.findRequiredView(source, R.id.view_refund_single, "field 'view_refund_single'");
    target.view_refund_single = view;
  }

  /**
   * Sets every field that bind assigned back to null, so the activity keeps no view references; a
   * field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.vp_order_fragment = null;
    target.rl_pay_for_piece = null;
    target.al_waiting_list = null;
    target.al_refund_single = null;
    target.tv_pay_for_piece = null;
    target.view_pay_for_piece = null;
    target.tv_waiting_list = null;
    target.view_waiting_list = null;
    target.tv_refund_single = null;
    target.view_refund_single = null;
  }
}
