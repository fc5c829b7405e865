/*
 * Looks up seven required views in the source by resource ID, casts each to its field's declared
 * type and stores it on an Ac_CompileAddress target. unbind nulls the same seven fields so the
 * activity drops its view references.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CompileAddress$$ViewBinder<T extends Ac_CompileAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so binding fails here if the layout lacks any of these IDs, rather
   * than leaving a field null. The quoted description names the field in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'");
    target.mTvSelected = finder.castView(view, R.id.tv_selected, "field 'mTvSelected'");
    view = finder.findRequiredView(source, R.id.rl_set_default, "field 'mRlSetDefault'");
    target.mRlSetDefault = finder.castView(view, R.id.rl_set_default, "field 'mRlSetDefault'");
    view = finder.findRequiredView(source, R.id.edt_true_name, "field 'edt_true_name'");
    target.edt_true_name = finder.castView(view, R.id.edt_true_name, "field 'edt_true_name'");
    view = finder.findRequiredView(source, R.id.edt_mob_phone, "field 'edt_mob_phone'");
    target.edt_mob_phone = finder.castView(view, R.id.edt_mob_phone, "field 'edt_mob_phone'");
    view = finder.findRequiredView(source, R.id.tv_area_info, "field 'tv_area_info'");
    target.tv_area_info = finder.castView(view, R.id.tv_area_info, "field 'tv_area_info'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order; after this those fields read null.
   */
  @Override
  public void unbind(T target) {
    target.mTvSelected = null;
    target.mRlSetDefault = null;
    target.edt_true_name = null;
    target.edt_mob_phone = null;
    target.tv_area_info = null;
    target.tv_address = null;
    target.tv_success = null;
  }
}
