/*
 * Looks up the view with id youkuPlayerView in the source and assigns it, cast to YoukuPlayerView,
 * to the target activity's mYoukuPlayerView; unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youku.player.base.YoukuPlayerView;

public class YoukuActivity$$ViewBinder<T extends YoukuActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.youkuPlayerView, "field 'mYoukuPlayerView'");
		target.mYoukuPlayerView = finder.<YoukuPlayerView>castView(view, R.id.youkuPlayerView, "field 'mYoukuPlayerView'");
	}

	@Override public void unbind(T target) {
		target.mYoukuPlayerView = null;
	}
}
