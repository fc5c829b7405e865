/*
 * Fills the six view fields of an InnerAdapter.ViewHolder from one inflated item_shoot_strategy
 * row and nulls them on unbind. The ViewHolder constructor calls ButterKnife.bind(this, itemView),
 * so each row is looked up once, when its holder is created, and not again on each rebind.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class StrategyEdit$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.shootstrategy.StrategyEdit.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The id iv_delete_collect lands in the field named mIvDelete. findRequiredView stops binding
    // with the quoted text if a row lacks any of these ids.
    view = finder.findRequiredView(source, R.id.iv_delete_collect, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete_collect, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
    view = finder.findRequiredView(source, R.id.ll_page, "field 'mLlpage'");
    target.mLlpage = finder.castView(view, R.id.ll_page, "field 'mLlpage'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mIvDelete = null;
    target.mTvSize = null;
    target.mTvSelectCount = null;
    target.mLlpage = null;
  }
}
