/*
 * Binds a hot-city grid cell's single button. bind finds the required view by resource ID and
 * casts it into mBtnCity, and unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_CityList$HotCityAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_CityList.HotCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_city, "field 'mBtnCity'");
    target.mBtnCity = finder.castView(view, R.id.btn_city, "field 'mBtnCity'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnCity = null;
  }
}
