/*
 * ButterKnife view binder for InformationTaskActivity: bind looks up four views by resource ID in
 * the given source and stores them, cast to each field's type, in the activity's fields. unbind
 * clears those same fields to null so the activity no longer holds the views.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InformationTaskActivity$$ViewBinder<T extends InformationTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so binding fails if the layout lacks the ID; the quoted field
        // name is only the description used in that failure message.
        view = finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat'");
        target.switchCompat = finder.castView(view, R.id.switch_compat, "field 'switchCompat'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.ll_task_state, "field 'llTaskState'");
        target.llTaskState = finder.castView(view, R.id.ll_task_state, "field 'llTaskState'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the four fields set in bind, so after this call the target's bound views
        // must not be touched.
        target.switchCompat = null;
        target.btnSubmit = null;
        target.btnDelete = null;
        target.llTaskState = null;
    }
}
