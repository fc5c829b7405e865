/*
 * Binds the two image views of one voucher grid tile to its ViewHolder, which calls this through
 * ButterKnife.bind(this, itemView) in its constructor. Both ids are required in the item layout.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class ApplyCashActivity$VoucherAdapter$ViewHolder$$ViewBinder<T extends ApplyCashActivity.VoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
  }

  /**
   * Drops both image references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mDeleteImage = null;
  }
}
