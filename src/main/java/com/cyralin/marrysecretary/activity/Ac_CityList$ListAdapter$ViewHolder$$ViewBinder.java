/*
 * Binds the two text views of a city-list row, the section letter and the city name, to the row
 * holder's fields. bind looks each one up as a required view and casts it, and unbind sets both
 * fields to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CityList$ListAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_CityList.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_alpha, "field 'mTvAlpha'");
    target.mTvAlpha = finder.castView(view, R.id.tv_alpha, "field 'mTvAlpha'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAlpha = null;
    target.mTvName = null;
  }
}
