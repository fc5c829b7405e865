/*
 * Copies the fragment's 30 view references out of the inflated layout, and clears them again. bind
 * looks up each id with findRequiredView, then castView converts the view to the field's declared
 * type and stores it on the target. unbind sets the same 30 fields to null. The fragment calls
 * bind through ButterKnife in onCreateView and calls unbind in onDestroyView, so the fields are
 * only valid between those two calls.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * The bound type may be the fragment or any subclass of it, because only the fields declared in
 * Frg_ReservePhotographDate are touched.
 */
public class Frg_ReservePhotographDate$$ViewBinder<T extends Frg_ReservePhotographDate> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, which is the inflated
   * activity_reserve_photograph_date. A missing id makes findRequiredView fail with the quoted
   * description, so every id below must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field for error messages and plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    // castView casts to the target field's type, and a view of another class fails with a message
    // naming this field.
    target.text_toast = finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.time_1, "field 'time_1'");
    target.time_1 = finder.castView(view, R.id.time_1, "field 'time_1'");
    view = finder.findRequiredView(source, R.id.time_2, "field 'time_2'");
    target.time_2 = finder.castView(view, R.id.time_2, "field 'time_2'");
    view = finder.findRequiredView(source, R.id.time_3, "field 'time_3'");
    target.time_3 = finder.castView(view, R.id.time_3, "field 'time_3'");
    view = finder.findRequiredView(source, R.id.time_4, "field 'time_4'");
    target.time_4 = finder.castView(view, R.id.time_4, "field 'time_4'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    // From here some field names differ from their ids; for example, rl_btn_reserve_date fills
    // rl_btn_reserveDate, and the message quotes the field name.
    view = finder.findRequiredView(source, R.id.rl_btn_reserve_date, "field 'rl_btn_reserveDate'");
    target.rl_btn_reserveDate = finder.castView(view, R.id.rl_btn_reserve_date, "field 'rl_btn_reserveDate'");
    view = finder.findRequiredView(source, R.id.rl_btn_reserve_camera, "field 'rl_btn_reserveCamera'");
    target.rl_btn_reserveCamera = finder.castView(view, R.id.rl_btn_reserve_camera, "field 'rl_btn_reserveCamera'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.icon_onlinebooking, "field 'icon_onlinebooking'");
    target.icon_onlinebooking = finder.castView(view, R.id.icon_onlinebooking, "field 'icon_onlinebooking'");
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
    target.layout_time = finder.castView(view, R.id.layout_time, "field 'layout_time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.btn_reserve_date, "field 'mBtnReserveDate'");
    target.mBtnReserveDate = finder.castView(view, R.id.btn_reserve_date, "field 'mBtnReserveDate'");
    view = finder.findRequiredView(source, R.id.btn_reserve_camera, "field 'mBtnReserveCamera'");
    target.mBtnReserveCamera = finder.castView(view, R.id.btn_reserve_camera, "field 'mBtnReserveCamera'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
    target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
    // The shootingTimeRecyclerView view is stored as the DragRecyclerView field DrShootingTime, so
    // the layout view must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.shootingTimeRecyclerView, "field 'DrShootingTime'");
    target.DrShootingTime = finder.castView(view, R.id.shootingTimeRecyclerView, "field 'DrShootingTime'");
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
   * Nulling drops the fragment's references to the old view tree, and every field reads null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.text_toast = null;
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.time_1 = null;
    target.time_2 = null;
    target.time_3 = null;
    target.time_4 = null;
    target.rl_onlinebooking = null;
    target.rl_btn_reserveDate = null;
    target.rl_btn_reserveCamera = null;
    target.tv_onlinebooking = null;
    target.icon_onlinebooking = null;
    target.service_progress = null;
    target.layout_time = null;
    target.tv_time = null;
    target.mBtnReserveDate = null;
    target.mBtnReserveCamera = null;
    target.mLlButton = null;
    target.DrShootingTime = null;
    target.mLlDepartment = null;
    target.mTvManagerName = null;
    target.mTvPhoneNumber = null;
    target.mTvSection = null;
    target.mRlCall = null;
  }
}
