/*
 * Fills and clears the view fields of an Ac_ServiceCenter from its layout. bind looks up each of
 * 21 views by resource id in the given source, casts it to the declared type of the matching field
 * and stores it on the target. unbind sets the same 21 fields back to null. The activity's
 * listener setup, response handling and click code all read these fields, so bind must run after
 * the layout is set and before any of them is used.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * The bound T lets the binder write the package-private fields of Ac_ServiceCenter, or of a
 * subclass, directly; that access works only because both classes share this package.
 */
public class Ac_ServiceCenter$$ViewBinder<T extends Ac_ServiceCenter> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are searched in; ButterKnife.bind(this) passes the activity itself.
   * findRequiredView throws with the quoted field description when an id is absent from the
   * layout, so a removed view or renamed id fails here at bind time rather than as a later
   * NullPointerException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One reused local holds each looked-up view. In every pair of lines the first finds the view
    // and the second casts it to the field's type, so a layout element of the wrong class fails in
    // castView with the same field description.
    view = finder.findRequiredView(source, R.id.tv_phone1, "field 'tvPhone1'");
    target.tvPhone1 = finder.castView(view, R.id.tv_phone1, "field 'tvPhone1'");
    view = finder.findRequiredView(source, R.id.rl_phone1, "field 'rlPhone1'");
    target.rlPhone1 = finder.castView(view, R.id.rl_phone1, "field 'rlPhone1'");
    view = finder.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2'");
    target.tvPhone2 = finder.castView(view, R.id.tv_phone2, "field 'tvPhone2'");
    view = finder.findRequiredView(source, R.id.rl_phone2, "field 'rlPhone2'");
    target.rlPhone2 = finder.castView(view, R.id.rl_phone2, "field 'rlPhone2'");
    view = finder.findRequiredView(source, R.id.tv_qq1, "field 'tvQq1'");
    target.tvQq1 = finder.castView(view, R.id.tv_qq1, "field 'tvQq1'");
    view = finder.findRequiredView(source, R.id.rl_qq1, "field 'rlQq1'");
    target.rlQq1 = finder.castView(view, R.id.rl_qq1, "field 'rlQq1'");
    view = finder.findRequiredView(source, R.id.tv_qq2, "field 'tvQq2'");
    target.tvQq2 = finder.castView(view, R.id.tv_qq2, "field 'tvQq2'");
    view = finder.findRequiredView(source, R.id.rl_qq2, "field 'rlQq2'");
    target.rlQq2 = finder.castView(view, R.id.rl_qq2, "field 'rlQq2'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    // The ll_ containers are the blocks the activity makes visible when the matching contact value
    // is non-empty; they are looked up whether or not they are shown.
    view = finder.findRequiredView(source, R.id.ll_phone1, "field 'll_phone1'");
    target.ll_phone1 = finder.castView(view, R.id.ll_phone1, "field 'll_phone1'");
    view = finder.findRequiredView(source, R.id.ll_phone2, "field 'll_phone2'");
    target.ll_phone2 = finder.castView(view, R.id.ll_phone2, "field 'll_phone2'");
    view = finder.findRequiredView(source, R.id.ll_qq1, "field 'll_qq1'");
    target.ll_qq1 = finder.castView(view, R.id.ll_qq1, "field 'll_qq1'");
    view = finder.findRequiredView(source, R.id.ll_qq2, "field 'll_qq2'");
    target.ll_qq2 = finder.castView(view, R.id.ll_qq2, "field 'll_qq2'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    // The last three pairs cover the extra phone rows. For these the ll_ container itself receives
    // clicks, whereas the first five rows listen on their rl_ view.
    view = finder.findRequiredView(source, R.id.tv_taking_pictures, "field 'tv_taking_pictures'");
    target.tv_taking_pictures = finder.castView(view, R.id.tv_taking_pictures, "field 'tv_taking_pictures'");
    view = finder.findRequiredView(source, R.id.ll_taking_pictures, "field 'll_taking_pictures'");
    target.ll_taking_pictures = finder.castView(view, R.id.ll_taking_pictures, "field 'll_taking_pictures'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tv_sample'");
    target.tv_sample = finder.castView(view, R.id.tv_sample, "field 'tv_sample'");
    view = finder.findRequiredView(source, R.id.ll_sample, "field 'll_sample'");
    target.ll_sample = finder.castView(view, R.id.ll_sample, "field 'll_sample'");
    view = finder.findRequiredView(source, R.id.tv_getphoto, "field 'tv_getphoto'");
    target.tv_getphoto = finder.castView(view, R.id.tv_getphoto, "field 'tv_getphoto'");
    view = finder.findRequiredView(source, R.id.ll_getphoto, "field 'll_getphoto'");
    target.ll_getphoto = finder.castView(view, R.id.ll_getphoto, "field 'll_getphoto'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds views. This field list must
   * stay in step with bind, and any field read after unbind is null.
   */
  @Override public void unbind(T target) {
    target.tvPhone1 = null;
    target.rlPhone1 = null;
    target.tvPhone2 = null;
    target.rlPhone2 = null;
    target.tvQq1 = null;
    target.rlQq1 = null;
    target.tvQq2 = null;
    target.rlQq2 = null;
    target.tvWeixin = null;
    target.rlWeixin = null;
    target.ll_phone1 = null;
    target.ll_phone2 = null;
    target.ll_qq1 = null;
    target.ll_qq2 = null;
    target.ll_weixin = null;
    target.tv_taking_pictures = null;
    target.ll_taking_pictures = null;
    target.tv_sample = null;
    target.ll_sample = null;
    target.tv_getphoto = null;
    target.ll_getphoto = null;
  }
}
