/*
 * Puts the five views of one search-result row into a SearchListActivity.InnerAdapter.ViewHolder's
 * fields. bind finds each required view by id inside the row and casts it to its field's type, and
 * unbind nulls the same fields. The holder's constructor reaches this binder through
 * ButterKnife.bind(this, view), so the fields are set before bindPosition runs.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class SearchListActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends SearchListActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * After this the holder's view fields are null, so bindPosition must not run on this holder
   * again.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
    target.mFreePost = null;
  }
}
