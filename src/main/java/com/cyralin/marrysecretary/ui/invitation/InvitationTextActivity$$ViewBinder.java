/*
 * Copies view references out of an inflated layout into the fields of an InvitationTextActivity,
 * and clears them again. bind looks up each of the nine views by resource id in source and casts
 * it to the field's type. unbind sets the same nine fields back to null. The activity reads these
 * fields, so bind must run before any of that code.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InvitationTextActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.invitation.InvitationTextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and castView throws when the view
   * is not of the field's type. Each puts the quoted field description in its message. A layout
   * that lacks any of these ids therefore fails here, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_mname, "field 'mEtMname'");
    target.mEtMname = finder.castView(view, R.id.et_mname, "field 'mEtMname'");
    view = finder.findRequiredView(source, R.id.et_wname, "field 'mEtWname'");
    target.mEtWname = finder.castView(view, R.id.et_wname, "field 'mEtWname'");
    view = finder.findRequiredView(source, R.id.marry_time, "field 'mMarryTime'");
    target.mMarryTime = finder.castView(view, R.id.marry_time, "field 'mMarryTime'");
    view = finder.findRequiredView(source, R.id.edt_wedding_gvenue, "field 'mEdtWeddingGvenue'");
    target.mEdtWeddingGvenue = finder.castView(view, R.id.edt_wedding_gvenue, "field 'mEdtWeddingGvenue'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.lay_address, "field 'mLayAddress'");
    target.mLayAddress = finder.castView(view, R.id.lay_address, "field 'mLayAddress'");
    view = finder.findRequiredView(source, R.id.tv_musicname, "field 'mTvMusicname'");
    target.mTvMusicname = finder.castView(view, R.id.tv_musicname, "field 'mTvMusicname'");
    view = finder.findRequiredView(source, R.id.ll_music, "field 'mLlMusic'");
    target.mLlMusic = finder.castView(view, R.id.ll_music, "field 'mLlMusic'");
  }

  /**
   * After this call every bound field is null, so the activity must not touch its views again.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEtMname = null;
    target.mEtWname = null;
    target.mMarryTime = null;
    target.mEdtWeddingGvenue = null;
    target.mTvAddress = null;
    target.mLayAddress = null;
    target.mTvMusicname = null;
    target.mLlMusic = null;
  }
}
