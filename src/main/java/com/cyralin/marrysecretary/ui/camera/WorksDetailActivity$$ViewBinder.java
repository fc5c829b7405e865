/*
 * Binds the eight view fields of WorksDetailActivity to their layout ids, and clears them again.
 * Each id must exist in the layout with a view of the field's type.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class WorksDetailActivity$$ViewBinder<T extends WorksDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up the required view, which fails with the field description if the id is
   * missing. It then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
    target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_camera_label, "field 'mTvCameraLabel'");
    target.mTvCameraLabel = finder.castView(view, R.id.tv_camera_label, "field 'mTvCameraLabel'");
    view = finder.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera'");
    target.mLlCamera = finder.castView(view, R.id.ll_camera, "field 'mLlCamera'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Clears the same eight fields that bind filled. The two lists have to stay matched, or a view
   * stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mSdv = null;
    target.mTvTitle = null;
    target.mTvCameraLabel = null;
    target.mLlCamera = null;
    target.mSdvAvatar = null;
    target.mTvName = null;
    target.mTvPrice = null;
  }
}
