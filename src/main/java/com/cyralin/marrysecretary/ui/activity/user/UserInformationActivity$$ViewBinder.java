/*
 * Wires UserInformationActivity to its layout. Eight views are stored in the activity's fields,
 * and five rows get click listeners that all forward to the single target.onClick, which branches
 * on the clicked view's id. ll_wedding is both a stored field and a click target, while ll_image,
 * ll_nickname, ll_qianming and ll_sex only get listeners and are never stored. unbind clears the
 * eight fields only and leaves the listeners attached to the views.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralin.youga.mitaoxiu.R;

public class UserInformationActivity$$ViewBinder<T extends UserInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.information_image, "field 'informationImage'");
    target.informationImage = finder.castView(view, R.id.information_image, "field 'informationImage'");
    view = finder.findRequiredView(source, R.id.information_nickname, "field 'informationNickname'");
    target.informationNickname = finder.castView(view, R.id.information_nickname, "field 'informationNickname'");
    view = finder.findRequiredView(source, R.id.information_qianming, "field 'informationQianming'");
    target.informationQianming = finder.castView(view, R.id.information_qianming, "field 'informationQianming'");
    view = finder.findRequiredView(source, R.id.information_sex, "field 'informationSex'");
    target.informationSex = finder.castView(view, R.id.information_sex, "field 'informationSex'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view = finder.findRequiredView(source, R.id.information_phone, "field 'information_phone'");
    target.information_phone = finder.castView(view, R.id.information_phone, "field 'information_phone'");
    // The description names both the field and the method, because this one view is cast into a
    // field and also receives a click listener.
    view = finder.findRequiredView(source, R.id.ll_wedding, "field 'll_wedding' and method 'onClick'");
    target.ll_wedding = finder.castView(view, R.id.ll_wedding, "field 'll_wedding'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.information_wedding, "field 'information_wedding'");
    target.information_wedding = finder.castView(view, R.id.information_wedding, "field 'information_wedding'");
    // No field holds this row, so its view is used only to attach the listener and is not cast.
    view = finder.findRequiredView(source, R.id.ll_image, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qianming, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled here; the listeners stay on the views, and each one still
   * holds target.
   */
  @Override
  public void unbind(T target) {
    target.informationImage = null;
    target.informationNickname = null;
    target.informationQianming = null;
    target.informationSex = null;
    target.ll_phone = null;
    target.information_phone = null;
    target.ll_wedding = null;
    target.information_wedding = null;
  }
}
