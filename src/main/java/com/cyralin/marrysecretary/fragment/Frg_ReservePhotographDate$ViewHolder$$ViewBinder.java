/*
 * Fills and clears the three views of one shoot-list row holder. bind finds iv_position, tv_time
 * and tv_shooting_type inside the row view and casts each to the matching holder field, and unbind
 * nulls them. The ViewHolder constructor triggers bind for each inflated shooting_time_item, so
 * this tv_time is the row's own and not the fragment's.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frg_ReservePhotographDate$ViewHolder$$ViewBinder<T extends Frg_ReservePhotographDate.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_position, "field 'mIvPosition'");
    target.mIvPosition = finder.castView(view, R.id.iv_position, "field 'mIvPosition'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_shooting_type, "field 'mTvShootingType'");
    target.mTvShootingType = finder.castView(view, R.id.tv_shooting_type, "field 'mTvShootingType'");
  }

  @Override public void unbind(T target) {
    target.mIvPosition = null;
    target.mTvTime = null;
    target.mTvShootingType = null;
  }
}
