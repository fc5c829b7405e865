/*
 * Finds five views in the given source by resource id and assigns each one, cast to its field's
 * type, onto the photo editor activity. unbind sets the same five fields back to null.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotosEditor$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_PhotosEditor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout, so
    // all five fields are set once bind returns. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_photo, "field 'gv_photo'");
    view = finder.findRequiredView(source, R.id.gv_photocovers, "field 'gv_photocovers'");
    target.gv_photocovers = finder.castView(view, R.id.gv_photocovers, "field 'gv_photocovers'");
    view = finder.findRequiredView(source, R.id.ll_photoMusic, "field 'll_photoMusic'");
    target.ll_photoMusic = finder.castView(view, R.id.ll_photoMusic, "field 'll_photoMusic'");
    view = finder.findRequiredView(source, R.id.tv_music, "field 'tv_music'");
    target.tv_music = finder.castView(view, R.id.tv_music, "field 'tv_music'");
    view = finder.findRequiredView(source, R.id.et_albumname, "field 'et_albumname'");
    target.et_albumname = finder.castView(view, R.id.et_albumname, "field 'et_albumname'");
  }

  @Override public void unbind(T target) {
    target.gv_photo = null;
    target.gv_photocovers = null;
    target.ll_photoMusic = null;
    target.tv_music = null;
    target.et_albumname = null;
  }
}
