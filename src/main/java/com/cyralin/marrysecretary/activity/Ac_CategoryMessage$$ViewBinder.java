package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_CategoryMessage.
 */
public class Ac_CategoryMessage$$ViewBinder<T extends Ac_CategoryMessage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_message_list, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.srl_message_list, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_message_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_message_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_message_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_message_empty, "field 'mTvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvEmpty = null;
    }
}
