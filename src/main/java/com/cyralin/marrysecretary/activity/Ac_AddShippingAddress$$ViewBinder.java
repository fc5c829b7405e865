/*
 * Connects the address-entry screen's seven annotated view fields to the views of its layout, then
 * releases them. bind looks up each id through the ButterKnife finder against the given source and
 * casts the view to the field's declared type. unbind sets the same seven fields to null so the
 * activity no longer holds the views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_AddShippingAddress$$ViewBinder<T extends Ac_AddShippingAddress> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a missing id fails here with the quoted field description. The
        // cast then checks that the view matches the field's type, so a wrong view class is
        // reported at binding rather than at first use.
        view = finder.findRequiredView(source, R.id.edt_true_name, "field 'edt_true_name'");
        target.edt_true_name = finder.castView(view, R.id.edt_true_name, "field 'edt_true_name'");
        view = finder.findRequiredView(source, R.id.edt_mob_phone, "field 'edt_mob_phone'");
        target.edt_mob_phone = finder.castView(view, R.id.edt_mob_phone, "field 'edt_mob_phone'");
        view = finder.findRequiredView(source, R.id.tv_area_info, "field 'tv_area_info'");
        target.tv_area_info = finder.castView(view, R.id.tv_area_info, "field 'tv_area_info'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
        target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
        view = finder.findRequiredView(source, R.id.rl_set_default, "field 'rl_set_default'");
        target.rl_set_default = finder.castView(view, R.id.rl_set_default, "field 'rl_set_default'");
        view = finder.findRequiredView(source, R.id.tv_selected, "field 'tv_selected'");
        target.tv_selected = finder.castView(view, R.id.tv_selected, "field 'tv_selected'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind set, or a cleared activity would still reference
        // part of its old view tree.
        target.edt_true_name = null;
        target.edt_mob_phone = null;
        target.tv_area_info = null;
        target.tv_address = null;
        target.tv_success = null;
        target.rl_set_default = null;
        target.tv_selected = null;
    }
}
