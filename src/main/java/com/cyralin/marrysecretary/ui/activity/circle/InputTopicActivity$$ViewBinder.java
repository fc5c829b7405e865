/*
 * Binds the six views of InputTopicActivity's layout into the activity's fields by id and clears
 * them again. bind looks up each id under source, requires the view to exist and casts it to the
 * field's type. unbind nulls the same six fields so the views can be released.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InputTopicActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.InputTopicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description in its message if the id is missing from
   * source or the view does not fit the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'mLlLabel'");
    target.mLlLabel = finder.castView(view, R.id.ll_label, "field 'mLlLabel'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mDragRecyclerView = null;
    target.mTagFlowLayout = null;
    target.mLlLabel = null;
  }
}
