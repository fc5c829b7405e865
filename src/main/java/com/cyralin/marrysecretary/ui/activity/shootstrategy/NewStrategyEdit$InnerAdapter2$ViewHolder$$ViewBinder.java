/*
 * Binds the nine child views of one outer-scene line row to its view holder by id, using the same
 * lookup-then-cast step for each field. A missing or mistyped view stops binding with an error
 * naming the field. unbind releases all nine references.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class NewStrategyEdit$InnerAdapter2$ViewHolder$$ViewBinder<T extends NewStrategyEdit.InnerAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The photo field is a Fresco SimpleDraweeView, so the cast checks for that type rather than
    // for a plain ImageView.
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
    // mItem takes the RelativeLayout whose id is item.
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
  }

  /**
   * Clears the nine references in the same order that bind set them.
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
