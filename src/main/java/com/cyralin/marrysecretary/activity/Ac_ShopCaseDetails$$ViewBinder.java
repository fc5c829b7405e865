/*
 * Wires the views of the case-details header into an Ac_ShopCaseDetails and clears them again.
 * bind looks up each of the five views by resource id in source, casts it to the field's declared
 * type and assigns it; unbind sets the same five fields back to null so the views can be released.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShopCaseDetails$$ViewBinder<T extends Ac_ShopCaseDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and castView fails when the view
    // found is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.img_case_header, "field 'img_case_header'");
    target.img_case_header = (SimpleDraweeView) finder.castView(view, R.id.img_case_header, "field 'img_case_header'");
    view = (View) finder.findRequiredView(source, R.id.tv_case_title, "field 'tv_case_title'");
    target.tv_case_title = (TextView) finder.castView(view, R.id.tv_case_title, "field 'tv_case_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_case_descr, "field 'tv_case_descr'");
    target.tv_case_descr = (TextView) finder.castView(view, R.id.tv_case_descr, "field 'tv_case_descr'");
    view = (View) finder.findRequiredView(source, R.id.store_label, "field 'store_label'");
    target.store_label = (SimpleDraweeView) finder.castView(view, R.id.store_label, "field 'store_label'");
  }

  @Override
  public void unbind(T target) {
    target.img_case_header = null;
    target.tv_case_title = null;
    target.tv_store_name = null;
    target.tv_case_descr = null;
    target.store_label = null;
  }
}
