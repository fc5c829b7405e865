/*
 * Binds a product row's image, title and two price fields from the row view when ViewHolder is
 * constructed, and nulls them on unbind.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MarryProductFragment$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.MarryProductFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // The title id comes from the design support library's resources rather than the app's own R,
    // so the row layout must use that id.
    view = finder.findRequiredView(source, android.support.design.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, android.support.design.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
