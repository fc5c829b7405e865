/*
 * Binds the item view's checkBox into ViewHolder.mCheckBox. bind finds the view in the source and
 * casts it to the field's type, and unbind sets the field back to null.
 */
package com.cyralin.marrysecretary.popup;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class FilterCameraPopup$InnerAdapter$ViewHolder$$ViewBinder<T extends FilterCameraPopup.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
  }
}
