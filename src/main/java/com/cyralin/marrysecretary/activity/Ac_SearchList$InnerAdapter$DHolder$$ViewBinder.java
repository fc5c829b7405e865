/*
 * Fills the eighteen view fields of a DHolder, the store row of the search list, and clears them
 * on unbind. Each pair of lines looks up one required id in the source view and assigns it, cast
 * to the field's type, to the matching field. The first missing id stops bind with an exception
 * naming the field, so the store row layout must contain all eighteen ids.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchList$InnerAdapter$DHolder$$ViewBinder<T extends Ac_SearchList.InnerAdapter.DHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // store_avatar is cast to a SimpleDraweeView, and bindPosition loads the avatar into it with
    // Picasso.
    view = finder.findRequiredView(source, R.id.store_avatar, "field 'mStoreAvatar'");
    target.mStoreAvatar = finder.castView(view, R.id.store_avatar, "field 'mStoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    // img_shop_level is a SimpleDraweeView as well; the grade switch in bindPosition chooses the
    // drawable it shows.
    view = finder.findRequiredView(source, R.id.img_shop_level, "field 'mImgShopLevel'");
    target.mImgShopLevel = finder.castView(view, R.id.img_shop_level, "field 'mImgShopLevel'");
    // The ten badge views from tv_store_baozh to tv_store_xiaoxie are bound in the same order in
    // which bindPosition toggles their visibility.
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
    // bindPosition gives these three count views text with a fixed label prefix.
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    target.mTvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'mTvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_store_case, "field 'mTvStoreCase'");
    target.mTvStoreCase = finder.castView(view, R.id.tv_store_case, "field 'mTvStoreCase'");
    view = finder.findRequiredView(source, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    target.mTvStoreCollect = finder.castView(view, R.id.tv_store_collect, "field 'mTvStoreCollect'");
    // lv_gift becomes the ListViewForScroll that bindPosition hands a new GiftAdapter on each
    // bind.
    view = finder.findRequiredView(source, R.id.lv_gift, "field 'mLvGift'");
    target.mLvGift = finder.castView(view, R.id.lv_gift, "field 'mLvGift'");
    // tv_more is looked up inside this row's own view, so each store row has its own link, and
    // only the last store shows it.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  /**
   * Nulls all eighteen fields, so the holder stops referring to its row's views; bind must run
   * again before bindPosition uses them.
   */
  @Override
  public void unbind(T target) {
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
    target.mTvMore = null;
  }
}
