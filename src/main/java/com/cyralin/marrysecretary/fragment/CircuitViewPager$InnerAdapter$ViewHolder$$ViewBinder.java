/*
 * Binds the six views of a CircuitViewPager adapter row holder to its fields, then clears them
 * again in unbind, following the ButterKnife ViewBinder pattern.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class CircuitViewPager$InnerAdapter$ViewHolder$$ViewBinder<T extends CircuitViewPager.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id in source and fails with the quoted field description if
    // it is absent. It then casts the view to the field's type, which is inferred here from the
    // assignment.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    // The delete icon field is filled from the iv_delete_collect id, not from an id named after
    // the field.
    view = finder.findRequiredView(source, R.id.iv_delete_collect, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete_collect, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the views.
    target.mIvIcon = null;
    target.mIvPhoto = null;
    target.mIvDelete = null;
    target.mTvTitle = null;
    target.mTvSize = null;
    target.mTvSelectCount = null;
  }
}
