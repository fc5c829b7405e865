/*
 * Wires the toolbar, template page grid and pull-to-refresh layout of InvitationPageActivity to
 * its content layout, and clears them again. bind runs from ButterKnife.bind in onCreate after
 * setContentView, and unbind nulls the same three fields.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InvitationPageActivity$$ViewBinder<T extends InvitationPageActivity> implements ButterKnife.ViewBinder<T> {
    public InvitationPageActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing ID or a view of another type makes the lookup or cast fail with the quoted
        // field name in the message. Each field is assigned straight from this class, so none can
        // be private.
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        target.mToolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'mToolbar\'");
        view = (View)finder.findRequiredView(source, R.id.recyclerView, "field \'mRecyclerView\'");
        target.mRecyclerView = (RecyclerView)finder.castView(view, R.id.recyclerView, "field \'mRecyclerView\'");
        view = (View)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field \'mSwipeRefreshLayout\'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView(view, R.id.swipeRefreshLayout, "field \'mSwipeRefreshLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
