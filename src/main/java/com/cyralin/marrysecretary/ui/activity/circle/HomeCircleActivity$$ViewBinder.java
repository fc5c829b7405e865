/*
 * Connects HomeCircleActivity's ten view fields to the views in its layout, and disconnects them
 * again. bind looks up each id in source through the ButterKnife finder. The finder fails with an
 * error naming the field when the id is absent. Otherwise the view is cast to the field's declared
 * type and stored on target. unbind sets the same ten fields back to null, so the activity stops
 * holding its views. bind needs the layout to exist already, since every lookup runs against it.
 * The fields handled in bind and unbind have to stay in step with the @Bind annotations on the
 * activity.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class HomeCircleActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.HomeCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot that each lookup overwrites before the cast, so only the typed field
    // keeps the reference.
    View view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    target.mIvIssueTopic = finder.castView(view, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    view = finder.findRequiredView(source, R.id.tabStripLayout, "field 'mTabStripLayout'");
    target.mTabStripLayout = finder.castView(view, R.id.tabStripLayout, "field 'mTabStripLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIvTop = null;
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mTvDescribe = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mIvIssueTopic = null;
    target.mTabStripLayout = null;
  }
}
