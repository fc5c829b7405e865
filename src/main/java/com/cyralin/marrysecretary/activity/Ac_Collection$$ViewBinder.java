/*
 * Copies the views of the Ac_Collection layout into the activity's fields, and later clears them.
 * bind looks up each id in source through the ButterKnife finder. Where the field is narrower than
 * View, it casts the view to the field's type. unbind sets the same ten fields to null so the
 * activity stops holding those views.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Collection$$ViewBinder<T extends Ac_Collection> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so the layout must
    // contain all ten ids or binding breaks with the quoted field name.
    view = finder.findRequiredView(source, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    target.vp_order_fragment = finder.castView(view, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tv_store'");
    target.tv_store = finder.castView(view, R.id.tv_store, "field 'tv_store'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rl_store'");
    target.rl_store = finder.castView(view, R.id.rl_store, "field 'rl_store'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tv_goods'");
    target.tv_goods = finder.castView(view, R.id.tv_goods, "field 'tv_goods'");
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'");
    target.rl_goods = finder.castView(view, R.id.rl_goods, "field 'rl_goods'");
    view = finder.findRequiredView(source, R.id.tv_cases, "field 'tv_cases'");
    target.tv_cases = finder.castView(view, R.id.tv_cases, "field 'tv_cases'");
    view = finder.findRequiredView(source, R.id.al_cases, "field 'al_cases'");
    target.al_cases = finder.castView(view, R.id.al_cases, "field 'al_cases'");
    // view_cases, view_store and view_goods are declared as plain View, so they are assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.view_cases, "field 'view_cases'");
    target.view_cases = view;
    view = finder.findRequiredView(source, R.id.view_store, "field 'view_store'");
    target.view_store = view;
    view = finder.findRequiredView(source, R.id.view_goods, "field 'view_goods'");
    target.view_goods = view;
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set. Any field added to bind must also be nulled here, or the
    // activity keeps a reference to that view.
    target.vp_order_fragment = null;
    target.tv_store = null;
    target.rl_store = null;
    target.tv_goods = null;
    target.rl_goods = null;
    target.tv_cases = null;
    target.al_cases = null;
    target.view_cases = null;
    target.view_store = null;
    target.view_goods = null;
  }
}
