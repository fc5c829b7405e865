/*
 * Fills the header row holder's two grids and its find layout from the row view, then releases
 * them. bind looks up each id in source, failing with the quoted field name if one is missing, and
 * casts the view to the field type. unbind nulls all three fields.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_WeddingParty$WeddingAdapter$TopHolder$$ViewBinder<T extends Ac_WeddingParty.WeddingAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_optionsite, "field 'mGvOptionsite'");
    target.mGvOptionsite = finder.castView(view, R.id.gv_optionsite, "field 'mGvOptionsite'");
    view = finder.findRequiredView(source, R.id.ll_find, "field 'mLlFind'");
    target.mLlFind = finder.castView(view, R.id.ll_find, "field 'mLlFind'");
    view = finder.findRequiredView(source, R.id.gv_area, "field 'mGvArea'");
    target.mGvArea = finder.castView(view, R.id.gv_area, "field 'mGvArea'");
  }

  @Override public void unbind(T target) {
    target.mGvOptionsite = null;
    target.mLlFind = null;
    target.mGvArea = null;
  }
}
