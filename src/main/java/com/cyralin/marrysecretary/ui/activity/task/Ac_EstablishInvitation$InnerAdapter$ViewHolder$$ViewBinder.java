/*
 * Fills a template cell's holder with its cover image and two drawee views, found by id inside the
 * item view, and nulls them again on unbind.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_EstablishInvitation$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_EstablishInvitation.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view the holder's constructor passes in, so the ids are searched only
   * within that one cell.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
