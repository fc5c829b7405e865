/*
 * Connects MiddleHolder's single title TextView to its row view and clears it on unbind. The id
 * comes from the design support library's R class, matching the holder's own annotation.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;

public class HomeCircleActivity$InnerAdapter$MiddleHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.HomeCircleActivity.InnerAdapter.MiddleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
