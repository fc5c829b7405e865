/*
 * Butter Knife binder for Ac_AppointmentList. bind looks up the tab layout and the view pager by
 * id and assigns them to the target's fields. A missing view fails with the field name in the
 * message. unbind sets both fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_AppointmentList$$ViewBinder<T extends Ac_AppointmentList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_appointment, "field 'tab_appointment'");
    target.tab_appointment = finder.castView(view, R.id.tab_appointment, "field 'tab_appointment'");
    view = finder.findRequiredView(source, R.id.vp_appointment, "field 'vp_appointment'");
    target.vp_appointment = finder.castView(view, R.id.vp_appointment, "field 'vp_appointment'");
  }

  @Override public void unbind(T target) {
    target.tab_appointment = null;
    target.vp_appointment = null;
  }
}
