/*
 * ButterKnife binder that fills the gv_template field of Ac_PhotoAlbumTemplate from the
 * R.id.gv_template view when the activity binds, and clears it on unbind.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotoAlbumTemplate$$ViewBinder<T extends Ac_PhotoAlbumTemplate> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_template, "field 'gv_template'");
        target.gv_template = finder.castView(view, R.id.gv_template, "field 'gv_template'");
    }

    @Override public void unbind(T target) {
        target.gv_template = null;
    }
}
