/*
 * Connects the calendar screen's four view fields to views of its layout when ButterKnife.bind
 * runs, and clears them on unbind. Each lookup carries the field's name, so a layout lacking the
 * id fails with a message naming that field.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of AuspiciousCalendarActivity.
 */
public class AuspiciousCalendarActivity$$ViewBinder<T extends AuspiciousCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView casts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.calendar_auspicious, "field 'calendar_auspicious'");
        target.calendar_auspicious = finder.castView(view, R.id.calendar_auspicious, "field 'calendar_auspicious'");
        view = finder.findRequiredView(source, R.id.tv_auspicious_solar, "field 'tv_auspicious_solar'");
        target.tv_auspicious_solar = finder.castView(view, R.id.tv_auspicious_solar, "field 'tv_auspicious_solar'");
        view = finder.findRequiredView(source, R.id.tv_auspicious_lunar, "field 'tv_auspicious_lunar'");
        target.tv_auspicious_lunar = finder.castView(view, R.id.tv_auspicious_lunar, "field 'tv_auspicious_lunar'");
        view = finder.findRequiredView(source, R.id.tv_auspicious_days, "field 'tv_auspicious_days'");
        target.tv_auspicious_days = finder.castView(view, R.id.tv_auspicious_days, "field 'tv_auspicious_days'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls every bound field, so the activity no longer refers to views of a
        // destroyed layout.
        target.calendar_auspicious = null;
        target.tv_auspicious_solar = null;
        target.tv_auspicious_lunar = null;
        target.tv_auspicious_days = null;
    }
}
