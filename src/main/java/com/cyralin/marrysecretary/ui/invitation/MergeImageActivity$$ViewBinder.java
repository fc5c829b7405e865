/*
 * Looks up the toolbar, frame and merge container by id in the given source and assigns them to
 * the activity's fields. If a view is missing or has the wrong type, the finder fails, and its
 * message quotes the field name.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.MergeImageContainer;
import com.cyralin.youga.mitaoxiu.R;

public class MergeImageActivity$$ViewBinder<T extends MergeImageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.frame, "field 'mFrame'");
		target.mFrame = finder.castView(view, R.id.frame, "field 'mFrame'");
		view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
		target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the references lets the activity release its views; the fields stay null until
		// bind runs again.
		target.mToolbar = null;
		target.mFrame = null;
		target.mContainer = null;
	}
}
