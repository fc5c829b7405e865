/*
 * Connects the fragment's view fields to the views of its inflated layout, and clears them again.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. unbind sets the same fields back to null so the fragment holds no views
 * once its layout is gone. The ids and field names here must match the @Bind fields in the
 * fragment, because every lookup is required.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frg_ReserveChoicePhotoDate$$ViewBinder<T extends Frg_ReserveChoicePhotoDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls resolves one id. findRequiredView fails with the quoted field description
   * when the id is absent from source, so binding stops at the first missing id and later fields
   * stay unassigned. castView converts the found view to the field's declared type, such as
   * TextView for service_progress or ImageView for the digit slots.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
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
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    // From here on the field names differ from the ids (ll_department feeds mLlDepartment), so the
    // description string names the field rather than the id, and that is what a failure message
    // will show.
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

  /**
   * Clears the same twenty-one fields that bind sets, in the same order. Any field added to bind
   * needs a matching line here, or the fragment keeps a reference to a view from its old layout.
   */
  @Override
  public void unbind(T target) {
    target.service_progress = null;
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
    target.tv_onlinebooking = null;
    target.rl_onlinebooking = null;
    target.mLlDepartment = null;
    target.mTvManagerName = null;
    target.mTvPhoneNumber = null;
    target.mTvSection = null;
    target.mRlCall = null;
  }
}
