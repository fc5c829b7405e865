/*
 * Binds the seventeen fields of the shop row holder, the largest of the three InnerAdapter row
 * types, to views in the shop row layout, and clears them on unbind. ViewHolder's constructor
 * triggers bind with the row view as source. Each lookup fails with the field's description if the
 * layout lacks that id, so this id list and the layout must change together.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopList$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_ShopList.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // store_avatar and, two lookups below, img_shop_level are cast to SimpleDraweeView, so both
    // must be drawee views in the layout.
    view = finder.findRequiredView(source, R.id.store_avatar, "field 'mStoreAvatar'");
    target.mStoreAvatar = finder.castView(view, R.id.store_avatar, "field 'mStoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.img_shop_level, "field 'mImgShopLevel'");
    target.mImgShopLevel = finder.castView(view, R.id.img_shop_level, "field 'mImgShopLevel'");
    // This lookup and the next nine, through tv_store_xiaoxie, fetch the ten badge TextViews whose
    // visibility bindPosition sets from a "1" flag on each shop.
    view = finder.findRequiredView(source, R.id.tv_store_baozh, "field 'mTvStoreBaozh'");
    target.mTvStoreBaozh = finder.castView(view, R.id.tv_store_baozh, "field 'mTvStoreBaozh'");
    view = finder.findRequiredView(source, R.id.tv_store_baozhopen, "field 'mTvStoreBaozhopen'");
    target.mTvStoreBaozhopen = finder.castView(view, R.id.tv_store_baozhopen, "field 'mTvStoreBaozhopen'");
    view = finder.findRequiredView(source, R.id.tv_store_zhping, "field 'mTvStoreZhping'");
    target.mTvStoreZhping = finder.castView(view, R.id.tv_store_zhping, "field 'mTvStoreZhping'");
    view = finder.findRequiredView(source, R.id.tv_store_shiti, "field 'mTvStoreShiti'");
    target.mTvStoreShiti = finder.castView(view, R.id.tv_store_shiti, "field 'mTvStoreShiti'");
    view = finder.findRequiredView(source, R.id.tv_store_qtian, "field 'mTvStoreQtian'");
    target.mTvStoreQtian = finder.castView(view, R.id.tv_store_qtian, "field 'mTvStoreQtian'");
    view = finder.findRequiredView(source, R.id.tv_store_tuihuo, "field 'mTvStoreTuihuo'");
    target.mTvStoreTuihuo = finder.castView(view, R.id.tv_store_tuihuo, "field 'mTvStoreTuihuo'");
    view = finder.findRequiredView(source, R.id.tv_store_shiyong, "field 'mTvStoreShiyong'");
    target.mTvStoreShiyong = finder.castView(view, R.id.tv_store_shiyong, "field 'mTvStoreShiyong'");
    view = finder.findRequiredView(source, R.id.tv_store_erxiaoshi, "field 'mTvStoreErxiaoshi'");
    target.mTvStoreErxiaoshi = finder.castView(view, R.id.tv_store_erxiaoshi, "field 'mTvStoreErxiaoshi'");
    view = finder.findRequiredView(source, R.id.tv_store_huodaofk, "field 'mTvStoreHuodaofk'");
    target.mTvStoreHuodaofk = finder.castView(view, R.id.tv_store_huodaofk, "field 'mTvStoreHuodaofk'");
    view = finder.findRequiredView(source, R.id.tv_store_xiaoxie, "field 'mTvStoreXiaoxie'");
    target.mTvStoreXiaoxie = finder.castView(view, R.id.tv_store_xiaoxie, "field 'mTvStoreXiaoxie'");
    // tv_goods_count, tv_store_case and tv_store_collect receive the goods, case and collect
    // counts with short text prefixes.
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    target.mTvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_store_case, "field 'mTvStoreCase'");
    target.mTvStoreCase = finder.castView(view, R.id.tv_store_case, "field 'mTvStoreCase'");
    view = finder.findRequiredView(source, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    target.mTvStoreCollect = finder.castView(view, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    // lv_gift is cast to ListViewForScroll, the type bindPosition gives a GiftAdapter and an
    // item-click listener.
    view = finder.findRequiredView(source, R.id.lv_gift, "field 'mLvGift'");
    target.mLvGift = finder.castView(view, R.id.lv_gift, "field 'mLvGift'");
  }

  /**
   * Nulls all seventeen fields so the holder no longer references its views; bindPosition must not
   * run after this.
   */
  @Override public void unbind(T target) {
    target.mStoreAvatar = null;
    target.mTvStoreName = null;
    target.mImgShopLevel = null;
    target.mTvStoreBaozh = null;
    target.mTvStoreBaozhopen = null;
    target.mTvStoreZhping = null;
    target.mTvStoreShiti = null;
    target.mTvStoreQtian = null;
    target.mTvStoreTuihuo = null;
    target.mTvStoreShiyong = null;
    target.mTvStoreErxiaoshi = null;
    target.mTvStoreHuodaofk = null;
    target.mTvStoreXiaoxie = null;
    target.mTvGoodsCount = null;
    target.mTvStoreCase = null;
    target.mTvStoreCollect = null;
    target.mLvGift = null;
  }
}
