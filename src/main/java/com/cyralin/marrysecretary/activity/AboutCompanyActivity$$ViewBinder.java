/*
 * Wires six views of the about screen into the matching fields of AboutCompanyActivity through
 * ButterKnife: bind looks each view up by id and casts it to the field's type, and unbind clears
 * the same fields.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class AboutCompanyActivity$$ViewBinder<T extends com.cyralin.marrysecretary.activity.AboutCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is not found in the
    // source, so each of these ids must exist in the layout; castView then fits the view to the
    // declared field type.
    View view;
    view = finder.findRequiredView(source, R.id.ll_version, "field 'll_version'");
    target.ll_version = finder.castView(view, R.id.ll_version, "field 'll_version'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'll_service'");
    target.ll_service = finder.castView(view, R.id.ll_service, "field 'll_service'");
    view = finder.findRequiredView(source, R.id.ll_mescore, "field 'll_mescore'");
    target.ll_mescore = finder.castView(view, R.id.ll_mescore, "field 'll_mescore'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode'");
    target.iv_qrcode = finder.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'");
    view = finder.findRequiredView(source, R.id.iv_log, "field 'iv_log'");
    target.iv_log = finder.castView(view, R.id.iv_log, "field 'iv_log'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references set in bind so the views are not held after the activity is unbound.
    target.ll_version = null;
    target.ll_service = null;
    target.ll_mescore = null;
    target.tv_version = null;
    target.iv_qrcode = null;
    target.iv_log = null;
  }
}
