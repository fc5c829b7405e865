/*
 * Binds the five views that FragmentNoUsed declares (the coupon list, the empty-state layout with
 * its text and image, and the swipe layout) to an inflated layout, and releases them later. bind
 * resolves each id with findRequiredView, which fails with the quoted field description if the
 * view is absent, then castView converts it to the field's type. unbind nulls the same five fields
 * so no views stay referenced.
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

public class FragmentNoUsed$$ViewBinder<T extends FragmentNoUsed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = finder.castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
  }

  @Override public void unbind(T target) {
    target.lv_coupon = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.scr_service_progress = null;
  }
}
