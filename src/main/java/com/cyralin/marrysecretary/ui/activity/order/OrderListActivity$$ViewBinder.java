/*
 * Binds the order screen's tab strip and pager into OrderListActivity's two fields when
 * ButterKnife.bind runs, and unbind clears both. Each id must be in activity_order_list, or
 * findRequiredView fails.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order_type, "field 'tab_order_type'");
    target.tab_order_type = finder.castView(view, R.id.tab_order_type, "field 'tab_order_type'");
    view = finder.findRequiredView(source, R.id.vp_order_type, "field 'vp_order_type'");
    target.vp_order_type = finder.castView(view, R.id.vp_order_type, "field 'vp_order_type'");
  }

  @Override public void unbind(T target) {
    target.tab_order_type = null;
    target.vp_order_type = null;
  }
}
