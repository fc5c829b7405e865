/*
 * Fills every view field that MineFragment reads with the matching widget from an inflated layout,
 * and clears those fields again. The ButterKnife runtime drives it: bind receives a Finder and a
 * source, such as the root view or the host. For each field, bind looks up the resource id and
 * casts the result to the type of the field being assigned. unbind sets the same 22 fields back to
 * null. bind must run after the layout exists and before the fragment uses any of these fields;
 * after unbind the fields are null until the next bind.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * T is bounded by MineFragment so the binder can assign the fragment's fields directly, which
 * means those fields cannot be private.
 */
public class MineFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView locates the view by id inside source, with the
   * quoted text naming the field if the lookup fails, and castView converts it to the field's
   * declared type. So a layout missing any of these ids, or holding a different kind of view under
   * one, stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is only scratch space reused for every lookup; the typed field is what keeps each
    // result.
    View view;
    view = finder.findRequiredView(source, R.id.CIV_user_head, "field 'CIV_user_head'");
    target.CIV_user_head = finder.castView(view, R.id.CIV_user_head, "field 'CIV_user_head'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
    view = finder.findRequiredView(source, R.id.ll_settings, "field 'll_settings'");
    target.ll_settings = finder.castView(view, R.id.ll_settings, "field 'll_settings'");
    view = finder.findRequiredView(source, R.id.ll_myorder, "field 'll_myorder'");
    target.ll_myorder = finder.castView(view, R.id.ll_myorder, "field 'll_myorder'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.ll_other_order, "field 'll_other_order'");
    target.ll_other_order = finder.castView(view, R.id.ll_other_order, "field 'll_other_order'");
    view = finder.findRequiredView(source, R.id.ll_marry_coupon, "field 'll_marry_coupon'");
    target.ll_marry_coupon = finder.castView(view, R.id.ll_marry_coupon, "field 'll_marry_coupon'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    view = finder.findRequiredView(source, R.id.tv_orderCount, "field 'tv_orderCount'");
    target.tv_orderCount = finder.castView(view, R.id.tv_orderCount, "field 'tv_orderCount'");
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'll_aboutus'");
    target.ll_aboutus = finder.castView(view, R.id.ll_aboutus, "field 'll_aboutus'");
    view = finder.findRequiredView(source, R.id.ll_consulting_order, "field 'll_consulting_order'");
    target.ll_consulting_order = finder.castView(view, R.id.ll_consulting_order, "field 'll_consulting_order'");
    view = finder.findRequiredView(source, R.id.ll_cdkey_voucher, "field 'll_cdkey_voucher'");
    target.ll_cdkey_voucher = finder.castView(view, R.id.ll_cdkey_voucher, "field 'll_cdkey_voucher'");
    view = finder.findRequiredView(source, R.id.ll_cdkey_and_collection, "field 'll_cdkey_and_collection'");
    target.ll_cdkey_and_collection = finder.castView(view, R.id.ll_cdkey_and_collection, "field 'll_cdkey_and_collection'");
    view = finder.findRequiredView(source, R.id.ll_shop_cart, "field 'll_shop_cart'");
    target.ll_shop_cart = finder.castView(view, R.id.ll_shop_cart, "field 'll_shop_cart'");
    view = finder.findRequiredView(source, R.id.ll_spree, "field 'll_spree'");
    target.ll_spree = finder.castView(view, R.id.ll_spree, "field 'll_spree'");
    view = finder.findRequiredView(source, R.id.ll_cd_order, "field 'll_cd_order'");
    target.ll_cd_order = finder.castView(view, R.id.ll_cd_order, "field 'll_cd_order'");
    // From here on the ids and the field names differ, e.g. id ll_taobao feeds field mLlTaobao.
    // The description string carries the field name, not the id, so a failure points at the Java
    // field.
    view = finder.findRequiredView(source, R.id.ll_taobao, "field 'mLlTaobao'");
    target.mLlTaobao = finder.castView(view, R.id.ll_taobao, "field 'mLlTaobao'");
    view = finder.findRequiredView(source, R.id.ll_mine_topic, "field 'mLlMineTopic'");
    target.mLlMineTopic = finder.castView(view, R.id.ll_mine_topic, "field 'mLlMineTopic'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.ll_mine_order, "field 'mLlMineOrder'");
    target.mLlMineOrder = finder.castView(view, R.id.ll_mine_order, "field 'mLlMineOrder'");
  }

  /**
   * Drops each reference that bind set, in the same order, so the fragment no longer holds views
   * from a discarded layout. Any of these fields read afterwards is null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.CIV_user_head = null;
    target.tv_phone = null;
    target.tv_date = null;
    target.ll_head = null;
    target.ll_settings = null;
    target.ll_myorder = null;
    target.ll_address = null;
    target.ll_other_order = null;
    target.ll_marry_coupon = null;
    target.ll_collection = null;
    target.tv_orderCount = null;
    target.ll_aboutus = null;
    target.ll_consulting_order = null;
    target.ll_cdkey_voucher = null;
    target.ll_cdkey_and_collection = null;
    target.ll_shop_cart = null;
    target.ll_spree = null;
    target.ll_cd_order = null;
    target.mLlTaobao = null;
    target.mLlMineTopic = null;
    target.mIvMessage = null;
    target.mLlMineOrder = null;
  }
}
