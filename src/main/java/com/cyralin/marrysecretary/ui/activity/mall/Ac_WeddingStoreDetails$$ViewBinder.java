/*
 * Wires the seven views of the hotel details screen into Ac_WeddingStoreDetails when
 * ButterKnife.bind runs in onCreate, and unbind nulls the same seven fields. Each pair of lines
 * finds a view by id, then casts it to the field's type, with the field name used in any failure
 * message.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds and clears the hotel's cover, texts and call button.
 */
public class Ac_WeddingStoreDetails$$ViewBinder<T extends Ac_WeddingStoreDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in ac_wedding_store_details, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.img_cover, "field 'mImgCover'");
    // The cast target is SimpleDraweeView, so img_cover must be Fresco's drawee view in the
    // layout, not a plain ImageView.
    target.mImgCover = finder.castView(view, R.id.img_cover, "field 'mImgCover'");
    view = finder.findRequiredView(source, R.id.tv_hotel_name, "field 'mTvHotelName'");
    target.mTvHotelName = finder.castView(view, R.id.tv_hotel_name, "field 'mTvHotelName'");
    view = finder.findRequiredView(source, R.id.tv_price_min, "field 'mTvPriceMin'");
    target.mTvPriceMin = finder.castView(view, R.id.tv_price_min, "field 'mTvPriceMin'");
    view = finder.findRequiredView(source, R.id.tv_table_max, "field 'mTvTableMax'");
    target.mTvTableMax = finder.castView(view, R.id.tv_table_max, "field 'mTvTableMax'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_appintroduce, "field 'mTvAppintroduce'");
    target.mTvAppintroduce = finder.castView(view, R.id.tv_appintroduce, "field 'mTvAppintroduce'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.tv_call, "field 'mTvCall'");
  }

  /**
   * Clears only the bound views. mHotel and mHotelId stay on the activity.
   */
  @Override
  public void unbind(T target) {
    target.mImgCover = null;
    target.mTvHotelName = null;
    target.mTvPriceMin = null;
    target.mTvTableMax = null;
    target.mTvAddress = null;
    target.mTvAppintroduce = null;
    target.mTvCall = null;
  }
}
