/*
 * Binds PreviewActivity's pager and page indicator to its views through ButterKnife's Finder. bind
 * runs from ButterKnife.bind in onCreate, and unbind clears the same two fields.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binder for PreviewActivity
 */
public class PreviewActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.PreviewActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so activity_circle_preview must contain
        // both view_pager and tv_indicator.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_indicator, "field 'mTvIndicator'");
        target.mTvIndicator = finder.castView(view, R.id.tv_indicator, "field 'mTvIndicator'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.mTvIndicator = null;
    }
}
