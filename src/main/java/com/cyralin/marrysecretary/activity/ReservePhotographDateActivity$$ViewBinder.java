/*
 * Connects the twelve view fields of ReservePhotographDateActivity to the views of its layout, and
 * releases them again. bind looks up each view by resource id in source through the ButterKnife
 * finder and casts it to the field's type. unbind clears the same fields. bind has to run after
 * the layout is set and before the activity touches any of these fields.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class ReservePhotographDateActivity$$ViewBinder<T extends ReservePhotographDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every field. findRequiredView searches source for the id
   * and fails with the quoted field text if the view is absent. castView then converts the view to
   * the declared field type. A layout missing any of these ids therefore stops binding at that
   * field, and the later fields stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.icon_onlinebooking, "field 'icon_onlinebooking'");
    target.icon_onlinebooking = finder.castView(view, R.id.icon_onlinebooking, "field 'icon_onlinebooking'");
  }

  /**
   * Sets every field that bind filled back to null, so the target holds no view references
   * afterwards. It reads nothing from the views.
   */
  @Override public void unbind(T target) {
    target.text_toast = null;
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.rl_onlinebooking = null;
    target.tv_onlinebooking = null;
    target.icon_onlinebooking = null;
  }
}
