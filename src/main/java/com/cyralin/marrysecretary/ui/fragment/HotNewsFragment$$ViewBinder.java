/*
 * Generated view binder that fills HotNewsFragment's horizontal menu list and its content pager
 * from views found by id in the source. Both fields are cleared again on unbind.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class HotNewsFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.fragment.HotNewsFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder,
			final T target, Object source) {
		View view;
		// Each lookup fails when the id is missing. The quoted field name only labels that error.
		view = finder.findRequiredView(source, R.id.rv_menu, "field 'rv_menu'");

		target.rv_menu = finder.castView(view, R.id.rv_menu, "field 'rv_menu'");
		view = finder.findRequiredView(source, R.id.content_view,
				"field 'content_view'");
		target.content_view = finder.castView(view, R.id.content_view,
				"field 'content_view'");
	}

	@Override
	public void unbind(T target) {
		// Both fields are cleared together, so neither one is left pointing into a destroyed view.
		target.rv_menu = null;
		target.content_view = null;
	}
}
