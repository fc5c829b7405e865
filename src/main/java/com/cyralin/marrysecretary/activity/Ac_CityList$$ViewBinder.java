/*
 * Binds the city-list screen's six views to the activity's fields. bind looks up each required
 * view by its resource ID in the given source and casts it into the matching field of the target.
 * unbind sets those same six fields back to null so the activity no longer holds the views. bind
 * must run before any of these fields is read. The string passed with each lookup names the field
 * in the error raised when a view is missing or has the wrong type.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.view.SideBar;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

public class Ac_CityList$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_CityList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for every lookup: each view is found first and then
    // cast into its field.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'mTvLocationCity'");
    target.mTvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'mTvLocationCity'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.side_bar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.hotRecyclerView, "field 'mHotRecyclerView'");
    target.mHotRecyclerView = finder.castView(view, R.id.hotRecyclerView, "field 'mHotRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.mBtnSearch = null;
    target.mToolbar = null;
    target.mTvLocationCity = null;
    target.mDragRecyclerView = null;
    target.mSideBar = null;
    target.mHotRecyclerView = null;
  }
}
