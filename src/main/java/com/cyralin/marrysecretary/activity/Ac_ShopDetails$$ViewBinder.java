/*
 * Connects Ac_ShopDetails to its layout. For each of ten views it looks up the id in the source,
 * casts the view to its field's declared type and assigns it; unbind sets all ten fields back to
 * null. The quoted field names appear only in the error text produced when a lookup or cast fails.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds and clears the shop header, the goods and case containers and the bottom bar.
 */
public class Ac_ShopDetails$$ViewBinder<T extends Ac_ShopDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in ac_shop_details, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.img_store_avatar, "field 'mImgStoreAvatar'");
    // castView fails when the view found under img_store_avatar is not a CircleImageView, because
    // the field is declared with that type.
    target.mImgStoreAvatar = finder.castView(view, R.id.img_store_avatar, "field 'mImgStoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'mTvStoreAddress'");
    target.mTvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'mTvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_store_descr, "field 'mTvStoreDescr'");
    target.mTvStoreDescr = finder.castView(view, R.id.tv_store_descr, "field 'mTvStoreDescr'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    target.mTvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    // ll_goods and ll_cases are the containers that Ac_ShopDetails.displayUi empties and fills
    // with rows.
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'mLlGoods'");
    target.mLlGoods = finder.castView(view, R.id.ll_goods, "field 'mLlGoods'");
    view = finder.findRequiredView(source, R.id.tv_cases_title, "field 'mTvCasesTitle'");
    target.mTvCasesTitle = finder.castView(view, R.id.tv_cases_title, "field 'mTvCasesTitle'");
    view = finder.findRequiredView(source, R.id.ll_cases, "field 'mLlCases'");
    target.mLlCases = finder.castView(view, R.id.ll_cases, "field 'mLlCases'");
    // These are the bottom-bar views. Ac_ShopDetails attaches the collect and consult click
    // listeners to them right after binding.
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view = finder.findRequiredView(source, R.id.tv_consulting, "field 'mTvConsulting'");
    target.mTvConsulting = finder.castView(view, R.id.tv_consulting, "field 'mTvConsulting'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same ten fields that bind assigned, so none of them keeps its view.
    target.mImgStoreAvatar = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDescr = null;
    target.mTvGoodsTitle = null;
    target.mLlGoods = null;
    target.mTvCasesTitle = null;
    target.mLlCases = null;
    target.mTvCollection = null;
    target.mTvConsulting = null;
  }
}
