/*
 * Binds eighteen views of ApplyCashActivity's layout to its package-visible fields and releases
 * them again. The activity calls ButterKnife.bind(this) in onCreate, which runs bind with the
 * activity as both target and view source, and unbind clears the same fields. Every id is
 * required, so a layout lacking any of them fails inside bind rather than leaving a null field for
 * init to dereference later.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class ApplyCashActivity$$ViewBinder<T extends ApplyCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under source and casts it to the field's declared type. The
   * quoted text names the field in the exception thrown when the id is missing or the view has
   * another type. The pairs are independent, so their order does not matter.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_crash_state, "field 'mTvCrashState'");
    target.mTvCrashState = finder.castView(view, R.id.tv_crash_state, "field 'mTvCrashState'");
    view = finder.findRequiredView(source, R.id.tv_crash_count, "field 'mTvCrashCount'");
    target.mTvCrashCount = finder.castView(view, R.id.tv_crash_count, "field 'mTvCrashCount'");
    view = finder.findRequiredView(source, R.id.btn_how_get, "field 'mBtnHowGet'");
    target.mBtnHowGet = finder.castView(view, R.id.btn_how_get, "field 'mBtnHowGet'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan'");
    target.mTvPlan = finder.castView(view, R.id.tv_plan, "field 'mTvPlan'");
    view = finder.findRequiredView(source, R.id.tv_marry_date, "field 'mTvMarryDate'");
    target.mTvMarryDate = finder.castView(view, R.id.tv_marry_date, "field 'mTvMarryDate'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'mEtCardName'");
    target.mEtCardName = finder.castView(view, R.id.et_card_name, "field 'mEtCardName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'mEtCardNumber'");
    target.mEtCardNumber = finder.castView(view, R.id.et_card_number, "field 'mEtCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_type, "field 'mEtCardType'");
    target.mEtCardType = finder.castView(view, R.id.et_card_type, "field 'mEtCardType'");
    view = finder.findRequiredView(source, R.id.et_card_bank, "field 'mEtCardBank'");
    target.mEtCardBank = finder.castView(view, R.id.et_card_bank, "field 'mEtCardBank'");
    // ll_bank and ll_alipay are the payout containers whose visibility the activity toggles. Both
    // must exist in the layout even though only one is shown at a time.
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'mLlBank'");
    target.mLlBank = finder.castView(view, R.id.ll_bank, "field 'mLlBank'");
    view = finder.findRequiredView(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'");
    target.mEtAlipayAccount = finder.castView(view, R.id.et_alipay_account, "field 'mEtAlipayAccount'");
    view = finder.findRequiredView(source, R.id.et_alipay_name, "field 'mEtAlipayName'");
    target.mEtAlipayName = finder.castView(view, R.id.et_alipay_name, "field 'mEtAlipayName'");
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay'");
    target.mLlAlipay = finder.castView(view, R.id.ll_alipay, "field 'mLlAlipay'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply'");
    target.mBtnApply = finder.castView(view, R.id.btn_apply, "field 'mBtnApply'");
    // The checked id of radio_gp decides which of those two containers is visible.
    view = finder.findRequiredView(source, R.id.radio_gp, "field 'mRadioGp'");
    target.mRadioGp = finder.castView(view, R.id.radio_gp, "field 'mRadioGp'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no references to the released views. Any
   * later access to these fields must expect null.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvCrashState = null;
    target.mTvCrashCount = null;
    target.mBtnHowGet = null;
    target.mTvCity = null;
    target.mTvPlan = null;
    target.mTvMarryDate = null;
    target.mRecyclerView = null;
    target.mEtCardName = null;
    target.mEtCardNumber = null;
    target.mEtCardType = null;
    target.mEtCardBank = null;
    target.mLlBank = null;
    target.mEtAlipayAccount = null;
    target.mEtAlipayName = null;
    target.mLlAlipay = null;
    target.mBtnApply = null;
    target.mRadioGp = null;
  }
}
