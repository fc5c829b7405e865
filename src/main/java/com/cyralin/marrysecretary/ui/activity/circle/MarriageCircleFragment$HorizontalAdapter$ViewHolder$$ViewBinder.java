package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds one row of the horizontal circle list. Each id must exist in the row layout or binding
 * throws.
 */
public class MarriageCircleFragment$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleFragment.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
  }

  @Override
  public void unbind(T target) {
    // Drops the row's view references so the holder keeps none after unbind.
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
  }
}
