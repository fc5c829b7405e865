/*
 * Copies the six views of Frg_DeliveredOrder's layout into the fragment's fields and later clears
 * them. bind looks up each id in the source view and casts it to the field's type, and unbind sets
 * every field back to null.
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

/**
 * The binder writes the fragment's fields directly, which is why those fields are declared without
 * private and the binder sits in the same package.
 */
public class Frg_DeliveredOrder$$ViewBinder<T extends Frg_DeliveredOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these six ids cannot be bound. castView applies the type of the target field.
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = finder.castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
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
   * After this the fragment holds no references to the old views, and a later bind fills the
   * fields again.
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
