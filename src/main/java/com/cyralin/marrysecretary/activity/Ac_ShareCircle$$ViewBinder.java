/*
 * Looks up the share image, title, text and button views by id in the source view. It casts each
 * one to the type of its matching Ac_ShareCircle field and stores it there. unbind sets the same
 * four fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_ShareCircle.
 */
public class Ac_ShareCircle$$ViewBinder<T extends Ac_ShareCircle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field name, when the id is absent from the bound
        // layout.
        view = finder.findRequiredView(source, R.id.iv_share_image, "field 'iv_share_image'");
        target.iv_share_image = finder.castView(view, R.id.iv_share_image, "field 'iv_share_image'");
        view = finder.findRequiredView(source, R.id.tv_share_title, "field 'tv_share_title'");
        target.tv_share_title = finder.castView(view, R.id.tv_share_title, "field 'tv_share_title'");
        view = finder.findRequiredView(source, R.id.tv_share_text, "field 'tv_share_text'");
        target.tv_share_text = finder.castView(view, R.id.tv_share_text, "field 'tv_share_text'");
        view = finder.findRequiredView(source, R.id.btn_share_circle, "field 'btn_share_circle'");
        target.btn_share_circle = finder.castView(view, R.id.btn_share_circle, "field 'btn_share_circle'");
    }

    @Override
    public void unbind(T target) {
        // Reached from Ac_ShareCircle.onDestroy through ButterKnife.unbind, so the four view
        // fields are cleared once the activity is destroyed.
        target.iv_share_image = null;
        target.tv_share_title = null;
        target.tv_share_text = null;
        target.btn_share_circle = null;
    }
}
