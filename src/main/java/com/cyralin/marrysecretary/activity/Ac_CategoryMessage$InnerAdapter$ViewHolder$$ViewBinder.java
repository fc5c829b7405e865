package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the four texts of one Ac_CategoryMessage row.
 */
public class Ac_CategoryMessage$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_CategoryMessage.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_message_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_unread, "field 'mTvUnread'");
    target.mTvUnread = finder.castView(view, R.id.tv_message_unread, "field 'mTvUnread'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_message_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_message_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvUnread = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
