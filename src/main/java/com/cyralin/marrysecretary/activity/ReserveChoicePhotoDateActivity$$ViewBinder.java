/*
 * Fills the activity's fifteen view fields from a view hierarchy and clears them again, acting as
 * the ButterKnife binder for ReserveChoicePhotoDateActivity. ButterKnife.bind on the activity
 * reaches bind, which looks up each id in the given source, casts the view it finds to the field's
 * declared type and stores it on the target. unbind later sets the same fields back to null. bind
 * must run before the activity touches any of these fields, and both methods must stay in step
 * with the activity's @Bind list.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly; the
 * class name follows ButterKnife's naming so the library can find this binder for that activity.
 */
public class ReserveChoicePhotoDateActivity$$ViewBinder<T extends ReserveChoicePhotoDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so a missing view fails the lookup and the quoted field text labels
   * that failure; the single view variable is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.hour_1, "field 'hour_1'");
    target.hour_1 = finder.castView(view, R.id.hour_1, "field 'hour_1'");
    view = finder.findRequiredView(source, R.id.hour_2, "field 'hour_2'");
    target.hour_2 = finder.castView(view, R.id.hour_2, "field 'hour_2'");
    view = finder.findRequiredView(source, R.id.hour_3, "field 'hour_3'");
    target.hour_3 = finder.castView(view, R.id.hour_3, "field 'hour_3'");
    view = finder.findRequiredView(source, R.id.hour_4, "field 'hour_4'");
    target.hour_4 = finder.castView(view, R.id.hour_4, "field 'hour_4'");
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
  }

  /**
   * Nulls exactly the fields set in bind so the activity drops its view references; any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.hour_3 = null;
    target.hour_4 = null;
    target.text_toast = null;
    target.tv_onlinebooking = null;
    target.rl_onlinebooking = null;
  }
}
