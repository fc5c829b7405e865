/*
 * Binds the twelve view fields of the voucher order detail activity from its layout and clears
 * them on unbind. Each field is found by a resource id that must exist in the layout, then cast to
 * the field's type and assigned on the target. unbind resets the same fields to null. Both
 * activities inflate the same layout, but this binder covers fewer views than the exchange detail
 * binder, leaving the price, quantity and total views unbound.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * Works for the activity or any subclass. Fields are set directly and so cannot be private.
 */
public class Ac_OrderVoucherDetails$$ViewBinder<T extends Ac_OrderVoucherDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail immediately, with the field name in its message.
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tv_logo'");
    target.tv_logo = finder.castView(view, R.id.tv_logo, "field 'tv_logo'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName'");
    target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.iv_page_logo, "field 'iv_page_logo'");
    target.iv_page_logo = finder.castView(view, R.id.iv_page_logo, "field 'iv_page_logo'");
    view = finder.findRequiredView(source, R.id.tv_packageName, "field 'tv_packageName'");
    target.tv_packageName = finder.castView(view, R.id.tv_packageName, "field 'tv_packageName'");
    view = finder.findRequiredView(source, R.id.tv_valid_time, "field 'tv_valid_time'");
    target.tv_valid_time = finder.castView(view, R.id.tv_valid_time, "field 'tv_valid_time'");
    view = finder.findRequiredView(source, R.id.tv_orderpayfor, "field 'tv_orderpayfor'");
    target.tv_orderpayfor = finder.castView(view, R.id.tv_orderpayfor, "field 'tv_orderpayfor'");
    view = finder.findRequiredView(source, R.id.tv_tradingCode, "field 'tv_tradingCode'");
    target.tv_tradingCode = finder.castView(view, R.id.tv_tradingCode, "field 'tv_tradingCode'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'tv_createTime'");
    target.tv_createTime = finder.castView(view, R.id.tv_createTime, "field 'tv_createTime'");
    view = finder.findRequiredView(source, R.id.tv_paymentTime, "field 'tv_paymentTime'");
    target.tv_paymentTime = finder.castView(view, R.id.tv_paymentTime, "field 'tv_paymentTime'");
    // The code list view; the activity attaches its adapter and click listener after binding.
    view = finder.findRequiredView(source, R.id.lv_cdk, "field 'lv_cdk'");
    target.lv_cdk = finder.castView(view, R.id.lv_cdk, "field 'lv_cdk'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every one of these fields is null, so code running later must not touch the
    // views through them.
    target.tv_logo = null;
    target.tv_shopName = null;
    target.tv_state = null;
    target.iv_page_logo = null;
    target.tv_packageName = null;
    target.tv_valid_time = null;
    target.tv_orderpayfor = null;
    target.tv_tradingCode = null;
    target.tv_createTime = null;
    target.tv_paymentTime = null;
    target.lv_cdk = null;
    target.ll_next = null;
  }
}
