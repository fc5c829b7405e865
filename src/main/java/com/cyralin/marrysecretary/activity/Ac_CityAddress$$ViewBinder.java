/*
 * Butter Knife binder for Ac_CityAddress. bind looks up the selected-area label and the list by id
 * and assigns them to the target. A missing view fails with the field name in the message. unbind
 * sets both fields to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CityAddress$$ViewBinder<T extends Ac_CityAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_area, "field 'mTvSelectedArea'");
    target.mTvSelectedArea = finder.castView(view, R.id.tv_selected_area, "field 'mTvSelectedArea'");
    view = finder.findRequiredView(source, R.id.lv_area, "field 'mLvArea'");
    target.mLvArea = finder.castView(view, R.id.lv_area, "field 'mLvArea'");
  }

  @Override public void unbind(T target) {
    target.mTvSelectedArea = null;
    target.mLvArea = null;
  }
}
