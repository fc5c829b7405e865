/*
 * ButterKnife binder that finds the required iv_photo_crop view, casts it onto the target's field
 * and nulls the field on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class PhotoCropActivity$$ViewBinder<T extends com.cyralin.marrysecretary.activity.PhotoCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_crop, "field 'iv_photo_crop'");
    target.iv_photo_crop = finder.castView(view, R.id.iv_photo_crop, "field 'iv_photo_crop'");
  }

  @Override public void unbind(T target) {
    // After unbind the activity no longer holds the ImageView.
    target.iv_photo_crop = null;
  }
}
