/*
 * Binds the required actionBarRoot view into mActionBarRoot as an ActionBarView and nulls the
 * field in unbind. A layout without that id fails during bind.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;

public class OnLineCameraActivity$$ViewBinder<T extends OnLineCameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
  }

  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
  }
}
