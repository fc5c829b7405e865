/*
 * Fills a HorizontalAdapter row holder's image field and two price text fields from the row view
 * by resource id, and nulls them on unbind.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class SubjectListActivity$HorizontalAdapter$ViewHolder$$ViewBinder<T extends SubjectListActivity.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind, and all three ids must exist in it or
   * findRequiredView fails naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
