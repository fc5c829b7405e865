/*
 * ButterKnife binder that finds the required wv_team_message view in the source, casts it onto the
 * target's field and clears that field on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_TeamMessage.
 */
public class Ac_TeamMessage$$ViewBinder<T extends Ac_TeamMessage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_team_message, "field 'wv_team_message'");
        target.wv_team_message = finder.castView(view, R.id.wv_team_message, "field 'wv_team_message'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity no longer holds the WebView.
        target.wv_team_message = null;
    }
}
