/*
 * Looks up the label, image and name views of one works grid cell, stores them on its holder, and
 * nulls the same three fields on unbind.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class CameraWorksFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends CameraWorksFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must exist in the inflated item layout, or the lookup fails with a message naming
    // the field. Each field is set on its own, so the order of these lookups does not matter.
    view = finder.findRequiredView(source, R.id.tv_camera_label, "field 'mTvCameraLabel'");
    target.mTvCameraLabel = finder.castView(view, R.id.tv_camera_label, "field 'mTvCameraLabel'");
    view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
    target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvCameraLabel = null;
    target.mSdv = null;
    target.mTvName = null;
  }
}
