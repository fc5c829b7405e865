/*
 * Fills the view fields of an Ac_PlayOrder from its layout and empties them again. bind looks up
 * each of sixteen views by resource id in the source, and unbind sets those same sixteen fields to
 * null. Every ButterKnife.bind call on the activity runs bind, so each id here must exist in the
 * layout current at that moment. The fields named here must keep matching the @Bind fields
 * declared in Ac_PlayOrder.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PlayOrder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_PlayOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the quoted field description if the id is
   * missing, so one absent id stops binding at that point. castView then converts the found view
   * to the field's declared type, such as ViewPager or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    target.vp_order_fragment = finder.castView(view, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    view = finder.findRequiredView(source, R.id.rl_all_order, "field 'rl_all_order'");
    target.rl_all_order = finder.castView(view, R.id.rl_all_order, "field 'rl_all_order'");
    view = finder.findRequiredView(source, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    target.rl_pay_for_piece = finder.castView(view, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    view = finder.findRequiredView(source, R.id.al_waiting_list, "field 'al_waiting_list'");
    target.al_waiting_list = finder.castView(view, R.id.al_waiting_list, "field 'al_waiting_list'");
    view = finder.findRequiredView(source, R.id.al_refund_single, "field 'al_refund_single'");
    target.al_refund_single = finder.castView(view, R.id.al_refund_single, "field 'al_refund_single'");
    view = finder.findRequiredView(source, R.id.al_completed, "field 'al_completed'");
    target.al_completed = finder.castView(view, R.id.al_completed, "field 'al_completed'");
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'tv_all_order'");
    target.tv_all_order = finder.castView(view, R.id.tv_all_order, "field 'tv_all_order'");
    // The underline fields are declared as plain View, so the found view is assigned directly
    // without a castView conversion.
    view = finder.findRequiredView(source, R.id.view_all_order, "field 'view_all_order'");
    target.view_all_order = view;
    view = finder.findRequiredView(source, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    target.tv_pay_for_piece = finder.castView(view, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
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
    view = finder.findRequiredView(source, R.id.tv_completed, "field 'tv_completed'");
    target.tv_completed = finder.castView(view, R.id.tv_completed, "field 'tv_completed'");
    view = finder.findRequiredView(source, R.id.view_completed, "field 'view_completed'");
    target.view_completed = view;
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity no longer references its views;
   * any code reading them after this sees null.
   */
  @Override public void unbind(T target) {
    target.vp_order_fragment = null;
    target.rl_all_order = null;
    target.rl_pay_for_piece = null;
    target.al_waiting_list = null;
    target.al_refund_single = null;
    target.al_completed = null;
    target.tv_all_order = null;
    target.view_all_order = null;
    target.tv_pay_for_piece = null;
    target.view_pay_for_piece = null;
    target.tv_waiting_list = null;
    target.view_waiting_list = null;
    target.tv_refund_single = null;
    target.view_refund_single = null;
    target.tv_completed = null;
    target.view_completed = null;
  }
}
