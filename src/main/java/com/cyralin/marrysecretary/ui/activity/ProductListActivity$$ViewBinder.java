/*
 * Finds the three required views by id in the source and casts them into the target activity's
 * tab, grid and pull-to-refresh fields. Unbind nulls all three so the activity no longer holds
 * them.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws, naming the quoted field, when an id is missing from the layout.
		// The layout must therefore contain all three ids, each with the cast type.
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
		target.mTabLayout = finder.<TabLayout>castView(view, R.id.tabLayout, "field 'mTabLayout'");
		view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
		target.mDragRecyclerView = finder.<DragRecyclerView>castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
		target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
	}

	@Override public void unbind(T target) {
		target.mTabLayout = null;
		target.mDragRecyclerView = null;
		target.mSwipeRefreshLayout = null;
	}
}
