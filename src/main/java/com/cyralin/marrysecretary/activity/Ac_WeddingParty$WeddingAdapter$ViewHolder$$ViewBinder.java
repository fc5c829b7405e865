/*
 * Wires the eight views of one hotel list row to its holder's fields and releases them. bind runs
 * when the holder is constructed. Each id is looked up in the row view, a missing one fails with
 * the quoted field name, and the view is cast to the field's declared type.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_WeddingParty$WeddingAdapter$ViewHolder$$ViewBinder<T extends Ac_WeddingParty.WeddingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    // The three type badges are always bound here; whether each one shows is decided later for
    // each row from its flag.
    view = finder.findRequiredView(source, R.id.img_typea, "field 'mImgTypea'");
    target.mImgTypea = finder.castView(view, R.id.img_typea, "field 'mImgTypea'");
    view = finder.findRequiredView(source, R.id.img_typeb, "field 'mImgTypeb'");
    target.mImgTypeb = finder.castView(view, R.id.img_typeb, "field 'mImgTypeb'");
    view = finder.findRequiredView(source, R.id.img_typec, "field 'mImgTypec'");
    target.mImgTypec = finder.castView(view, R.id.img_typec, "field 'mImgTypec'");
    view = finder.findRequiredView(source, R.id.tv_areaid, "field 'mTvAreaid'");
    target.mTvAreaid = finder.castView(view, R.id.tv_areaid, "field 'mTvAreaid'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_table_max, "field 'mTvTableMax'");
    target.mTvTableMax = finder.castView(view, R.id.tv_table_max, "field 'mTvTableMax'");
  }

  /**
   * Clearing all eight fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mImgIcon = null;
    target.mTvGoodsName = null;
    target.mImgTypea = null;
    target.mImgTypeb = null;
    target.mImgTypec = null;
    target.mTvAreaid = null;
    target.mTvGoodsPrice = null;
    target.mTvTableMax = null;
  }
}
