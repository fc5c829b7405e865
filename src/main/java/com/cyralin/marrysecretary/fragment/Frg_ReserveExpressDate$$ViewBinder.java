/*
 * Binds the fragment's view fields to the views in an inflated layout by id, and later releases
 * them. bind looks up each id through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it straight on the target. unbind sets each of those same fields back
 * to null. The fragment must call bind before it touches any of these fields. After unbind, any
 * method call on one of them throws NullPointerException until bind runs again.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * T is bounded to the fragment type so the binder can assign its fields directly; those fields
 * have no access modifier, so this binder only compiles from inside the same package.
 */
public class Frg_ReserveExpressDate$$ViewBinder<T extends com.cyralin.marrysecretary.fragment.Frg_ReserveExpressDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails instead of returning null when the id is
   * absent, so every field below is non-null once bind returns. The quoted text after each id is
   * the message used in that failure and names the field, not the id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used right away by the next castView or
    // assignment, so no lookup depends on an earlier one.
    View view;
    // service_progress is bound first, and its tag also serves the fragment as the flag for a
    // request in flight, so it must exist before any data load.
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
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
    target.rl_pick_up_details = finder.castView(view, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
    // From here on the id and the field name differ, as in ll_department bound to mLlDepartment.
    // The message text follows the field name.
    view = finder.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment'");
    target.mLlDepartment = finder.castView(view, R.id.ll_department, "field 'mLlDepartment'");
    view = finder.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy'");
    target.mRlCopy = finder.castView(view, R.id.rl_copy, "field 'mRlCopy'");
    view = finder.findRequiredView(source, R.id.tv_yun_address, "field 'mTvYunAddress'");
    target.mTvYunAddress = finder.castView(view, R.id.tv_yun_address, "field 'mTvYunAddress'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'mTvManagerName'");
    target.mTvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'mTvManagerName'");
    // The field keeps its spelling mTvPhoneNuber while the id is tv_phone_number; renaming the
    // field means changing it here, in unbind and in the fragment.
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNuber'");
    target.mTvPhoneNuber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNuber'");
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall'");
    target.mRlCall = finder.castView(view, R.id.rl_call, "field 'mRlCall'");
    view = finder.findRequiredView(source, R.id.tv_section, "field 'mTvSection'");
    target.mTvSection = finder.castView(view, R.id.tv_section, "field 'mTvSection'");
    view = finder.findRequiredView(source, R.id.ll_pan, "field 'mLlPan'");
    target.mLlPan = finder.castView(view, R.id.ll_pan, "field 'mLlPan'");
    view = finder.findRequiredView(source, R.id.ll_pan_more, "field 'mLlPanMore'");
    target.mLlPanMore = finder.castView(view, R.id.ll_pan_more, "field 'mLlPanMore'");
    view = finder.findRequiredView(source, R.id.information_image, "field 'mInformationImage'");
    target.mInformationImage = finder.castView(view, R.id.information_image, "field 'mInformationImage'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1'");
    target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.tv_dep, "field 'mTvDep'");
    target.mTvDep = finder.castView(view, R.id.tv_dep, "field 'mTvDep'");
    view = finder.findRequiredView(source, R.id.rl_dep, "field 'mRlDep'");
    target.mRlDep = finder.castView(view, R.id.rl_dep, "field 'mRlDep'");
    // mViewLine is declared as a plain View, so the found view is stored without castView and no
    // type check applies to it.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv_1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.ll_year, "field 'mLlYear'");
    target.mLlYear = finder.castView(view, R.id.ll_year, "field 'mLlYear'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.ll_time, "field 'mLlTime'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_details, "field 'mTvPickUpDetails'");
    target.mTvPickUpDetails = finder.castView(view, R.id.tv_pick_up_details, "field 'mTvPickUpDetails'");
    view = finder.findRequiredView(source, R.id.icon_onlinebooking, "field 'mIconOnlinebooking'");
    target.mIconOnlinebooking = finder.castView(view, R.id.icon_onlinebooking, "field 'mIconOnlinebooking'");
    // A ScrollView cast fails if the layout's scrollView1 is some other widget type. The declared
    // field type and the layout must agree for every castView above.
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView1'");
    target.mScrollView1 = finder.castView(view, R.id.scrollView1, "field 'mScrollView1'");
  }

  /**
   * Clears the same fields bind set, in the same order. A field added to bind must also be added
   * here or it keeps a reference to its view.
   */
  @Override
  public void unbind(T target) {
    // Nulling drops the fragment's references to the old view tree, so those views are no longer
    // reachable through this target.
    target.service_progress = null;
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.hour_3 = null;
    target.hour_4 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.text_toast = null;
    target.rl_pick_up_details = null;
    target.mLlDepartment = null;
    target.mRlCopy = null;
    target.mTvYunAddress = null;
    target.mTvManagerName = null;
    target.mTvPhoneNuber = null;
    target.mRlCall = null;
    target.mTvSection = null;
    target.mLlPan = null;
    target.mLlPanMore = null;
    target.mInformationImage = null;
    target.mRl1 = null;
    target.mTvDep = null;
    target.mRlDep = null;
    target.mViewLine = null;
    target.mIv1 = null;
    target.mLlYear = null;
    target.mLlTime = null;
    target.mTvPickUpDetails = null;
    target.mIconOnlinebooking = null;
    target.mScrollView1 = null;
  }
}
