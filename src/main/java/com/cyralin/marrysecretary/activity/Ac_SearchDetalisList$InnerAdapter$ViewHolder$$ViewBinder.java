/*
 * Fills the shop row holder's seventeen views from its item view and clears them again. bind runs
 * the same find-then-cast step for every id: findRequiredView locates the view in the source, and
 * castView converts it to the field's declared type, which is a drawee view, a text view or the
 * scrolling gift list. The ids come in the same order as the field declarations, and unbind nulls
 * the same fields in that order. The holder's constructor runs this through ButterKnife.bind
 * before bindPosition can read any field.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchDetalisList$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_SearchDetalisList.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The avatar and the shop level image are both drawee views; the cast must match the field
    // type or binding fails.
    view = finder.findRequiredView(source, R.id.store_avatar, "field 'mStoreAvatar'");
    target.mStoreAvatar = finder.castView(view, R.id.store_avatar, "field 'mStoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.img_shop_level, "field 'mImgShopLevel'");
    target.mImgShopLevel = finder.castView(view, R.id.img_shop_level, "field 'mImgShopLevel'");
    // The ten flag labels from here through tv_store_xiaoxie are each bound even though
    // bindPosition may hide them, so every one must still exist in the layout.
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
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    target.mTvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_store_case, "field 'mTvStoreCase'");
    target.mTvStoreCase = finder.castView(view, R.id.tv_store_case, "field 'mTvStoreCase'");
    view = finder.findRequiredView(source, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    target.mTvStoreCollect = finder.castView(view, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    // The gift list is cast to the scroll-friendly list type, and bindPosition gives it a fresh
    // gift adapter on every bind.
    view = finder.findRequiredView(source, R.id.lv_gift, "field 'mLvGift'");
    target.mLvGift = finder.castView(view, R.id.lv_gift, "field 'mLvGift'");
  }

  /**
   * After these fields are nulled the holder holds no view references, and reading any of them, as
   * bindPosition does, would hit null.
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
