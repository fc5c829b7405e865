/*
 * ButterKnife view binder for Ac_EditInvitation: bind finds each of the five required views by id
 * in the source and casts it into the matching activity field, namely the four LinearLayout rows
 * and the SimpleDraweeView image.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_EditInvitation$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_EditInvitation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so every id bound here has to
    // exist in the activity's content view by the time ButterKnife.bind runs.
    view = finder.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
    target.ll_preview = finder.castView(view, R.id.ll_preview, "field 'll_preview'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
    target.ll_photo = finder.castView(view, R.id.ll_photo, "field 'll_photo'");
    view = finder.findRequiredView(source, R.id.ll_covers, "field 'll_covers'");
    target.ll_covers = finder.castView(view, R.id.ll_covers, "field 'll_covers'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'iv_content'");
    target.iv_content = finder.castView(view, R.id.iv_content, "field 'iv_content'");
  }

  @Override public void unbind(T target) {
    // Sets every field bound above to null, so the activity no longer holds these views after
    // unbinding.
    target.ll_preview = null;
    target.ll_photo = null;
    target.ll_covers = null;
    target.ll_info = null;
    target.iv_content = null;
  }
}
