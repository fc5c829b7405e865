/*
 * Copies fourteen views from the inflated layout into the activity's fields after the layout is
 * set, and clears those same fields on unbind. Each lookup goes through findRequiredView, so a
 * missing id fails binding at once rather than leaving a field null.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Holds no state of its own. Every field it touches lives on the target activity, which is why
 * those fields are package-private rather than private.
 */
public class ViewPagerActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.shootstrategy.ViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first looked up as a plain View and then cast to the field's declared type. A
   * layout that uses a different widget class for an id fails at the cast, and the field
   * description in the message names which field broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottm'");
    target.mRlBottm = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'mRlBottm'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_bottom_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = (TextView) finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = (TextView) finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_text_1, "field 'mTvText1'");
    target.mTvText1 = (TextView) finder.castView(view, R.id.tv_text_1, "field 'mTvText1'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
    target.mTvPage = (TextView) finder.castView(view, R.id.tv_page, "field 'mTvPage'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view = finder.findRequiredView(source, R.id.iv_is_select, "field 'mIvIsSelect'");
    target.mIvIsSelect = (ImageView) finder.castView(view, R.id.iv_is_select, "field 'mIvIsSelect'");
    view = finder.findRequiredView(source, R.id.ll_des, "field 'mLlDes'");
    target.mLlDes = (LinearLayout) finder.castView(view, R.id.ll_des, "field 'mLlDes'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
  }

  /**
   * Nulls exactly the fields set in bind, in the same order, so the activity holds no view
   * references after unbinding. A field added to bind must also be added here.
   */
  @Override
  public void unbind(T target) {
    target.mRlBottm = null;
    target.mAppBarLayout = null;
    target.mTvRight = null;
    target.mTvSelectCount = null;
    target.mViewPager = null;
    target.mTv1 = null;
    target.mTvText1 = null;
    target.mTvPage = null;
    target.mTvCollect = null;
    target.mIvIsSelect = null;
    target.mLlDes = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
  }
}
