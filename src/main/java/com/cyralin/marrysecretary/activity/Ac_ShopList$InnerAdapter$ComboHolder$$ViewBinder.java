/*
 * Binds the six fields of the combo row holder to views in the combo row layout when ComboHolder's
 * constructor calls ButterKnife.bind. It throws if any id is absent from the row. Four of these
 * ids match the case row binder's, so both layouts must define them.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopList$InnerAdapter$ComboHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ShopList.InnerAdapter.ComboHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // tv_primary_price is bound like any other TextView; the strike-through look comes from
    // ComboHolder.bindPosition setting its paint flags.
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  /**
   * Nulls all six fields in bind order.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDescribe = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
