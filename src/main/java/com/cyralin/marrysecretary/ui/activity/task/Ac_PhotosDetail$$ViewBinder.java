/*
 * Binds the six views of Ac_PhotosDetail's layout to its fields by resource id, and clears them
 * again. bind looks up each required view in source and casts it to the field's type. unbind nulls
 * the same six fields so the target no longer holds the views.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotosDetail$$ViewBinder<T extends Ac_PhotosDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field gets one lookup and one cast. The quoted description names the field in the error
    // raised when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_editor, "field 'iv_editor'");
    target.iv_editor = finder.castView(view, R.id.iv_editor, "field 'iv_editor'");
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'iv_preview'");
    target.iv_preview = finder.castView(view, R.id.iv_preview, "field 'iv_preview'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.iv_cover_back, "field 'iv_cover_back'");
    target.iv_cover_back = finder.castView(view, R.id.iv_cover_back, "field 'iv_cover_back'");
    view = finder.findRequiredView(source, R.id.tv_photoname, "field 'tv_photoname'");
    target.tv_photoname = finder.castView(view, R.id.tv_photoname, "field 'tv_photoname'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.iv_editor = null;
    target.iv_preview = null;
    target.iv_share = null;
    target.iv_cover = null;
    target.iv_cover_back = null;
    target.tv_photoname = null;
  }
}
