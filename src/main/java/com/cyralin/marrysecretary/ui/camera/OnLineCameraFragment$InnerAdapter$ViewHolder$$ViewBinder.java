/*
 * Fills the nine view fields of a list row holder from the row's view, finding each by id and
 * casting it to the field's declared type, and sets all nine back to null in unbind. The holder's
 * constructor runs this binding, so the fields are set before bindPosition reads them.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OnLineCameraFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends OnLineCameraFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a row layout without any one of these ids fails at this
    // point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.btn_allow, "field 'mBtnAllow'");
    // The holder declares mBtnAllow as an ImageView, so the view with this id must be an ImageView
    // for the cast to succeed.
    target.mBtnAllow = finder.castView(view, R.id.btn_allow, "field 'mBtnAllow'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_satisfaction, "field 'mTvSatisfaction'");
    target.mTvSatisfaction = finder.castView(view, R.id.tv_satisfaction, "field 'mTvSatisfaction'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.tv_works, "field 'mTvWorks'");
    target.mTvWorks = finder.castView(view, R.id.tv_works, "field 'mTvWorks'");
  }

  /**
   * Dropping the references releases the row's views, and the holder's fields can't be used again
   * until they are bound again.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mBtnAllow = null;
    target.mTvDescribe = null;
    target.mTvPrice = null;
    target.mTvSatisfaction = null;
    target.mTvAttention = null;
    target.mTvWorks = null;
  }
}
