/*
 * Copies ten views from the activity's layout into its view fields, and clears them again. bind
 * looks up each id in the source with findRequiredView, then castView converts the view to the
 * type of the matching field. unbind sets every one of those fields back to null. bind must run
 * after the layout is set and before any of the fields is used.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Typed on the activity, so the binder can assign the activity's package-visible fields directly.
 */
public class Ac_VipPrivlege$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.mall.Ac_VipPrivlege> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds one required view by id and casts it to the declared type of its
    // field. The quoted text only names that field in a failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar'");
    target.mTvCalendar = finder.castView(view, R.id.tv_calendar, "field 'mTvCalendar'");
    view = finder.findRequiredView(source, R.id.rl_calendar, "field 'mRlCalendar'");
    target.mRlCalendar = finder.castView(view, R.id.rl_calendar, "field 'mRlCalendar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat'");
    target.mTvWechat = finder.castView(view, R.id.tv_wechat, "field 'mTvWechat'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat'");
    target.mRlWechat = finder.castView(view, R.id.rl_wechat, "field 'mRlWechat'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the same ten fields that bind filled leaves the activity holding no references to
    // the released views.
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mTvDescribe = null;
    target.mTvCalendar = null;
    target.mRlCalendar = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvWechat = null;
    target.mRlWechat = null;
    target.mTvSubmit = null;
  }
}
