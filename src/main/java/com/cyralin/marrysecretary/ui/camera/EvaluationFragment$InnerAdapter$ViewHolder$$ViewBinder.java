/*
 * Puts the five views of one evaluation row (avatar image, nickname, rating, date and comment
 * text) onto its holder, and clears all five on unbind.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class EvaluationFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends EvaluationFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup requires its id in the row layout and fails with an error quoting the field
    // name. castView gives mImageView its SimpleDraweeView type and mRatingBar its RatingBar type.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  /**
   * Unbinding drops all five references, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvPhone = null;
    target.mRatingBar = null;
    target.mTvDate = null;
    target.mTvContent = null;
  }
}
