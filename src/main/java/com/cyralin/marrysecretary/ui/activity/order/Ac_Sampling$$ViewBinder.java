/*
 * Attaches the views of Ac_Sampling to its fields: the month title, the previous and next arrows,
 * the ViewFlipper that holds the calendar grid, and the explanation text. Each field gets the view
 * with the matching id, cast to the field's type. unbind sets all five fields back to null, so the
 * activity holds no views after unbinding.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Sampling$$ViewBinder<T extends Ac_Sampling> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without one of these ids makes binding fail at this lookup, with the description
    // naming the missing field.
    view = finder.findRequiredView(source, R.id.currentMonth, "field 'currentMonth'");
    target.currentMonth = finder.castView(view, R.id.currentMonth, "field 'currentMonth'");
    view = finder.findRequiredView(source, R.id.prevMonth, "field 'prevMonth'");
    target.prevMonth = finder.castView(view, R.id.prevMonth, "field 'prevMonth'");
    view = finder.findRequiredView(source, R.id.nextMonth, "field 'nextMonth'");
    target.nextMonth = finder.castView(view, R.id.nextMonth, "field 'nextMonth'");
    view = finder.findRequiredView(source, R.id.flipper, "field 'flipper'");
    target.flipper = finder.castView(view, R.id.flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.tv_explain, "field 'tv_explain'");
  }

  @Override public void unbind(T target) {
    target.currentMonth = null;
    target.prevMonth = null;
    target.nextMonth = null;
    target.flipper = null;
    target.tv_explain = null;
  }
}
