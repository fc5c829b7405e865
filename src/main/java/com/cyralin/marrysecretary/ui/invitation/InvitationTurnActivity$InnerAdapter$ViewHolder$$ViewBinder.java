/*
 * Binds the cover and delete images of one grid item into the nested view holder's fields,
 * searching the item view passed as source. The holder's constructor triggers this through
 * ButterKnife.bind(this, view), and unbind clears both fields.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class InvitationTurnActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends InvitationTurnActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  /**
   * Clears both image references so the holder no longer keeps the item's views.
   */
  @Override public void unbind(T target) {
    target.mIvCover = null;
    target.mIvDelete = null;
  }
}
