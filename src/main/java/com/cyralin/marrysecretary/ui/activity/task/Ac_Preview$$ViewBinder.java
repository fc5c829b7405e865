/*
 * Binds the preview screen's WebView and loading bar into Ac_Preview's fields when
 * ButterKnife.bind runs, and unbind nulls both.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Preview$$ViewBinder<T extends Ac_Preview> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
        // The id myProgressBar goes into the field named bar; the description names the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'bar'");
        target.bar = finder.castView(view, R.id.myProgressBar, "field 'bar'");
    }

    @Override public void unbind(T target) {
        target.wv_content = null;
        target.bar = null;
    }
}
