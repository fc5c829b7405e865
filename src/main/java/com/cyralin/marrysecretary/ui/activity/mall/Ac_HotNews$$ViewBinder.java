/*
 * Binds Ac_HotNews's rv_menu and content_view to views found by id in the source, failing with an
 * error that names the field when a view is absent or of another type. unbind sets both fields
 * back to null.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_HotNews$$ViewBinder<T extends Ac_HotNews> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_menu, "field 'rv_menu'");
        target.rv_menu = finder.castView(view, R.id.rv_menu, "field 'rv_menu'");
        view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
        target.content_view = finder.castView(view, R.id.content_view, "field 'content_view'");
    }

    @Override public void unbind(T target) {
        target.rv_menu = null;
        target.content_view = null;
    }
}
