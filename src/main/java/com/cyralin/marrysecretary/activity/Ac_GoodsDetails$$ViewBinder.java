/*
 * Looks up each view of the goods detail screen by id in the given source and stores it in the
 * matching field of the target activity, then clears those fields again on unbind. Every lookup is
 * required, and each result is cast to the field's declared type, so the layout must hold all
 * these ids with compatible view classes. bind must run before the activity touches any of these
 * fields; after unbind they are null again.
 */
package com.cyralin.marrysecretary.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.youku.player.base.YoukuPlayerView;

/**
 * The type parameter lets the same binder fill the goods detail activity or any subclass of it,
 * since only fields declared on Ac_GoodsDetails are written.
 */
public class Ac_GoodsDetails$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_GoodsDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the twenty-two fields in one pass. A missing id or a view of the wrong class stops
   * binding at that field with an exception whose message names the field, so fields before it
   * stay set and fields after it stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; it only carries each found view into the cast on
    // the next line.
    View view;
    // The third argument is only the description used in the error message when the view is absent
    // or of the wrong type.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'");
    target.mTvCollection = (TextView) finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view = finder.findRequiredView(source, R.id.tv_consulting, "field 'mTvConsulting'");
    target.mTvConsulting = (TextView) finder.castView(view, R.id.tv_consulting, "field 'mTvConsulting'");
    view = finder.findRequiredView(source, R.id.tv_input_cart, "field 'mTvInputCart'");
    target.mTvInputCart = (TextView) finder.castView(view, R.id.tv_input_cart, "field 'mTvInputCart'");
    view = finder.findRequiredView(source, R.id.tv_buying, "field 'mTvBuying'");
    target.mTvBuying = (TextView) finder.castView(view, R.id.tv_buying, "field 'mTvBuying'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'mTvNowPrice'");
    target.mTvNowPrice = (TextView) finder.castView(view, R.id.tv_now_price, "field 'mTvNowPrice'");
    view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'mTvMarketprice'");
    target.mTvMarketprice = (TextView) finder.castView(view, R.id.tv_marketprice, "field 'mTvMarketprice'");
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'mImgStoreImg'");
    target.mImgStoreImg = (CircleImageView) finder.castView(view, R.id.img_store_img, "field 'mImgStoreImg'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_virtual_indate, "field 'mTvVirtualIndate'");
    target.mTvVirtualIndate = (TextView) finder.castView(view, R.id.tv_virtual_indate, "field 'mTvVirtualIndate'");
    view = finder.findRequiredView(source, R.id.tv_goods_jingle, "field 'mTvGoodsJingle'");
    target.mTvGoodsJingle = (TextView) finder.castView(view, R.id.tv_goods_jingle, "field 'mTvGoodsJingle'");
    // The video player is bound like the other views, and the activity later attaches itself to it
    // and forwards lifecycle calls to it, so this id must exist in the layout.
    view = finder.findRequiredView(source, R.id.youkuPlayerView, "field 'mYoukuPlayerView'");
    target.mYoukuPlayerView = (YoukuPlayerView) finder.castView(view, R.id.youkuPlayerView, "field 'mYoukuPlayerView'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'mLlStore'");
    target.mLlStore = (LinearLayout) finder.castView(view, R.id.ll_store, "field 'mLlStore'");
    view = finder.findRequiredView(source, R.id.tv_goods_describe, "field 'mTvGoodsDescribe'");
    target.mTvGoodsDescribe = (TextView) finder.castView(view, R.id.tv_goods_describe, "field 'mTvGoodsDescribe'");
    view = finder.findRequiredView(source, R.id.tv_youku, "field 'mTvYouku'");
    target.mTvYouku = (TextView) finder.castView(view, R.id.tv_youku, "field 'mTvYouku'");
    view = finder.findRequiredView(source, R.id.tv_detail_describe, "field 'mTvDetailDescribe'");
    target.mTvDetailDescribe = (TextView) finder.castView(view, R.id.tv_detail_describe, "field 'mTvDetailDescribe'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity drops its references to
   * the layout's views; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.mConvenientBanner = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mTvCollection = null;
    target.mTvConsulting = null;
    target.mTvInputCart = null;
    target.mTvBuying = null;
    target.mRecyclerView = null;
    target.mTvShopName = null;
    target.mTvNowPrice = null;
    target.mTvMarketprice = null;
    target.mImgStoreImg = null;
    target.mTvStoreName = null;
    target.mTvVirtualIndate = null;
    target.mTvGoodsJingle = null;
    target.mYoukuPlayerView = null;
    target.mLlPrice = null;
    target.mLlStore = null;
    target.mTvGoodsDescribe = null;
    target.mTvYouku = null;
    target.mTvDetailDescribe = null;
    target.mLlBottom = null;
  }
}
