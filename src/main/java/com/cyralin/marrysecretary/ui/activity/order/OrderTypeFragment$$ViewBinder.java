/*
 * Wires three views of the order-list layout into the fragment's fields and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and assigns it, and
 * unbind nulls the same three fields so the fragment stops holding the views.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OrderTypeFragment$$ViewBinder<T extends OrderTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout without any one of these views
    // fails at bind time; the quoted field name only appears in that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sv_no_order, "field 'svNoOrder'");
    target.svNoOrder = finder.castView(view, R.id.sv_no_order, "field 'svNoOrder'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.svNoOrder = null;
  }
}
