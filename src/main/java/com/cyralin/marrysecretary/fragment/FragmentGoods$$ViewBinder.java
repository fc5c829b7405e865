/*
 * Binds the six views that FragmentGoods declares (the list, the swipe layout, and the empty-state
 * layout with its button, text and image) to the views of an inflated layout, and releases them
 * again. bind resolves each id with findRequiredView, which fails with the quoted field
 * description when the view is absent, and castView converts it to the field's type. unbind nulls
 * all six fields.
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

public class FragmentGoods$$ViewBinder<T extends FragmentGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = finder.castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = finder.castView(view, R.id.img_empty, "field 'img_empty'");
  }

  /**
   * Called when the binding is undone; after this the fragment's view fields must not be used
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.lv_all_order = null;
    target.scr_service_progress = null;
    target.ll_no_collection = null;
    target.tv_goto = null;
    target.tv_content = null;
    target.img_empty = null;
  }
}
