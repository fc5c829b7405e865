/*
 * Fills a package row holder's seven views from its item view: bind looks up each id and casts the
 * view into its field, and unbind nulls all seven. The holder's bindPosition then writes the name,
 * prices, collect count and more label into these fields, so bind must run first. The holder's
 * constructor makes sure it does.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchDetalisList$InnerAdapter$ComboHolder$$ViewBinder<T extends Ac_SearchDetalisList.InnerAdapter.ComboHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_icon_price, "field 'mTvIconPrice'");
    target.mTvIconPrice = finder.castView(view, R.id.tv_icon_price, "field 'mTvIconPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    // This market price view is the one the holder later draws struck through.
    view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'mTvMarketprice'");
    target.mTvMarketprice = finder.castView(view, R.id.tv_marketprice, "field 'mTvMarketprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_collect, "field 'mTvGoodsCollect'");
    target.mTvGoodsCollect = finder.castView(view, R.id.tv_goods_collect, "field 'mTvGoodsCollect'");
    // The case holder's binder binds tv_more too; each holder looks it up only inside its own row.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  @Override public void unbind(T target) {
    target.mImgIcon = null;
    target.mTvGoodsName = null;
    target.mTvIconPrice = null;
    target.mTvGoodsPrice = null;
    target.mTvMarketprice = null;
    target.mTvGoodsCollect = null;
    target.mTvMore = null;
  }
}
