/*
 * Binds the list view with id lv_musiclist from the source into the activity's lv_musiclist field
 * and fails if it is missing; unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_music$$ViewBinder<T extends Ac_music> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_musiclist, "field 'lv_musiclist'");
    target.lv_musiclist = finder.castView(view, R.id.lv_musiclist, "field 'lv_musiclist'");
  }

  @Override public void unbind(T target) {
    target.lv_musiclist = null;
  }
}
