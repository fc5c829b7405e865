/*
 * Connects the fields of the exchange-code order detail activity to views in its inflated layout
 * and releases them again. bind looks up each view by resource id through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fifteen fields back
 * to null. ButterKnife.bind on the activity routes here, so bind must run after the content view
 * is set. Any field added to the activity with a Bind annotation needs a matching pair of lines in
 * both methods.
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
 * The type parameter lets the activity or a subclass use this binder. Fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class Ac_OrderExchangeDetail$$ViewBinder<T extends Ac_OrderExchangeDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, if the source has no view with
    // this id. A layout missing any of these ids therefore fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tv_logo'");
    // castView casts to the target field's type, here CircleImageView. A view of another class
    // under this id produces a cast failure reported with the same field description.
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
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tv_order_amount'");
    target.tv_order_amount = finder.castView(view, R.id.tv_order_amount, "field 'tv_order_amount'");
    // The code list is a CustomListView, which the activity gives an adapter and row click
    // listener right after binding.
    view = finder.findRequiredView(source, R.id.lv_cdk, "field 'lv_cdk'");
    target.lv_cdk = finder.castView(view, R.id.lv_cdk, "field 'lv_cdk'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the views be collected even while the target object lives on.
    // Any read of these fields after unbind yields null.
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
    target.tv_order_amount = null;
    target.lv_cdk = null;
    target.ll_next = null;
    target.tv_goods_price = null;
    target.tv_num = null;
  }
}
