/*
 * Finds the list view by id and stores it in the target's lvPickUp field, reporting the field if
 * the id is missing. unbind sets that field back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_PickUpDetails$$ViewBinder<T extends Ac_PickUpDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pick_up, "field 'lvPickUp'");
    target.lvPickUp = finder.castView(view, R.id.lv_pick_up, "field 'lvPickUp'");
  }

  @Override public void unbind(T target) {
    target.lvPickUp = null;
  }
}
