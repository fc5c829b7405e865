/*
 * Copies ten views from the activity's layout into the matching fields of an Ac_SpreeDetails
 * instance, and clears them again. bind looks up each id through the finder, then casts the view
 * to the field's declared type. unbind sets the same ten fields to null so the views can be
 * released.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SpreeDetails$$ViewBinder<T extends Ac_SpreeDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field description when the id is absent from source, so a
   * layout lacking any of these ids fails here instead of leaving a null field. castView uses the
   * same description when the view has the wrong type, for example if the tv_content view in the
   * layout is not a WebView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_logo, "field 'gift_logo'");
    target.gift_logo = finder.castView(view, R.id.gift_logo, "field 'gift_logo'");
    view = finder.findRequiredView(source, R.id.qrcode_img, "field 'qrcode_img'");
    target.qrcode_img = finder.castView(view, R.id.qrcode_img, "field 'qrcode_img'");
    view = finder.findRequiredView(source, R.id.gift_name, "field 'gift_name'");
    target.gift_name = finder.castView(view, R.id.gift_name, "field 'gift_name'");
    view = finder.findRequiredView(source, R.id.createtime, "field 'createtime'");
    target.createtime = finder.castView(view, R.id.createtime, "field 'createtime'");
    view = finder.findRequiredView(source, R.id.explain_tel, "field 'explain_tel'");
    target.explain_tel = finder.castView(view, R.id.explain_tel, "field 'explain_tel'");
    view = finder.findRequiredView(source, R.id.exchange_place, "field 'exchange_place'");
    target.exchange_place = finder.castView(view, R.id.exchange_place, "field 'exchange_place'");
    view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
    target.qrcode = finder.castView(view, R.id.qrcode, "field 'qrcode'");
    view = finder.findRequiredView(source, R.id.tv_qrcode, "field 'tv_qrcode'");
    target.tv_qrcode = finder.castView(view, R.id.tv_qrcode, "field 'tv_qrcode'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_code_state, "field 'tv_code_state'");
    target.tv_code_state = finder.castView(view, R.id.tv_code_state, "field 'tv_code_state'");
  }

  /**
   * Clears exactly the fields that bind sets; after this call any access to them throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.gift_logo = null;
    target.qrcode_img = null;
    target.gift_name = null;
    target.createtime = null;
    target.explain_tel = null;
    target.exchange_place = null;
    target.qrcode = null;
    target.tv_qrcode = null;
    target.tv_content = null;
    target.tv_code_state = null;
  }
}
