/*
 * Binds the six child views of one indoor scene grid cell to its view holder by id. Each field is
 * first found and then cast, so a view that is absent or has the wrong type stops binding with an
 * error naming the field. unbind sets all six back to null.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class NewStrategyEdit$InnerAdapter$ViewHolder$$ViewBinder<T extends NewStrategyEdit.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The delete field takes the view with id iv_delete_collect, which is the same id the line-row
    // holder uses for its delete icon.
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
