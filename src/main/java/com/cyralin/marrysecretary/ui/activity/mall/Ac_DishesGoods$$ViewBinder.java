/*
 * Binds the dish list, name, price and VIP button views of Ac_DishesGoods by resource id and
 * clears them again in unbind. Each lookup fails when the id is missing from the layout, and the
 * quoted field name identifies which view was not found.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_DishesGoods$$ViewBinder<T extends Ac_DishesGoods> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_dishes, "field 'lv_dishes'");
    target.lv_dishes = finder.castView(view, R.id.lv_dishes, "field 'lv_dishes'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.ll_goto_vip, "field 'll_goto_vip'");
    target.ll_goto_vip = finder.castView(view, R.id.ll_goto_vip, "field 'll_goto_vip'");
  }

  @Override
  public void unbind(T target) {
    // Sets back to null exactly the four fields that bind assigned.
    target.lv_dishes = null;
    target.tv_name = null;
    target.tv_price = null;
    target.ll_goto_vip = null;
  }
}
