/*
 * Copies FragmentUsedOrder's views from its layout into the fragment's fields in bind, and nulls
 * them in unbind. The five ids match FragmentOutTime's binder, because both fragments inflate
 * frg_vucher_order. FragmentUsedOrder.onCreateView reaches bind through ButterKnife.bind, which
 * must run before tv_content or img_empty are used. Any missing id or wrong widget type makes
 * binding fail at that field.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

public class FragmentUsedOrder$$ViewBinder<T extends FragmentUsedOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each id is looked up as required and then cast to the field's declared type, so no field is
    // set to null by bind.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = (ListView) finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = (LinearLayout) finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = (ImageView) finder.castView(view, R.id.img_empty, "field 'img_empty'");
    // The swipe layout is looked up last. If an earlier lookup fails, this field stays unset.
    view = (View) finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = (CustomSwipeRefreshLayout) finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
  }

  @Override
  public void unbind(T target) {
    target.lv_coupon = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.scr_service_progress = null;
  }
}
