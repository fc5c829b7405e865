/*
 * Wires the five login form views into Ac_AccountLoginActivity via ButterKnife; bind finds each by
 * id and casts it to the field type, and unbind nulls them again.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_AccountLoginActivity$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_AccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'et_user'");
    target.et_user = finder.castView(view, R.id.et_user, "field 'et_user'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The forgot-password link uses layout id forgetpwd but is stored in field tv_forgetpwd, so
    // the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.forgetpwd, "field 'tv_forgetpwd'");
    target.tv_forgetpwd = finder.castView(view, R.id.forgetpwd, "field 'tv_forgetpwd'");
    view = finder.findRequiredView(source, R.id.tv_phonelogin, "field 'tv_phonelogin'");
    target.tv_phonelogin = finder.castView(view, R.id.tv_phonelogin, "field 'tv_phonelogin'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the views are no longer referenced by the activity.
    target.et_user = null;
    target.et_password = null;
    target.btn_login = null;
    target.tv_forgetpwd = null;
    target.tv_phonelogin = null;
  }
}
