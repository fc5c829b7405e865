/*
 * Fills the seven view fields of a child row holder from a row view, matching each by id, and
 * nulls them all in unbind. castView converts each found view to the field's declared type, so in
 * the child row layout tv_name must be a CheckBox and ll_content a LinearLayout.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class BudgetCategoryActivity$InnerAdapter$ChildHolder$$ViewBinder<T extends BudgetCategoryActivity.InnerAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids makes binding throw instead
   * of leaving a field null. This lets the holder's bindPosition use every field without checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
    target.mTvRange = finder.castView(view, R.id.tv_range, "field 'mTvRange'");
    view = finder.findRequiredView(source, R.id.ib_cut, "field 'mIbCut'");
    target.mIbCut = finder.castView(view, R.id.ib_cut, "field 'mIbCut'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ib_add, "field 'mIbAdd'");
    target.mIbAdd = finder.castView(view, R.id.ib_add, "field 'mIbAdd'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvRange = null;
    target.mIbCut = null;
    target.mTvCount = null;
    target.mIbAdd = null;
    target.mTvUnit = null;
    target.mLlContent = null;
  }
}
