/*
 * Binds the activity's thirteen @Bind fields to the views of its content layout, and releases them
 * again. bind runs when Ac_ShopList calls ButterKnife.bind(this) after setContentView. Each id is
 * looked up in source, cast to the field's declared type and stored on target. unbind sets every
 * one of those fields back to null, so the activity may only touch its views between the two
 * calls.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopList$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ShopList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent. A layout
    // missing any of these views therefore stops binding at that step instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    // castView returns the view as the type of the assignment target; a view of another class
    // fails here with the same description.
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'mTvGoto'");
    target.mTvGoto = finder.castView(view, R.id.tv_goto, "field 'mTvGoto'");
    view = finder.findRequiredView(source, R.id.ll_no_store, "field 'mLlNoStore'");
    target.mLlNoStore = finder.castView(view, R.id.ll_no_store, "field 'mLlNoStore'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.floatingButton, "field 'mFloatingButton'");
    target.mFloatingButton = finder.castView(view, R.id.floatingButton, "field 'mFloatingButton'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'mTvEmptyTips'");
    target.mTvEmptyTips = finder.castView(view, R.id.tv_empty_tips, "field 'mTvEmptyTips'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
  }

  /**
   * Clears the same fields in the same order as bind; after this the activity holds no references
   * to its views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mBtnSearch = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvGoto = null;
    target.mLlNoStore = null;
    target.mConvenientBanner = null;
    target.mRadioGroup = null;
    target.mFloatingButton = null;
    target.mAppBarLayout = null;
    target.mTvEmptyTips = null;
    target.mTvTips = null;
  }
}
