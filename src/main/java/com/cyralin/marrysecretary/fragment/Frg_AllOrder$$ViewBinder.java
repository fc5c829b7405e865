/*
 * Copies six views of the Frg_AllOrder layout into the fragment's fields and clears them again.
 * bind looks up each id in source through ButterKnife's Finder, casts the view to the field's
 * declared type and stores it. unbind sets the same six fields back to null, so the fragment stops
 * holding those views.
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

public class Frg_AllOrder$$ViewBinder<T extends com.cyralin.marrysecretary.fragment.Frg_AllOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view is
   * not of the field's type. In either case the quoted string names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = (ListView) finder.castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = (CustomSwipeRefreshLayout) finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = (LinearLayout) finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = (ImageView) finder.castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = (TextView) finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  /**
   * This must clear exactly the fields that bind sets. A field added to bind but left out here
   * would keep pointing at its old view.
   */
  @Override public void unbind(T target) {
    target.lv_all_order = null;
    target.scr_service_progress = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.tv_goto = null;
  }
}
