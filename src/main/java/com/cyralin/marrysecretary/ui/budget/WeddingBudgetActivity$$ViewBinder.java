/*
 * Binds the budget screen's image, description text, list, empty label and add button into
 * WeddingBudgetActivity's fields by id, casting each to its field's type, and clears all five in
 * unbind.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the budget list's views; each one must exist in activity_wedding_budget.
 */
public class WeddingBudgetActivity$$ViewBinder<T extends WeddingBudgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail here. The quoted field name is used only in
        // that error message, so it does not need to match the layout.
        view = finder.findRequiredView(source, R.id.sdv_budget, "field 'mSdvBudget'");
        target.mSdvBudget = finder.castView(view, R.id.sdv_budget, "field 'mSdvBudget'");
        view = finder.findRequiredView(source, R.id.tv_budget_content, "field 'mTvBudgetContent'");
        target.mTvBudgetContent = finder.castView(view, R.id.tv_budget_content, "field 'mTvBudgetContent'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
        target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    }

    @Override public void unbind(T target) {
        // After this the target no longer holds any of the bound views.
        target.mSdvBudget = null;
        target.mTvBudgetContent = null;
        target.mRecyclerView = null;
        target.mTvEmpty = null;
        target.mBtnAdd = null;
    }
}
