/*
 * Copies the five views FragmentOutTime uses from its inflated layout into the fragment's
 * package-private fields in bind, and sets those same fields back to null in unbind. bind is
 * reached through ButterKnife.bind in FragmentOutTime.onCreateView. Each lookup is required, so a
 * layout without one of these ids stops binding with an error at that lookup. Code that reads the
 * fields after unbind gets null.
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

public class FragmentOutTime$$ViewBinder<T extends FragmentOutTime> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local holds each looked-up view in turn. castView then checks it against the field's
    // widget type, so an id that points at a different widget class fails with the quoted field
    // name in the message.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = (ListView) finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = (LinearLayout) finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = (ImageView) finder.castView(view, R.id.img_empty, "field 'img_empty'");
    // The stored view must be CustomSwipeRefreshLayout or a subclass, not a plain
    // SwipeRefreshLayout.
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
