/*
 * Connects each view field of a CameraInfoActivity to its view in a layout hierarchy and later
 * drops those references. bind looks up each id through the supplied finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same sixteen fields back to
 * null.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * The type bound lets the binder assign the activity's fields directly. Those fields have no
 * access modifier, so this class must stay in the same package as the activity.
 */
public class CameraInfoActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.camera.CameraInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast.
    View view;
    // findRequiredView throws if the id is absent from the source hierarchy. The quoted field
    // description is used in that error message, so each binding fails loudly rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
    // castView casts to the type of the receiving field, here SimpleDraweeView, and reports a type
    // mismatch using the same field description.
    target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
    target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
    view = finder.findRequiredView(source, R.id.tv_satisfaction, "field 'mTvSatisfaction'");
    target.mTvSatisfaction = finder.castView(view, R.id.tv_satisfaction, "field 'mTvSatisfaction'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    // The fragment container bound here is the view whose id the activity uses for every fragment
    // replace.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.tv_call, "field 'mTvCall'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Nulling every bound field releases the activity's references to the views. Any use of these
   * fields after unbind sees null.
   */
  @Override
  public void unbind(final T target) {
    target.mSdv = null;
    target.mSdvAvatar = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mTvAttention = null;
    target.mBtnAttention = null;
    target.mTvSatisfaction = null;
    target.mTvDescribe = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mRadioGroup = null;
    target.mAppBar = null;
    target.mFragmentContainer = null;
    target.mTvPrice = null;
    target.mTvCall = null;
    target.mLlBottom = null;
  }
}
