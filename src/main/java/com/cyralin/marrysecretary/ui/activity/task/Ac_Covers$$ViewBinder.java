/*
 * ButterKnife view binder for Ac_Covers: bind finds the required ll_bg view in the source and
 * casts it into the activity's field, and unbind sets that field back to null so the activity no
 * longer holds the view.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Covers$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_Covers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
  }

  @Override public void unbind(T target) {
    target.ll_bg = null;
  }
}
