/*
 * Fills the eleven view fields of a TopHolder, the header row of the product list, from that row's
 * item view, and clears them on unbind. The holder's constructor triggers bind, so every field is
 * set before topHolderbindPosition reads it. The pager, indicator, four headline texts, flipper,
 * headline strip and subject image all come from the inflated top layout.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MarryProductFragment$TopHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.MarryProductFragment.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order. The first id missing from the item layout aborts binding with an
    // exception naming that field, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewFlipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    target.mLlMarryHot = finder.castView(view, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    view = finder.findRequiredView(source, R.id.front_view, "field 'mFrontView'");
    target.mFrontView = finder.castView(view, R.id.front_view, "field 'mFrontView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.sdv_subject, "field 'mSdvSubject'");
    target.mSdvSubject = finder.castView(view, R.id.sdv_subject, "field 'mSdvSubject'");
  }

  /**
   * Nulls each field so the holder no longer references its views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicatorLayout = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mViewFlipper = null;
    target.mLlMarryHot = null;
    target.mFrontView = null;
    target.mTvTitle = null;
    target.mSdvSubject = null;
  }
}
