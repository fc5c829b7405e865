/*
 * Fills the six view fields of a list-row holder in AllStrategyActivity from its row view, and can
 * clear them again. The ViewHolder constructor calls ButterKnife.bind(this, itemView), so these
 * lookups run once for each inflated item_shoot_strategy row, not each time a row is bound to a
 * position.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class AllStrategyActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends AllStrategyActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every id here is required. A row layout that lacks one makes findRequiredView fail, naming
    // the quoted field, when the holder is created.
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_delete_collect, "field 'mIvDeleteCollect'");
    target.mIvDeleteCollect = finder.castView(view, R.id.iv_delete_collect, "field 'mIvDeleteCollect'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field so the holder no longer keeps its row views.
    target.mIvPhoto = null;
    target.mIvIcon = null;
    target.mIvDeleteCollect = null;
    target.mTvTitle = null;
    target.mTvSize = null;
    target.mTvSelectCount = null;
  }
}
