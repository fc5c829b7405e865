/*
 * Generated ButterKnife binder for the voucher exchange detail screen. bind looks up nine views by
 * resource id in the given source, casts each to its field's declared type and stores it in the
 * target's matching field. unbind clears the same nine fields back to null. bind has to run after
 * the layout is set so that the ids resolve, and unbind drops the view references once the screen
 * no longer needs them.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_VoucherExchangeDetalis$$ViewBinder<T extends Ac_VoucherExchangeDetalis> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when its id is absent from
   * source, so a layout missing any of these nine ids stops binding there instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.lv_cdk, "field 'lv_cdk'");
    target.lv_cdk = finder.castView(view, R.id.lv_cdk, "field 'lv_cdk'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
    view = finder.findRequiredView(source, R.id.tv_goto_details, "field 'tv_goto_details'");
    target.tv_goto_details = finder.castView(view, R.id.tv_goto_details, "field 'tv_goto_details'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_logo = null;
    target.tv_shopName = null;
    target.tv_state = null;
    target.iv_page_logo = null;
    target.tv_packageName = null;
    target.tv_valid_time = null;
    target.lv_cdk = null;
    target.ll_next = null;
    target.tv_goto_details = null;
  }
}
