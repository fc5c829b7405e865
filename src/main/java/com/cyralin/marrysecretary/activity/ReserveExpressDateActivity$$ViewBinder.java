/*
 * Binds the views of ReserveExpressDateActivity's layout into the activity's fields, and clears
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * type and assigns it. The description string passed with each lookup names the field in any error
 * the finder reports. unbind sets the same fields back to null, so the activity must not use them
 * after that call until bind runs again.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Generic over the activity type so that subclasses can reuse it; it assigns the fields directly,
 * so they must stay non-private in the same package.
 */
public class ReserveExpressDateActivity$$ViewBinder<T extends com.cyralin.marrysecretary.activity.ReserveExpressDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; only the cast result is kept on the target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = (ImageView) finder.castView(view, R.id.year_1, "field 'year_1'");
    view = (View) finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = (ImageView) finder.castView(view, R.id.year_2, "field 'year_2'");
    view = (View) finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = (ImageView) finder.castView(view, R.id.year_3, "field 'year_3'");
    view = (View) finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = (ImageView) finder.castView(view, R.id.year_4, "field 'year_4'");
    view = (View) finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = (ImageView) finder.castView(view, R.id.day_1, "field 'day_1'");
    view = (View) finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = (ImageView) finder.castView(view, R.id.day_2, "field 'day_2'");
    view = (View) finder.findRequiredView(source, R.id.hour_1, "field 'hour_1'");
    target.hour_1 = (ImageView) finder.castView(view, R.id.hour_1, "field 'hour_1'");
    view = (View) finder.findRequiredView(source, R.id.hour_2, "field 'hour_2'");
    target.hour_2 = (ImageView) finder.castView(view, R.id.hour_2, "field 'hour_2'");
    view = (View) finder.findRequiredView(source, R.id.hour_3, "field 'hour_3'");
    target.hour_3 = (ImageView) finder.castView(view, R.id.hour_3, "field 'hour_3'");
    view = (View) finder.findRequiredView(source, R.id.hour_4, "field 'hour_4'");
    target.hour_4 = (ImageView) finder.castView(view, R.id.hour_4, "field 'hour_4'");
    view = (View) finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = (ImageView) finder.castView(view, R.id.month_1, "field 'month_1'");
    view = (View) finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = (ImageView) finder.castView(view, R.id.month_2, "field 'month_2'");
    // The two views after the digit images are cast to TextView and RelativeLayout, so changing
    // their type in the layout needs a matching change here and in the field.
    view = (View) finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = (TextView) finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = (View) finder.findRequiredView(source, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
    target.rl_pick_up_details = (RelativeLayout) finder.castView(view, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fourteen fields set in bind, one for one, so that the activity no longer holds
    // references to the views.
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.hour_3 = null;
    target.hour_4 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.text_toast = null;
    target.rl_pick_up_details = null;
  }
}
