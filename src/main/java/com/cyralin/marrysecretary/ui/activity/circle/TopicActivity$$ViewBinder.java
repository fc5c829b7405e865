/*
 * Binds TopicActivity's seven view fields with ButterKnife. bind looks up each view by resource id
 * in source and casts it to the field's declared type. unbind sets the same seven fields back to
 * null. TopicActivity.onCreate reaches bind through ButterKnife.bind(this) right after
 * setContentView, so every id must exist in activity_topic. findRequiredView fails, naming the
 * quoted field, when a view is missing.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local variable is reused for every lookup, so each result must be cast and stored
        // before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.btn_reply, "field 'mBtnReply'");
        target.mBtnReply = finder.castView(view, R.id.btn_reply, "field 'mBtnReply'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
        target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
        view = finder.findRequiredView(source, R.id.tv_topic_laud, "field 'mTvTopicLaud'");
        target.mTvTopicLaud = finder.castView(view, R.id.tv_topic_laud, "field 'mTvTopicLaud'");
        view = finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
        target.mTvPage = finder.castView(view, R.id.tv_page, "field 'mTvPage'");
    }

    @Override
    public void unbind(T target) {
        // After this call the fields are null, so no code may touch the bound views until bind
        // runs again.
        target.mToolbar = null;
        target.mDragRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mBtnReply = null;
        target.mTvCollect = null;
        target.mTvTopicLaud = null;
        target.mTvPage = null;
    }
}
