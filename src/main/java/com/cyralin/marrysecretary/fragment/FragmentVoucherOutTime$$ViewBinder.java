/*
 * Binds and releases the five views that FragmentVoucherOutTime uses. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same five fields back to null. The fragment's ButterKnife.bind(this,
 * rootView) call is what runs bind, so the fields can only be used after it. The quoted string
 * names the field and appears in the finder's error if the layout lacks that id.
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

public class FragmentVoucherOutTime$$ViewBinder<T extends FragmentVoucherOutTime> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id lv_coupon fills the field lv_cdkey even though the names differ, so renaming
    // either side means changing both this id and the fragment's @Bind.
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_cdkey'");
    target.lv_cdkey = finder.castView(view, R.id.lv_coupon, "field 'lv_cdkey'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = finder.castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
  }

  /**
   * Clears the references to the views. If the fragment touches any of these fields after this has
   * run, it gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.lv_cdkey = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.scr_service_progress = null;
  }
}
