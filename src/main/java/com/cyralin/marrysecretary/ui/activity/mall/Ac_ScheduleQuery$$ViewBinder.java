/*
 * Binds the five views of the appointment screen onto the activity's fields and later clears them.
 * bind finds each view by its resource id inside source through the finder and casts it to the
 * field's declared type. unbind sets the same five fields back to null so the activity stops
 * holding the views.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ScheduleQuery$$ViewBinder<T extends Ac_ScheduleQuery>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when the layout has no view with
     * that id, so every one of the five ids must exist in the bound layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_calendar, "field 'tv_calendar'");
        target.tv_calendar = finder.castView(view, R.id.tv_calendar, "field 'tv_calendar'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_appdesc, "field 'tv_appdesc'");
        target.tv_appdesc = finder.castView(view, R.id.tv_appdesc, "field 'tv_appdesc'");
    }

    @Override public void unbind(T target) {
        target.tv_calendar = null;
        target.tv_submit = null;
        target.tv_number = null;
        target.tv_name = null;
        target.tv_appdesc=null;
    }
}
