/*
 * Connects AllCircleActivity's toolbar, drag list and swipe layout to its fields, then clears
 * them. bind finds each id in the source and casts it to the field's type. unbind nulls the same
 * three fields, so both methods must list the same fields.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

/**
 * Binder for AllCircleActivity
 */
public class AllCircleActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.AllCircleActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // activity layout must hold all three ids.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        // After unbind the fields are null and must not be used until bind runs again.
        target.mToolbar = null;
        target.mDragRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
