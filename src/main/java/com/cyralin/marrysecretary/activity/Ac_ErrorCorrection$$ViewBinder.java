/*
 * Binds the feedback text field and submit layout of Ac_ErrorCorrection by resource ID onto the
 * target; unbind sets both fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ErrorCorrection$$ViewBinder<T extends Ac_ErrorCorrection> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_back_content, "field 'edt_back_content'");
    target.edt_back_content = finder.castView(view, R.id.edt_back_content, "field 'edt_back_content'");
    view = finder.findRequiredView(source, R.id.lay_submit, "field 'lay_submit'");
    target.lay_submit = finder.castView(view, R.id.lay_submit, "field 'lay_submit'");
  }

  @Override
  public void unbind(T target) {
    target.edt_back_content = null;
    target.lay_submit = null;
  }
}
