/*
 * Binds the album list screen's list and empty label into the target's fields by id, casting each
 * to the field's type; unbind sets both fields back to null.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_SmallPhotos.
 */
public class Ac_SmallPhotos$$ViewBinder<T extends Ac_SmallPhotos> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without this id fails here. The quoted field name
        // appears only in that error.
        view = finder.findRequiredView(source, R.id.lv_small_photos, "field 'lv_small_photos'");
        target.lv_small_photos = finder.castView(view, R.id.lv_small_photos, "field 'lv_small_photos'");
        view = finder.findRequiredView(source, R.id.tv_small_photos_empty, "field 'tv_small_photos_empty'");
        target.tv_small_photos_empty = finder.castView(view, R.id.tv_small_photos_empty, "field 'tv_small_photos_empty'");
    }

    @Override
    public void unbind(T target) {
        target.lv_small_photos = null;
        target.tv_small_photos_empty = null;
    }
}
