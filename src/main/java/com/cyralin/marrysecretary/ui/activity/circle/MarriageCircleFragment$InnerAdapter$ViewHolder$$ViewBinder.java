package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds one topic row. Every id is required, so removing any of them from the row layout makes
 * binding throw when the holder is created.
 */
public class MarriageCircleFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The found view must be castable to the holder's field type, here SimpleDraweeView, or
    // castView fails.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
    target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    view = finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
    target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
  }

  @Override
  public void unbind(T target) {
    // Clears all eight references so the holder keeps no views.
    target.mTvType = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mTvAuthor = null;
    target.mTvLaud = null;
    target.mTvReply = null;
    target.mCiv = null;
  }
}
