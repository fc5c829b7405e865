/*
 * Fills the two image fields of a VoucherAdapter row holder and clears them on unbind. The
 * holder's constructor calls ButterKnife.bind(this, view), so source is the inflated row view, and
 * both ids must exist in it.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class ResultCashActivity$VoucherAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.cashback.ResultCashActivity.VoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = (ImageView) finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
  }

  /**
   * Drops the row's two image references. A holder used after this gets null fields.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mDeleteImage = null;
  }
}
