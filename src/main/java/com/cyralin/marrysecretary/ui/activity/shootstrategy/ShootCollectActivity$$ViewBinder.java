/*
 * Connects ShootCollectActivity's annotated view fields to the views of its inflated layout for
 * ButterKnife. bind looks up each of the thirteen ids in the source and assigns the cast view to
 * the matching field. unbind clears the same thirteen fields. bind must run after the layout is
 * set, because every lookup here is required.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Generic over the activity type, so subclasses of ShootCollectActivity can reuse this binder.
 * Fields are written directly on the target, so they cannot be private.
 */
public class ShootCollectActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.shootstrategy.ShootCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; every find is followed at once by its cast and
    // assignment.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a removed or renamed view shows up at bind time. castView then converts the view
    // to the field's declared type, e.g. RelativeLayout here.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottm'");
    target.mRlBottm = finder.castView(view, R.id.rl_bottom, "field 'mRlBottm'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_bottom_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
    // mViewPager must be bound before the activity sets its adapter and page listener in initView.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_text_1, "field 'mTvText1'");
    target.mTvText1 = finder.castView(view, R.id.tv_text_1, "field 'mTvText1'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
    target.mTvPage = finder.castView(view, R.id.tv_page, "field 'mTvPage'");
    view = finder.findRequiredView(source, R.id.iv_is_select, "field 'mIvIsSelect'");
    target.mIvIsSelect = finder.castView(view, R.id.iv_is_select, "field 'mIvIsSelect'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views. The order mirrors
    // bind, but no step depends on another.
    target.mRlBottm = null;
    target.mAppBarLayout = null;
    target.mTvRight = null;
    target.mTvSelectCount = null;
    target.mViewPager = null;
    target.mTv1 = null;
    target.mTvText1 = null;
    target.mTvPage = null;
    target.mIvIsSelect = null;
    target.mTvCollect = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
  }
}
