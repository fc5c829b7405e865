/*
 * Fills the seven view fields of a ComboHolder from its row view and clears them on unbind. The
 * holder's constructor runs bind through ButterKnife.bind before bindPosition reads any field.
 * Every id is required, so a missing view ends bind with an exception naming the field, and later
 * fields stay unset.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchList$InnerAdapter$ComboHolder$$ViewBinder<T extends Ac_SearchList.InnerAdapter.ComboHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_icon_price, "field 'mTvIconPrice'");
    target.mTvIconPrice = finder.castView(view, R.id.tv_icon_price, "field 'mTvIconPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'mTvMarketprice'");
    target.mTvMarketprice = finder.castView(view, R.id.tv_marketprice, "field 'mTvMarketprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_collect, "field 'mTvGoodsCollect'");
    target.mTvGoodsCollect = finder.castView(view, R.id.tv_goods_collect, "field 'mTvGoodsCollect'");
    // The case and store binders also bind tv_more, so each of the three row layouts needs its own
    // view with this id.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  /**
   * Clears the fields in the same order bind set them, leaving each one null until the holder is
   * bound again.
   */
  @Override
  public void unbind(T target) {
    target.mImgIcon = null;
    target.mTvGoodsName = null;
    target.mTvIconPrice = null;
    target.mTvGoodsPrice = null;
    target.mTvMarketprice = null;
    target.mTvGoodsCollect = null;
    target.mTvMore = null;
  }
}
