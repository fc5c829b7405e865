/*
 * Binds the avatar, title, check box and row container of one company row to its ViewHolder, and
 * nulls all four on unbind. Every id is required, and each view is cast to its field's type.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoiceCompanyActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends ChoiceCompanyActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field in the error raised when an id is missing from the item layout
   * or its view cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.box, "field 'mBox'");
    target.mBox = finder.castView(view, R.id.box, "field 'mBox'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvTitle = null;
    target.mBox = null;
    target.mLayout = null;
  }
}
