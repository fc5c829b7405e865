/*
 * Binds the loading and fault FrameLayouts of CommonAdapter.FooterViewHolder by resource ID when
 * the holder is created, and clears both fields again in unbind. Each quoted field description
 * names the field in the error raised when a required view is missing from the footer layout.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class CommonAdapter$FooterViewHolder$$ViewBinder<T extends CommonAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footView_loading, "field 'footViewLoading'");
    target.footViewLoading = finder.castView(view, R.id.footView_loading, "field 'footViewLoading'");
    view = finder.findRequiredView(source, R.id.footView_fault, "field 'footViewFault'");
    target.footViewFault = finder.castView(view, R.id.footView_fault, "field 'footViewFault'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the footer views.
    target.footViewLoading = null;
    target.footViewFault = null;
  }
}
