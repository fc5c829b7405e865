/*
 * Binds and clears the two views of one grid cell in the album photo adapter: the picture and its
 * delete icon. Each is found as a required view by id and cast to its field type.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotosAdd$VoucherAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_PhotosAdd.VoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'");
    target.mItemImage = (SimpleDraweeView) finder.castView(view, R.id.item_image, "field 'mItemImage'");
    view = (View) finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = (ImageView) finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
  }

  /**
   * Clearing both fields drops the holder's references to the cell's views.
   */
  @Override
  public void unbind(T target) {
    target.mItemImage = null;
    target.mDeleteImage = null;
  }
}
