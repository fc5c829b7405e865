/*
 * Binds the lv_spree ListView of an Ac_Spree by resource id in bind, failing if it is missing or
 * not a ListView, and nulls the field again in unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Spree$$ViewBinder<T extends Ac_Spree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_spree, "field 'lv_spree'");
    target.lv_spree = (ListView) finder.castView(view, R.id.lv_spree, "field 'lv_spree'");
  }

  @Override
  public void unbind(T target) {
    target.lv_spree = null;
  }
}
