/*
 * Wires the order-confirmation screen's eight views into the matching fields of an
 * Ac_CheckInformation instance, and clears them again. bind looks up each id in the given source
 * through ButterKnife's finder and casts the view to the field's declared type. unbind sets the
 * same eight fields back to null. bind has to run before the activity touches any of these fields,
 * which Ac_CheckInformation ensures by calling ButterKnife.bind in onCreate.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.CustomExpandableListView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 确认订单
 */
public class Ac_CheckInformation$$ViewBinder<T extends Ac_CheckInformation> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the source,
        // so every id bound here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.tv_submit_order, "field 'tv_submit_order'");
        target.tv_submit_order = (TextView) finder.castView(view, R.id.tv_submit_order, "field 'tv_submit_order'");

        view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
        target.rl_address = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rl_address'");

        view = (View) finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
        target.exListView = (CustomExpandableListView) finder.castView(view, R.id.exListView, "field 'exListView'");

        view = (View) finder.findRequiredView(source, R.id.tv_true_name, "field 'tv_true_name'");
        target.tv_true_name = (TextView) finder.castView(view, R.id.tv_true_name, "field 'tv_true_name'");

        view = (View) finder.findRequiredView(source, R.id.tv_mob_phone, "field 'tv_mob_phone'");
        target.tv_mob_phone = (TextView) finder.castView(view, R.id.tv_mob_phone, "field 'tv_mob_phone'");

        view = (View) finder.findRequiredView(source, R.id.tv_address_info, "field 'tv_address_info'");
        target.tv_address_info = (TextView) finder.castView(view, R.id.tv_address_info, "field 'tv_address_info'");

        view = (View) finder.findRequiredView(source, R.id.tv_price_total, "field 'tv_price_total'");
        target.tv_price_total = (TextView) finder.castView(view, R.id.tv_price_total, "field 'tv_price_total'");

        view = (View) finder.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address'");
        // The view is cast to RelativeLayout to match the field type, so the layout element with
        // this id has to be a RelativeLayout; castView reports the field on a type mismatch.
        target.tv_add_address = (RelativeLayout) finder.castView(view, R.id.tv_add_address, "field 'tv_add_address'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields drops the activity's references to the view hierarchy, so any use of
        // these fields after unbind meets null.
        target.tv_submit_order = null;
        target.rl_address = null;
        target.exListView = null;
        target.tv_true_name = null;
        target.tv_mob_phone = null;
        target.tv_address_info = null;
        target.tv_price_total = null;
        target.tv_add_address = null;
    }
}
