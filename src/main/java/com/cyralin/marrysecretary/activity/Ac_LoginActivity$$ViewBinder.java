/*
 * Copies the login screen's six views from the inflated layout into the activity's package-visible
 * fields, and clears the same six fields again on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

// Generated code from Butter Knife. Do not modify!
public class Ac_LoginActivity$$ViewBinder<T extends Ac_LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type. The quoted description names the
   * field, so a layout without one of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'et_user'");
    target.et_user = finder.castView(view, R.id.et_user, "field 'et_user'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The id and the field name differ here: btn_getverificationcode is stored in bt_verification.
    view = finder.findRequiredView(source, R.id.btn_getverificationcode, "field 'bt_verification'");
    target.bt_verification = finder.castView(view, R.id.btn_getverificationcode, "field 'bt_verification'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view = finder.findRequiredView(source, R.id.tv_account_login, "field 'tv_account_login'");
    target.tv_account_login = finder.castView(view, R.id.tv_account_login, "field 'tv_account_login'");
  }

  /**
   * Drops each reference, so the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_user = null;
    target.et_password = null;
    target.btn_login = null;
    target.bt_verification = null;
    target.tv_register = null;
    target.tv_account_login = null;
  }
}
