/*
 * Binds the five view fields of Ac_Voucher when ButterKnife.bind is called on that activity. Each
 * id is looked up in the source as a required view and cast to the field's type, and unbind sets
 * every field back to null. The quoted field name labels the error reported when a view is absent.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Voucher$$ViewBinder<T extends Ac_Voucher> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = finder.castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  /**
   * After unbind the activity's view fields are null, so they must not be used later.
   */
  @Override public void unbind(T target) {
    target.lv_coupon = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.tv_goto = null;
  }
}
