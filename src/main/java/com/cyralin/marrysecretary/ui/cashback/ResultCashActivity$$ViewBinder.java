/*
 * Copies views out of the ResultCashActivity layout into its fields, and clears those fields
 * again. bind goes through the ids in a fixed sequence. For each one it finds the view in the
 * source and casts it to the field's declared type. unbind nulls the same twenty-one fields.
 * ButterKnife.bind(this) in the activity's onCreate drives bind, and it does so before any of
 * these fields are read.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * The bound type parameter lets one binder serve ResultCashActivity and its subclasses. It only
 * assigns fields declared there, and those fields must not be private for these direct assignments
 * to compile.
 */
public class ResultCashActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.cashback.ResultCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When binding an activity, source is the activity itself. Every lookup here is required: a
   * missing id makes findRequiredView fail with a message that quotes the field description
   * string. Binding stops at the first missing id, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. It only carries the found view from findRequiredView to castView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_crash_state, "field 'mTvCrashState'");
    target.mTvCrashState = (TextView) finder.castView(view, R.id.tv_crash_state, "field 'mTvCrashState'");
    view = (View) finder.findRequiredView(source, R.id.tv_crash_count, "field 'mTvCrashCount'");
    target.mTvCrashCount = (TextView) finder.castView(view, R.id.tv_crash_count, "field 'mTvCrashCount'");
    view = (View) finder.findRequiredView(source, R.id.btn_how_get, "field 'mBtnHowGet'");
    target.mBtnHowGet = (Button) finder.castView(view, R.id.btn_how_get, "field 'mBtnHowGet'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = (View) finder.findRequiredView(source, R.id.tv_state_click, "field 'mTvStateClick'");
    target.mTvStateClick = (TextView) finder.castView(view, R.id.tv_state_click, "field 'mTvStateClick'");
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = (View) finder.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan'");
    target.mTvPlan = (TextView) finder.castView(view, R.id.tv_plan, "field 'mTvPlan'");
    view = (View) finder.findRequiredView(source, R.id.tv_marry_date, "field 'mTvMarryDate'");
    target.mTvMarryDate = (TextView) finder.castView(view, R.id.tv_marry_date, "field 'mTvMarryDate'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_money_describe, "field 'mTvMoneyDescribe'");
    target.mTvMoneyDescribe = (TextView) finder.castView(view, R.id.tv_money_describe, "field 'mTvMoneyDescribe'");
    // The four card fields and the two Alipay fields are typed TextView. castView accepts any view
    // with these ids that is a TextView or a subclass of one. A view of another type fails with
    // the field description in the message.
    view = (View) finder.findRequiredView(source, R.id.et_card_name, "field 'mEtCardName'");
    target.mEtCardName = (TextView) finder.castView(view, R.id.et_card_name, "field 'mEtCardName'");
    view = (View) finder.findRequiredView(source, R.id.et_card_number, "field 'mEtCardNumber'");
    target.mEtCardNumber = (TextView) finder.castView(view, R.id.et_card_number, "field 'mEtCardNumber'");
    view = (View) finder.findRequiredView(source, R.id.et_card_type, "field 'mEtCardType'");
    target.mEtCardType = (TextView) finder.castView(view, R.id.et_card_type, "field 'mEtCardType'");
    view = (View) finder.findRequiredView(source, R.id.et_card_bank, "field 'mEtCardBank'");
    target.mEtCardBank = (TextView) finder.castView(view, R.id.et_card_bank, "field 'mEtCardBank'");
    view = (View) finder.findRequiredView(source, R.id.ll_bank, "field 'mLlBank'");
    target.mLlBank = (LinearLayout) finder.castView(view, R.id.ll_bank, "field 'mLlBank'");
    view = (View) finder.findRequiredView(source, R.id.et_alipay_name, "field 'mEtAlipayName'");
    target.mEtAlipayName = (TextView) finder.castView(view, R.id.et_alipay_name, "field 'mEtAlipayName'");
    view = (View) finder.findRequiredView(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'");
    target.mEtAlipayAccount = (TextView) finder.castView(view, R.id.et_alipay_account, "field 'mEtAlipayAccount'");
    view = (View) finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay'");
    target.mLlAlipay = (LinearLayout) finder.castView(view, R.id.ll_alipay, "field 'mLlAlipay'");
    // The cast is checked against the actual view class. The view with this id must therefore be a
    // FrameLayout or a subclass of it, or binding fails here.
    view = (View) finder.findRequiredView(source, R.id.ll_state, "field 'mLlState'");
    target.mLlState = (FrameLayout) finder.castView(view, R.id.ll_state, "field 'mLlState'");
    view = (View) finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply'");
    target.mBtnApply = (Button) finder.castView(view, R.id.btn_apply, "field 'mBtnApply'");
  }

  /**
   * Nulls each field that bind set, in the same order, so the activity stops referencing its
   * views. Any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvCrashState = null;
    target.mTvCrashCount = null;
    target.mBtnHowGet = null;
    target.mTvState = null;
    target.mTvStateClick = null;
    target.mTvCity = null;
    target.mTvPlan = null;
    target.mTvMarryDate = null;
    target.mRecyclerView = null;
    target.mTvMoneyDescribe = null;
    target.mEtCardName = null;
    target.mEtCardNumber = null;
    target.mEtCardType = null;
    target.mEtCardBank = null;
    target.mLlBank = null;
    target.mEtAlipayName = null;
    target.mEtAlipayAccount = null;
    target.mLlAlipay = null;
    target.mLlState = null;
    target.mBtnApply = null;
  }
}
