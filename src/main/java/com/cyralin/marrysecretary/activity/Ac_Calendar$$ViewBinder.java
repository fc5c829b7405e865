/*
 * Butter Knife binder for Ac_Calendar. bind looks up the current-date text, the range text, the
 * CalendarView and the confirm button by id. It casts each one into the target's field, and a
 * missing view fails with the field name in the message. unbind sets all four fields to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Calendar$$ViewBinder<T extends Ac_Calendar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_date, "field 'mTvCurrentDate'");
    target.mTvCurrentDate = finder.castView(view, R.id.tv_current_date, "field 'mTvCurrentDate'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
    target.mTvRange = finder.castView(view, R.id.tv_range, "field 'mTvRange'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
  }

  @Override public void unbind(T target) {
    target.mTvCurrentDate = null;
    target.mTvRange = null;
    target.mCalendarView = null;
    target.mBtnConfirm = null;
  }
}
