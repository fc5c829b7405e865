/*
 * Attaches the six views of one grid item to a NewAllStrategyActivity item holder: the photo, icon
 * and delete images plus the title, size and count texts. unbind nulls them again.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class NewAllStrategyActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends NewAllStrategyActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the item view that the ViewHolder constructor passes to ButterKnife.bind, so
   * ids are looked up inside that item's layout rather than the activity's.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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

  /**
   * Clearing the fields lets the holder drop its references to the item's views; the holder object
   * itself is left in place.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mIvIcon = null;
    target.mIvDeleteCollect = null;
    target.mTvTitle = null;
    target.mTvSize = null;
    target.mTvSelectCount = null;
  }
}
