/*
 * Binds the cover image, logo and delete icon of one invitation grid cell into its view holder
 * through ButterKnife's Finder, and nulls the same three fields on unbind so the holder drops its
 * views.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Invitation$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_Invitation.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is the cell's item view, so the ids are looked up inside one cell only.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  @Override public void unbind(T target) {
    target.mIvCover = null;
    target.mIvLogo = null;
    target.mIvDelete = null;
  }
}
