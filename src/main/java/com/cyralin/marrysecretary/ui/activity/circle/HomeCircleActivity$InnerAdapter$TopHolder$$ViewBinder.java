/*
 * Connects TopHolder's ConvenientBanner field to the banner view in its row and clears it on
 * unbind. The lookup fails with an error naming mConvenientBanner if the row has no such view.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class HomeCircleActivity$InnerAdapter$TopHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.HomeCircleActivity.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mConvenientBanner = null;
  }
}
