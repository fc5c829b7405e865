/*
 * Binds the coupon ListView of Ac_StoreCoupon by id, failing at bind time if the layout lacks it,
 * and clears the field in unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_StoreCoupon$$ViewBinder<T extends Ac_StoreCoupon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
  }

  @Override public void unbind(T target) {
    target.lv_coupon = null;
  }
}
