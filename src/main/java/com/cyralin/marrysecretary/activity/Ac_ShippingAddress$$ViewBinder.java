/*
 * Finds the address list and the empty-address text in the source view, casts them and stores them
 * in the Ac_ShippingAddress fields. unbind nulls both. Each id must be present in the layout, or
 * the lookup fails with the quoted field name.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShippingAddress$$ViewBinder<T extends Ac_ShippingAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tv_no_address'");
    target.tv_no_address = finder.castView(view, R.id.tv_no_address, "field 'tv_no_address'");
  }

  @Override public void unbind(T target) {
    target.lv_address = null;
    target.tv_no_address = null;
  }
}
