/*
 * Looks up the photo ImageView and the price and store-name TextViews of OrderAdapter.ViewHolder
 * in bind, and clears all three fields in unbind. Each quoted field description names the field in
 * the error raised when a required view is missing from the item layout.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the row views.
    target.iv_photo = null;
    target.tv_price = null;
    target.tv_storename = null;
  }
}
