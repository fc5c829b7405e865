/*
 * Binds the six payment-screen views into an Ac_Paying instance and clears them again. bind looks
 * each id up in the source and casts it to the target field's type; unbind sets the same six
 * fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Paying$$ViewBinder<T extends Ac_Paying> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted field text is what
    // ButterKnife reports, so a missing view shows up at bind time and not as a later null access.
    view = finder.findRequiredView(source, R.id.rl_weixin_pay, "field 'rl_weixin_pay'");
    target.rl_weixin_pay = finder.castView(view, R.id.rl_weixin_pay, "field 'rl_weixin_pay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay'");
    target.rl_alipay = finder.castView(view, R.id.rl_alipay, "field 'rl_alipay'");
    view = finder.findRequiredView(source, R.id.img_weixinpay, "field 'img_weixinpay'");
    target.img_weixinpay = finder.castView(view, R.id.img_weixinpay, "field 'img_weixinpay'");
    view = finder.findRequiredView(source, R.id.img_alipay, "field 'img_alipay'");
    target.img_alipay = finder.castView(view, R.id.img_alipay, "field 'img_alipay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rl_weixin_pay = null;
    target.rl_alipay = null;
    target.img_weixinpay = null;
    target.img_alipay = null;
    target.tv_pay = null;
    target.tv_pay_price = null;
  }
}
