/*
 * Copies FragmentStore's five views, the store list, the swipe layout, the empty-state container,
 * the tv_goto text and the empty icon, from its layout into the fragment's fields, and clears them
 * in unbind. bind is reached through ButterKnife.bind in FragmentStore.onCreateView. It must run
 * before that method touches img_empty or sets any listener. A missing id or a wrong widget class
 * makes binding fail at that field.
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

public class FragmentStore$$ViewBinder<T extends FragmentStore> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The lookups run in the same order as the fields. An error names the first field that failed,
    // and any fields after it stay unset.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = (ListView) finder.castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = (View) finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = (CustomSwipeRefreshLayout) finder.castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = (LinearLayout) finder.castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    // tv_goto is bound as a TextView and later receives a click listener in FragmentStore.
    view = (View) finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = (TextView) finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
    view = (View) finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = (ImageView) finder.castView(view, R.id.img_empty, "field 'img_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_all_order = null;
    target.scr_service_progress = null;
    target.ll_no_collection = null;
    target.tv_goto = null;
    target.img_empty = null;
  }
}
