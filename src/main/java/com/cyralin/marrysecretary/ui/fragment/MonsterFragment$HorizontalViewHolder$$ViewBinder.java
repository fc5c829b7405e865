/*
 * Binds the image and the two price text views of a header product-strip item, the three fields
 * HorizontalViewHolder declares, and nulls them again on unbind.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class MonsterFragment$HorizontalViewHolder$$ViewBinder<T extends MonsterFragment.HorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups search only the holder's own item view, so these ids can repeat the ones in the card
   * layout without clashing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  /**
   * Clears the three fields bind set.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
