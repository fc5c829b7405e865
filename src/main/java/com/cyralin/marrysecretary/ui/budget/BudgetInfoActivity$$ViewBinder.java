/*
 * Wires the budget screen's layout into the activity's fields. bind looks up each required view by
 * id in the source and casts it to the field's type, and unbind clears the same five fields. bind
 * has to run after the layout is set, because a view missing from the source makes the lookup
 * fail.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class BudgetInfoActivity$$ViewBinder<T extends BudgetInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget'");
    target.mTvBudget = (TextView) finder.castView(view, R.id.tv_budget, "field 'mTvBudget'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = (Button) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
  }

  /**
   * Nulling each field lets the activity drop its references to the view hierarchy once it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvCity = null;
    target.mRecyclerView = null;
    target.mTvBudget = null;
    target.mBtnSave = null;
  }
}
