/*
 * Binds the two required TextViews of Ac_ConsultingSuccess by resource ID onto the target and
 * clears both in unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ConsultingSuccess$$ViewBinder<T extends Ac_ConsultingSuccess> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'");
    target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  @Override
  public void unbind(T target) {
    target.tv_collection = null;
    target.tv_goto = null;
  }
}
