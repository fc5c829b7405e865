/*
 * Binds the five fields of the case row holder to views in the case row layout. CaseHolder's
 * constructor calls ButterKnife.bind(this, itemView), which reaches here with itemView as source.
 * The ids iv_icon, iv_image, tv_name and tv_describe also appear in the combo row binder, each
 * resolved within its own layout.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopList$InnerAdapter$CaseHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ShopList.InnerAdapter.CaseHolder> implements ButterKnife.ViewBinder<T> {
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
    // tv_laud is the one view unique to case rows; bindPosition fills it with the case's collect
    // count.
    view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
    target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
  }

  /**
   * Sets all five fields to null, mirroring bind.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDescribe = null;
    target.mTvLaud = null;
  }
}
