/*
 * Connects a list row's image view and three text views to the fields of AllCircleActivity's row
 * holder. Each view is looked up by id inside the row view passed as source and cast to the field
 * type. unbind sets those four fields back to null.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binder for AllCircleActivity.InnerAdapter.ViewHolder
 */
public class AllCircleActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.AllCircleActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the row layout must contain all four ids or binding fails,
        // naming the missing field.
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
        target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    }

    @Override public void unbind(T target) {
        // Fields are cleared in the same set that bind filled, keeping the two methods symmetric.
        target.mImageView = null;
        target.mTvTitle = null;
        target.mTvDescribe = null;
        target.mTvCount = null;
    }
}
