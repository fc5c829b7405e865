/*
 * Binds the swipe refresh container and the menu list of Ac_DishsList by resource id and sets both
 * back to null in unbind. A missing id makes the lookup fail and name the field concerned.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_DishsList$$ViewBinder<T extends Ac_DishsList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_banquet_hall, "field 'lv_banquet_hall'");
    target.lv_banquet_hall = finder.castView(view, R.id.lv_banquet_hall, "field 'lv_banquet_hall'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.lv_banquet_hall = null;
  }
}
