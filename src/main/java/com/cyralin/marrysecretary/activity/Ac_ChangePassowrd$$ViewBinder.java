/*
 * Connects the six buttons and text fields of Ac_ChangePassowrd to the views with matching ids
 * inside a given source, and clears them again. bind looks up each view through the Finder, casts
 * it to the field's type and stores it on the target. unbind sets the same six fields back to null
 * so the target stops holding the views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ChangePassowrd$$ViewBinder<T extends Ac_ChangePassowrd> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the description names the field so the
        // error points to the broken binding.
        view = finder.findRequiredView(source, R.id.bt_complete, "field 'bt_complete'");
        target.bt_complete = finder.castView(view, R.id.bt_complete, "field 'bt_complete'");

        view = finder.findRequiredView(source, R.id.bt_verification, "field 'bt_verification'");
        target.bt_verification = finder.castView(view, R.id.bt_verification, "field 'bt_verification'");

        view = finder.findRequiredView(source, R.id.ed_phoneNum, "field 'ed_phoneNum'");
        target.ed_phoneNum = finder.castView(view, R.id.ed_phoneNum, "field 'ed_phoneNum'");

        view = finder.findRequiredView(source, R.id.ed_verification, "field 'ed_verification'");
        target.ed_verification = finder.castView(view, R.id.ed_verification, "field 'ed_verification'");

        view = finder.findRequiredView(source, R.id.ed_password, "field 'ed_password'");
        target.ed_password = finder.castView(view, R.id.ed_password, "field 'ed_password'");

        view = finder.findRequiredView(source, R.id.ed_rePassword, "field 'ed_rePassword'");
        target.ed_rePassword = finder.castView(view, R.id.ed_rePassword, "field 'ed_rePassword'");
    }

    @Override
    public void unbind(T target) {
        // Must clear every field that bind sets; a new binding needs a matching reset here.
        target.bt_complete = null;
        target.bt_verification = null;
        target.ed_phoneNum = null;
        target.ed_verification = null;
        target.ed_password = null;
        target.ed_rePassword = null;
    }
}
