/*
 * Looks up the activity's toolbar, header image, list and two header text views by resource id in
 * the source and stores each in the matching field of the target, then clears those same fields on
 * unbind. castView converts each found View to its field's declared type, and the quoted field
 * name identifies which field a failed lookup belongs to.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class SubjectDetailActivity$$ViewBinder<T extends SubjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreate after setContentView, so each of these five ids
   * has to exist in activity_subject_detail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
    target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_createTime, "field 'mTvCreateTime'");
  }

  /**
   * Nulls all five fields bind set, so the target stops holding its views; they stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSdv = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvCreateTime = null;
  }
}
