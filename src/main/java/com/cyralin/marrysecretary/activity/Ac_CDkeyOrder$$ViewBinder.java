/*
 * Connects the ten views of the order screen's layout to the matching fields of an Ac_CDkeyOrder
 * and later clears them again. bind looks up each id in source through the Finder, whose
 * findRequiredView fails when a view is missing, then uses castView to narrow it to the field's
 * declared type. unbind sets every one of those fields back to null, so the activity stops holding
 * the views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CDkeyOrder$$ViewBinder<T extends Ac_CDkeyOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Only source is searched, so the target's layout must be set before this runs, and each id in
   * it must exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ViewPager that holds the order pages; castView checks that the found view really is a
    // ViewPager.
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
    view = finder.findRequiredView(source, R.id.view_pay_for_piece, "field 'view_pay_for_piece'");
    // The underline views are plain View fields, so they are stored without a castView call.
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
   * Clears exactly the fields that bind filled, in the same order; after this, touching any bound
   * field on the target throws a NullPointerException.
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
