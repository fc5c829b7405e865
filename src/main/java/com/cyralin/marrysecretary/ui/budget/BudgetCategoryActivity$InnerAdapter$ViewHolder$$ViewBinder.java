/*
 * Fills the group row holder's single title field from a row view by id and clears it on unbind. A
 * layout without tv_type makes bind fail rather than leave the field null.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class BudgetCategoryActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends BudgetCategoryActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override public void unbind(T target) {
    target.mTvType = null;
  }
}
