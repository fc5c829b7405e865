/*
 * Binds the eight views of the free-design screen into the fields of an Ac_Design instance and
 * releases them again. bind looks up each view by resource id in the given source and casts it to
 * the field's declared type. The quoted field name is passed along so that a lookup or cast
 * failure can name the field involved. unbind sets every field assigned in bind back to null, so
 * the target no longer holds those views.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Design$$ViewBinder<T extends Ac_Design> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the layout, so a missing view is reported at bind time rather than as a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edt_phone_number'");
    target.edt_phone_number = finder.castView(view, R.id.edt_phone_number, "field 'edt_phone_number'");
    view = finder.findRequiredView(source, R.id.edt_weixin_number, "field 'edt_weixin_number'");
    target.edt_weixin_number = finder.castView(view, R.id.edt_weixin_number, "field 'edt_weixin_number'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_other, "field 'mBtnOther'");
    target.mBtnOther = finder.castView(view, R.id.btn_other, "field 'mBtnOther'");
    view = finder.findRequiredView(source, R.id.tv_marry_date, "field 'mTvMarryDate'");
    target.mTvMarryDate = finder.castView(view, R.id.tv_marry_date, "field 'mTvMarryDate'");
    view = finder.findRequiredView(source, R.id.rl_marry_date, "field 'mRlMarryDate'");
    target.mRlMarryDate = finder.castView(view, R.id.rl_marry_date, "field 'mRlMarryDate'");
  }

  @Override
  public void unbind(T target) {
    // Each assignment here mirrors one in bind; a field added to bind needs a matching line here.
    target.edt_name = null;
    target.edt_phone_number = null;
    target.edt_weixin_number = null;
    target.tv_success = null;
    target.mViewPager = null;
    target.mBtnOther = null;
    target.mTvMarryDate = null;
    target.mRlMarryDate = null;
  }
}
