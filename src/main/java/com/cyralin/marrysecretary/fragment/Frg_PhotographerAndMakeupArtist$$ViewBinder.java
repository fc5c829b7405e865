/*
 * Links each view field of the photographer and makeup fragment to the view with the same resource
 * id in its inflated layout, and later releases those links. The fragment's onCreateView calls
 * ButterKnife.bind(this, rootView), which runs bind with the root view as source; onDestroyView
 * calls ButterKnife.unbind, which runs unbind. The same eighteen fields are set in bind and
 * cleared in unbind, so a field added to one method needs the matching line in the other.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * The type parameter lets the same binder fill fields on the fragment or on any subclass of it.
 */
public class Frg_PhotographerAndMakeupArtist$$ViewBinder<T extends Frg_PhotographerAndMakeupArtist> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id under source and fails at once if the layout lacks it, because
   * every lookup is a required one; castView then converts it to the field's declared type, and
   * the quoted field name is used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, and the order of the steps does not
    // matter because each field is independent.
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    view = finder.findRequiredView(source, R.id.tv_maquilleur, "field 'tv_maquilleur'");
    target.tv_maquilleur = finder.castView(view, R.id.tv_maquilleur, "field 'tv_maquilleur'");
    view = finder.findRequiredView(source, R.id.tv_photographer, "field 'tv_photographer'");
    target.tv_photographer = finder.castView(view, R.id.tv_photographer, "field 'tv_photographer'");
    view = finder.findRequiredView(source, R.id.tv_maquilleur_num, "field 'tv_maquilleur_num'");
    target.tv_maquilleur_num = finder.castView(view, R.id.tv_maquilleur_num, "field 'tv_maquilleur_num'");
    view = finder.findRequiredView(source, R.id.tv_photographer_num, "field 'tv_photographer_num'");
    target.tv_photographer_num = finder.castView(view, R.id.tv_photographer_num, "field 'tv_photographer_num'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'");
    target.tv_num1 = finder.castView(view, R.id.tv_num1, "field 'tv_num1'");
    view = finder.findRequiredView(source, R.id.tv_num2, "field 'tv_num2'");
    target.tv_num2 = finder.castView(view, R.id.tv_num2, "field 'tv_num2'");
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
    // From here on the field names differ from the ids, so the message names the Java field
    // (mLlDepartment) rather than the layout id.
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
    view = finder.findRequiredView(source, R.id.btn_on_line, "field 'mBtnOnLine'");
    target.mBtnOnLine = finder.castView(view, R.id.btn_on_line, "field 'mBtnOnLine'");
    view = finder.findRequiredView(source, R.id.btn_reserve_record, "field 'mBtnReserveRecord'");
    target.mBtnReserveRecord = finder.castView(view, R.id.btn_reserve_record, "field 'mBtnReserveRecord'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
    target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
    view = finder.findRequiredView(source, R.id.iv_optional_camera, "field 'mIvOptionalCamera'");
    target.mIvOptionalCamera = finder.castView(view, R.id.iv_optional_camera, "field 'mIvOptionalCamera'");
    // The cast target follows the field's type, so this lookup yields a Fresco SimpleDraweeView,
    // not a plain ImageView.
    view = finder.findRequiredView(source, R.id.sdv_camera, "field 'mSdvCamera'");
    target.mSdvCamera = finder.castView(view, R.id.sdv_camera, "field 'mSdvCamera'");
  }

  /**
   * Nulling every field keeps the fragment from holding views after its view hierarchy is gone;
   * any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tv_remind = null;
    target.tv_maquilleur = null;
    target.tv_photographer = null;
    target.tv_maquilleur_num = null;
    target.tv_photographer_num = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.service_progress = null;
    target.mLlDepartment = null;
    target.mTvManagerName = null;
    target.mTvPhoneNumber = null;
    target.mTvSection = null;
    target.mRlCall = null;
    target.mBtnOnLine = null;
    target.mBtnReserveRecord = null;
    target.mLlButton = null;
    target.mIvOptionalCamera = null;
    target.mSdvCamera = null;
  }
}
