/*
 * Binds the grid view with id gv_photo from the source into the activity's gv_photo field and
 * fails if it is missing; unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_photoList$$ViewBinder<T extends Ac_photoList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_photo, "field 'gv_photo'");
  }

  @Override public void unbind(T target) {
    target.gv_photo = null;
  }
}
