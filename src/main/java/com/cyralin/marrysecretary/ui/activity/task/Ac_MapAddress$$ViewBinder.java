/*
 * Binds Ac_MapAddress's four annotated view fields and clears them again. bind looks up each view
 * by resource id in source and casts it into the matching field. unbind nulls the same four
 * fields.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_MapAddress$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_MapAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the quoted field when the id is absent from
   * source. castView then gives the view the field's declared type, such as AutoCompleteTextView
   * for edt_poi_search.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_poi_search, "field 'edt_poi_search'");
    target.edt_poi_search = finder.castView(view, R.id.edt_poi_search, "field 'edt_poi_search'");
    view = finder.findRequiredView(source, R.id.location_tips, "field 'location_tips'");
    target.location_tips = finder.castView(view, R.id.location_tips, "field 'location_tips'");
    view = finder.findRequiredView(source, R.id.lv_keywords, "field 'lv_keywords'");
    target.lv_keywords = finder.castView(view, R.id.lv_keywords, "field 'lv_keywords'");
    view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
    target.image_content = finder.castView(view, R.id.image_content, "field 'image_content'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.edt_poi_search = null;
    target.location_tips = null;
    target.lv_keywords = null;
    target.image_content = null;
  }
}
