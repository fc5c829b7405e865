/*
 * Attaches the five views of one product grid cell (picture, title, current price, original price
 * and free-shipping icon) to a row holder, and detaches them again. bind finds each id inside
 * source, which for the holder is the cell's root view passed from its constructor. It casts each
 * view to the field's type and fails with an error naming the field if the view is absent or of
 * another type.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class ProductListFragement$InnerAdapter$ViewHolder$$ViewBinder<T extends ProductListFragement.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    view = finder.findRequiredView(source, R.id.free_post, "field 'mFreePost'");
    target.mFreePost = finder.castView(view, R.id.free_post, "field 'mFreePost'");
  }

  /**
   * Nulls every bound field, so the holder stops referring to the cell's views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
    target.mFreePost = null;
  }
}
