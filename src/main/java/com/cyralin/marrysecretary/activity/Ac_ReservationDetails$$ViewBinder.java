/*
 * Wires the eight views of the reservation-details layout into an Ac_ReservationDetails. bind
 * looks up each id in source, casts the view to the matching field's type and stores it, and
 * unbind sets the same eight fields back to null. The activity calls ButterKnife.bind(this) right
 * after setContentView, which makes the layout's views available to these lookups.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ReservationDetails$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ReservationDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_store_img is declared as a CircleImageView, so castView must yield that type. The view
    // with this id in the layout has to be one, or the cast fails with the field name in the
    // message.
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
    view = finder.findRequiredView(source, R.id.tv_vr_code, "field 'tv_vr_code'");
    target.tv_vr_code = finder.castView(view, R.id.tv_vr_code, "field 'tv_vr_code'");
    view = finder.findRequiredView(source, R.id.tv_appointment_feedtime, "field 'tv_appointment_feedtime'");
    target.tv_appointment_feedtime = finder.castView(view, R.id.tv_appointment_feedtime, "field 'tv_appointment_feedtime'");
    // The goods image is bound last and is a plain ImageView, unlike the circular store image.
    view = finder.findRequiredView(source, R.id.img_goods_image, "field 'img_goods_image'");
    target.img_goods_image = finder.castView(view, R.id.img_goods_image, "field 'img_goods_image'");
  }

  /**
   * Only the references are dropped; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.img_store_img = null;
    target.tv_shop_name = null;
    target.tv_vr_state = null;
    target.tv_goods_name = null;
    target.tv_vr_indate = null;
    target.tv_vr_code = null;
    target.tv_appointment_feedtime = null;
    target.img_goods_image = null;
  }
}
