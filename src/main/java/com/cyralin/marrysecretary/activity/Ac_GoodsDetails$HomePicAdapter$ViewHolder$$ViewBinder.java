/*
 * Finds the text, image and spacer views of one list row by id and stores them in the row holder,
 * then clears them on unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_GoodsDetails$HomePicAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_GoodsDetails.HomePicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.img_show, "field 'mImgShow'");
    target.mImgShow = (SimpleDraweeView) finder.castView(view, R.id.img_show, "field 'mImgShow'");
    // The spacer field is a plain View, so no cast is needed and any view class under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.spaceView, "field 'mSpaceView'");
    target.mSpaceView = view;
  }

  /**
   * Clears all three row fields set by bind.
   */
  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mImgShow = null;
    target.mSpaceView = null;
  }
}
