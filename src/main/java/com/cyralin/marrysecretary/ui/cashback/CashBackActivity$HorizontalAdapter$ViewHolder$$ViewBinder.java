/*
 * Binds the image and title views of one horizontal shop row to its ViewHolder, and clears both
 * fields on unbind. Both ids are required, so an item layout without either one fails when bind
 * runs.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class CashBackActivity$HorizontalAdapter$ViewHolder$$ViewBinder<T extends CashBackActivity.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Leaves the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
  }
}
