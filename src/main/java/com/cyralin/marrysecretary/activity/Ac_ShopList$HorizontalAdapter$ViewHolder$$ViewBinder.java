/*
 * Fills the recommended-strip row holder's image and title fields from the inflated row view,
 * failing if either id is missing, and clears both on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopList$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ShopList.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Nulls both fields so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
  }
}
