/*
 * Wires the payment-result screen's three text views to their layout views by id and nulls them on
 * unbind. findRequiredView and castView fail with the quoted field description if a view is
 * missing or has the wrong type.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PaySuccess$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_PaySuccess> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tv_go_home'");
    target.tv_go_home = finder.castView(view, R.id.tv_go_home, "field 'tv_go_home'");
    view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details'");
    target.tv_order_details = finder.castView(view, R.id.tv_order_details, "field 'tv_order_details'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override
  public void unbind(T target) {
    target.tv_go_home = null;
    target.tv_order_details = null;
    target.tv_price = null;
  }
}
