/*
 * Connects a CalendarWorkFragment's month navigation views, view flipper and swipe-refresh layout
 * to views in its layout: bind finds each by resource id and stores it in the fragment's field,
 * and unbind clears those fields, so the fields are only usable between the two calls.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class CalendarWorkFragment$$ViewBinder<T extends CalendarWorkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a string naming the target field, so a missing view or wrong view type is
   * reported against that field; castView casts to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prevMonth, "field 'mPrevMonth'");
    target.mPrevMonth = finder.castView(view, R.id.prevMonth, "field 'mPrevMonth'");
    view = finder.findRequiredView(source, R.id.currentMonth, "field 'mCurrentMonth'");
    target.mCurrentMonth = finder.castView(view, R.id.currentMonth, "field 'mCurrentMonth'");
    view = finder.findRequiredView(source, R.id.nextMonth, "field 'mNextMonth'");
    target.mNextMonth = finder.castView(view, R.id.nextMonth, "field 'mNextMonth'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewFlipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears the same five fields bind set; they stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mPrevMonth = null;
    target.mCurrentMonth = null;
    target.mNextMonth = null;
    target.mViewFlipper = null;
    target.mSwipeRefreshLayout = null;
  }
}
