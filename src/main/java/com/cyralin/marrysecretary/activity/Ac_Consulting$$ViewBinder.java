/*
 * Finds the four required views of Ac_Consulting by resource ID, casts each to its field type and
 * assigns it to the target. unbind sets the same four fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Consulting$$ViewBinder<T extends Ac_Consulting> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing ID fails binding here, and the error names the field from the description string.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_submit_message, "field 'll_submit_message'");
    target.ll_submit_message = finder.castView(view, R.id.ll_submit_message, "field 'll_submit_message'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.ed_phone_number, "field 'ed_phone_number'");
    target.ed_phone_number = finder.castView(view, R.id.ed_phone_number, "field 'ed_phone_number'");
    view = finder.findRequiredView(source, R.id.ed_weixin, "field 'ed_weixin'");
    target.ed_weixin = finder.castView(view, R.id.ed_weixin, "field 'ed_weixin'");
  }

  @Override
  public void unbind(T target) {
    target.ll_submit_message = null;
    target.ed_name = null;
    target.ed_phone_number = null;
    target.ed_weixin = null;
  }
}
