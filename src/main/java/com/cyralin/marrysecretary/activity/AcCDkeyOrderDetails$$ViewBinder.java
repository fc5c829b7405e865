/*
 * Wires the eleven views of the voucher order details screen into AcCDkeyOrderDetails via
 * ButterKnife: bind finds each required view by id and casts it to the field's declared type,
 * failing if an id is missing or the view has the wrong type, and unbind nulls the same fields.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

public class AcCDkeyOrderDetails$$ViewBinder<T extends com.cyralin.marrysecretary.activity.AcCDkeyOrderDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The store avatar field is a CircleImageView, so the view under img_store_img must be of that
    // type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'img_store_img'");
    target.img_store_img = finder.castView(view, R.id.img_store_img, "field 'img_store_img'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_vr_state, "field 'tv_vr_state'");
    target.tv_vr_state = finder.castView(view, R.id.tv_vr_state, "field 'tv_vr_state'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_vr_indate, "field 'tv_vr_indate'");
    target.tv_vr_indate = finder.castView(view, R.id.tv_vr_indate, "field 'tv_vr_indate'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    // The field name repeats the tv_ prefix just as the layout id tv_tv_cdk_date does; the id
    // string and the field must change together if renamed.
    view = finder.findRequiredView(source, R.id.tv_tv_cdk_date, "field 'tv_tv_cdk_date'");
    target.tv_tv_cdk_date = finder.castView(view, R.id.tv_tv_cdk_date, "field 'tv_tv_cdk_date'");
    view = finder.findRequiredView(source, R.id.tv_cdk, "field 'tv_cdk'");
    target.tv_cdk = finder.castView(view, R.id.tv_cdk, "field 'tv_cdk'");
    view = finder.findRequiredView(source, R.id.img_goods_image, "field 'img_goods_image'");
    target.img_goods_image = finder.castView(view, R.id.img_goods_image, "field 'img_goods_image'");
    view = finder.findRequiredView(source, R.id.qrcode_img, "field 'qrcode_img'");
    target.qrcode_img = finder.castView(view, R.id.qrcode_img, "field 'qrcode_img'");
    // rl_order_stroe is a RelativeLayout row; the activity attaches its click listener to it after
    // binding.
    view = finder.findRequiredView(source, R.id.rl_order_stroe, "field 'rl_order_stroe'");
    target.rl_order_stroe = finder.castView(view, R.id.rl_order_stroe, "field 'rl_order_stroe'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field assigned in bind so the activity stops referencing the views.
    target.img_store_img = null;
    target.tv_shop_name = null;
    target.tv_vr_state = null;
    target.tv_goods_name = null;
    target.tv_vr_indate = null;
    target.tv_state = null;
    target.tv_tv_cdk_date = null;
    target.tv_cdk = null;
    target.img_goods_image = null;
    target.qrcode_img = null;
    target.rl_order_stroe = null;
  }
}
