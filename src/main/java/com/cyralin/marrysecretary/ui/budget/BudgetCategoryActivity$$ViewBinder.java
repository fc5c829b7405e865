/*
 * Looks up the toolbar and the expandable list by id in the given source and stores them in the
 * activity's two fields, then clears both fields on unbind. Each lookup is required, so a layout
 * lacking either id fails at bind time instead of leaving a field null.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class BudgetCategoryActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.budget.BudgetCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.expandableListView, "field 'mExpandableListView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mExpandableListView = null;
  }
}
