/*
 * Fills the six view fields of a product card holder from the card item's view each time a
 * CardViewHolder is built, and can null them again through unbind.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class MonsterFragment$CardViewHolder$$ViewBinder<T extends MonsterFragment.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are resolved inside the card item only, so names such as imageView or tv_price need to be
   * unique just within that item; a missing id or a view of another type throws with the quoted
   * field name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.circleImageView, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  /**
   * Resets to null the same six fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
    target.mCircleImageView = null;
    target.mTvShop = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
