/*
 * Fills a list row's holder with its round avatar image and four text views, found by id inside
 * the row's view, and nulls all five again on unbind.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicMessageActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends TopicMessageActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed over by the holder's constructor. Every lookup is required, so a
   * row layout lacking one of these ids fails here at bind time instead of leaving a null field
   * for bindPosition to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
    target.mCiv = (CircleImageView) finder.castView(view, R.id.civ, "field 'mCiv'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = (TextView) finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_reply_content_gray, "field 'mTvReplyContentGray'");
    target.mTvReplyContentGray = (TextView) finder.castView(view, R.id.tv_reply_content_gray, "field 'mTvReplyContentGray'");
  }

  /**
   * Clears all five fields; bindPosition reads them, so it must not run on this holder after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.mCiv = null;
    target.mTvNick = null;
    target.mTvTime = null;
    target.mTvReplyContent = null;
    target.mTvReplyContentGray = null;
  }
}
