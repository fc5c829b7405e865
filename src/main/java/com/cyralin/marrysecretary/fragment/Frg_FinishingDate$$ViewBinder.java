/*
 * Wires the views of the finishing-date fragment's layout into its fields and clears them again.
 * `bind` runs once per inflated view: for each of the 19 fields it looks up a required view by id
 * and casts it to the field's declared type. `unbind` nulls the same 19 fields so the fragment
 * drops its references to the old view tree.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Generic over T so that subclasses of Frg_FinishingDate reuse the same binder; the fields it
 * writes are package-visible in the fragment, which is why this class sits in the same package.
 */
public class Frg_FinishingDate$$ViewBinder<T extends Frg_FinishingDate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, so every one of
    // these ids must exist in the inflated layout or binding fails at the first missing one.
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.hour_1, "field 'hour_1'");
    target.hour_1 = finder.castView(view, R.id.hour_1, "field 'hour_1'");
    view = finder.findRequiredView(source, R.id.hour_2, "field 'hour_2'");
    target.hour_2 = finder.castView(view, R.id.hour_2, "field 'hour_2'");
    view = finder.findRequiredView(source, R.id.hour_3, "field 'hour_3'");
    target.hour_3 = finder.castView(view, R.id.hour_3, "field 'hour_3'");
    view = finder.findRequiredView(source, R.id.hour_4, "field 'hour_4'");
    target.hour_4 = finder.castView(view, R.id.hour_4, "field 'hour_4'");
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
    // From here on the field names differ from the ids (ll_department into mLlDepartment and so
    // on), so renaming either side means changing both the id argument and the description
    // together.
    view = finder.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment'");
    target.mLlDepartment = finder.castView(view, R.id.ll_department, "field 'mLlDepartment'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'mTvManagerName'");
    target.mTvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'mTvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_section, "field 'mTvSection'");
    target.mTvSection = finder.castView(view, R.id.tv_section, "field 'mTvSection'");
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall'");
    target.mRlCall = finder.castView(view, R.id.rl_call, "field 'mRlCall'");
  }

  @Override
  public void unbind(T target) {
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.hour_3 = null;
    target.hour_4 = null;
    target.text_toast = null;
    target.service_progress = null;
    target.mLlDepartment = null;
    target.mTvManagerName = null;
    target.mTvPhoneNumber = null;
    target.mTvSection = null;
    target.mRlCall = null;
  }
}
