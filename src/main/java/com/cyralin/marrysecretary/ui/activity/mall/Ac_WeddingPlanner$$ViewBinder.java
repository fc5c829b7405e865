/*
 * Generated ButterKnife binder for the wedding planner form. bind finds six required views by id
 * in the source and casts each into the target's field, and unbind sets those six fields back to
 * null.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_WeddingPlanner$$ViewBinder<T extends Ac_WeddingPlanner> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, which ends binding
   * before later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id tv_marry_date is bound to the field mTvMarryDate, so the id and field names differ
    // here, unlike the other five.
    view = finder.findRequiredView(source, R.id.tv_marry_date, "field 'mTvMarryDate'");
    target.mTvMarryDate = finder.castView(view, R.id.tv_marry_date, "field 'mTvMarryDate'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edt_phone_number'");
    target.edt_phone_number = finder.castView(view, R.id.edt_phone_number, "field 'edt_phone_number'");
    view = finder.findRequiredView(source, R.id.edt_weixin_number, "field 'edt_weixin_number'");
    target.edt_weixin_number = finder.castView(view, R.id.edt_weixin_number, "field 'edt_weixin_number'");
    view = finder.findRequiredView(source, R.id.gv_wedding, "field 'gv_wedding'");
    target.gv_wedding = finder.castView(view, R.id.gv_wedding, "field 'gv_wedding'");
  }

  @Override public void unbind(T target) {
    target.mTvMarryDate = null;
    target.tv_success = null;
    target.edt_name = null;
    target.edt_phone_number = null;
    target.edt_weixin_number = null;
    target.gv_wedding = null;
  }
}
