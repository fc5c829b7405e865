/*
 * bind finds three required views by id: the city label, the result list and the empty-state text.
 * It casts each one into the target's fields, and a missing view fails with the field name in the
 * message. unbind sets all three fields to null. Ac_MarriageRegistration calls ButterKnife.unbind
 * in its onDestroy.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_MarriageRegistration.
 */
public class Ac_MarriageRegistration$$ViewBinder<T extends Ac_MarriageRegistration> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_registration_city, "field 'tv_registration_city'");
        target.tv_registration_city = finder.castView(view, R.id.tv_registration_city, "field 'tv_registration_city'");
        view = finder.findRequiredView(source, R.id.lv_registration, "field 'lv_registration'");
        target.lv_registration = finder.castView(view, R.id.lv_registration, "field 'lv_registration'");
        view = finder.findRequiredView(source, R.id.tv_registration_empty, "field 'tv_registration_empty'");
        target.tv_registration_empty = finder.castView(view, R.id.tv_registration_empty, "field 'tv_registration_empty'");
    }

    @Override
    public void unbind(T target) {
        target.tv_registration_city = null;
        target.lv_registration = null;
        target.tv_registration_empty = null;
    }
}
