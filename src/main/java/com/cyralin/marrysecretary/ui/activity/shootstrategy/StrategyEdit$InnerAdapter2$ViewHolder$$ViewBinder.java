/*
 * Fills the nine view fields of an InnerAdapter2.ViewHolder from one inflated item_shoot_course
 * row and nulls them on unbind. Binding happens once, from the ViewHolder constructor, so
 * bindPosition can then set text, images and listeners on these fields for any position. Several
 * ids are shared with the indoor row binder, but here they go into different field names, and
 * iv_photo is cast to a SimpleDraweeView.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class StrategyEdit$InnerAdapter2$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.shootstrategy.StrategyEdit.InnerAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.tv_set, "field 'mTvSet'");
    target.mTvSet = finder.castView(view, R.id.tv_set, "field 'mTvSet'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.ll_page, "field 'mLlPage'");
    target.mLlPage = finder.castView(view, R.id.ll_page, "field 'mLlPage'");
    view = finder.findRequiredView(source, R.id.iv_delete_collect, "field 'mIvDeleteCollect'");
    target.mIvDeleteCollect = finder.castView(view, R.id.iv_delete_collect, "field 'mIvDeleteCollect'");
    // R.id.item is cast to the RelativeLayout field mItem, and binding stops here if a row has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
  }

  /**
   * Clears all nine fields so that none of them is usable after unbind.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvSet = null;
    target.mTvSelectCount = null;
    target.mTvSize = null;
    target.mLlPage = null;
    target.mIvDeleteCollect = null;
    target.mItem = null;
  }
}
