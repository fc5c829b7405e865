/*
 * Binds the three view fields of Ac_PhotoAlbumPreview for ButterKnife. bind finds each required
 * view by id in source and casts it into the matching field; the quoted field name goes into the
 * error if a view is missing.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotoAlbumPreview$$ViewBinder<T extends Ac_PhotoAlbumPreview> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'bar'");
        target.bar = finder.castView(view, R.id.myProgressBar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.brn_save, "field 'brn_save'");
        target.brn_save = finder.castView(view, R.id.brn_save, "field 'brn_save'");
    }

    /**
     * Clears the same three fields, so the activity no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.wv_content = null;
        target.bar = null;
        target.brn_save = null;
    }
}
