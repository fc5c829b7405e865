/*
 * Attaches the three views of one order-step row to a ViewHolder of the fragment's inner adapter,
 * and detaches them again. The image and title are looked up and cast to their field types. The
 * vertical line is stored as a plain View, so it needs no cast.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class OrderFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends OrderFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.vertical_line, "field 'mVreticalLine'");
    target.mVreticalLine = view;
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
    target.mVreticalLine = null;
  }
}
