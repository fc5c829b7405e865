/*
 * Generated view binder that fills DiscoveryFragment's mContainer with the view with id container
 * from the given source. It clears the field again on unbind, so a destroyed view is not kept.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class DiscoveryFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.fragment.DiscoveryFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder,
			final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent. The quoted field name is used only in that
		// error message.
		view = finder.findRequiredView(source, R.id.container,
				"field 'mContainer'");
		target.mContainer = finder.castView(view, R.id.container,
				"field 'mContainer'");
	}

	@Override
	public void unbind(T target) {
		// Run from ButterKnife.unbind in onDestroyView, so mContainer is null between views.
		target.mContainer = null;
	}
}
