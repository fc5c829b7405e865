/*
 * Fills the six text fields of one MineTopicActivity row holder from the row view: title, content,
 * circle name, time, and the like and reply counts. unbind sets all six back to null.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class MineTopicActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends MineTopicActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind(this, view) in the holder constructor, so
   * the ids are looked up inside item_mine_topic rather than in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mine_topic_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_mine_topic_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_mine_topic_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_mine_topic_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_mine_topic_circle, "field 'mTvCircle'");
    target.mTvCircle = finder.castView(view, R.id.tv_mine_topic_circle, "field 'mTvCircle'");
    view = finder.findRequiredView(source, R.id.tv_mine_topic_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_mine_topic_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_mine_topic_laud, "field 'mTvLaud'");
    target.mTvLaud = finder.castView(view, R.id.tv_mine_topic_laud, "field 'mTvLaud'");
    view = finder.findRequiredView(source, R.id.tv_mine_topic_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_mine_topic_reply, "field 'mTvReply'");
  }

  /**
   * After this the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCircle = null;
    target.mTvTime = null;
    target.mTvLaud = null;
    target.mTvReply = null;
  }
}
