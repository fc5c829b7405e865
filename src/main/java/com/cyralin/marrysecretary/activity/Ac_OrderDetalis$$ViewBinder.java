/*
 * Wires the order-detail screen's twelve view fields to their layout views and releases them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and assigns it on the target. unbind sets the same twelve fields back to null, so
 * the activity stops holding those views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_OrderDetalis$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_OrderDetalis> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view = finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.exListView, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.tv_true_name, "field 'tv_true_name'");
    target.tv_true_name = finder.castView(view, R.id.tv_true_name, "field 'tv_true_name'");
    view = finder.findRequiredView(source, R.id.tv_mob_phone, "field 'tv_mob_phone'");
    target.tv_mob_phone = finder.castView(view, R.id.tv_mob_phone, "field 'tv_mob_phone'");
    view = finder.findRequiredView(source, R.id.tv_address_info, "field 'tv_address_info'");
    target.tv_address_info = finder.castView(view, R.id.tv_address_info, "field 'tv_address_info'");
    view = finder.findRequiredView(source, R.id.tv_shipping_time, "field 'tv_shipping_time'");
    target.tv_shipping_time = finder.castView(view, R.id.tv_shipping_time, "field 'tv_shipping_time'");
    view = finder.findRequiredView(source, R.id.tv_finnshed_time, "field 'tv_finnshed_time'");
    target.tv_finnshed_time = finder.castView(view, R.id.tv_finnshed_time, "field 'tv_finnshed_time'");
    view = finder.findRequiredView(source, R.id.ll_shipping_time, "field 'll_shipping_time'");
    target.ll_shipping_time = finder.castView(view, R.id.ll_shipping_time, "field 'll_shipping_time'");
    view = finder.findRequiredView(source, R.id.ll_finnshed_time, "field 'll_finnshed_time'");
    target.ll_finnshed_time = finder.castView(view, R.id.ll_finnshed_time, "field 'll_finnshed_time'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tv_order_sn'");
    target.tv_order_sn = finder.castView(view, R.id.tv_order_sn, "field 'tv_order_sn'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tv_add_time'");
    target.tv_add_time = finder.castView(view, R.id.tv_add_time, "field 'tv_add_time'");
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tv_payment_time'");
    target.tv_payment_time = finder.castView(view, R.id.tv_payment_time, "field 'tv_payment_time'");
  }

  @Override
  public void unbind(T target) {
    target.rl_address = null;
    target.exListView = null;
    target.tv_true_name = null;
    target.tv_mob_phone = null;
    target.tv_address_info = null;
    target.tv_shipping_time = null;
    target.tv_finnshed_time = null;
    target.ll_shipping_time = null;
    target.ll_finnshed_time = null;
    target.tv_order_sn = null;
    target.tv_add_time = null;
    target.tv_payment_time = null;
  }
}
