/*
 * Binds the six register-screen widgets of an Ac_Register onto its fields by resource id, and
 * unbind clears them again. bind has to run before the activity touches those fields. Every lookup
 * is required, so a layout missing any of these ids makes bind fail instead of leaving a field
 * null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Register$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_Register> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id in source, then cast it to the field's
    // declared type. The quoted description names the field in the error if either step fails.
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'bt_complete'");
    target.bt_complete = finder.castView(view, R.id.bt_complete, "field 'bt_complete'");
    view = finder.findRequiredView(source, R.id.bt_verification, "field 'bt_verification'");
    target.bt_verification = finder.castView(view, R.id.bt_verification, "field 'bt_verification'");
    view = finder.findRequiredView(source, R.id.ed_phoneNum, "field 'ed_phoneNum'");
    target.ed_phoneNum = finder.castView(view, R.id.ed_phoneNum, "field 'ed_phoneNum'");
    view = finder.findRequiredView(source, R.id.ed_verification, "field 'ed_verification'");
    target.ed_verification = finder.castView(view, R.id.ed_verification, "field 'ed_verification'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'ed_password'");
    target.ed_password = finder.castView(view, R.id.ed_password, "field 'ed_password'");
    view = finder.findRequiredView(source, R.id.ed_rePassword, "field 'ed_rePassword'");
    target.ed_rePassword = finder.castView(view, R.id.ed_rePassword, "field 'ed_rePassword'");
  }

  /**
   * Clears exactly the six fields bind set, in the same order, so the target keeps no reference to
   * these views afterwards.
   */
  @Override public void unbind(T target) {
    target.bt_complete = null;
    target.bt_verification = null;
    target.ed_phoneNum = null;
    target.ed_verification = null;
    target.ed_password = null;
    target.ed_rePassword = null;
  }
}
