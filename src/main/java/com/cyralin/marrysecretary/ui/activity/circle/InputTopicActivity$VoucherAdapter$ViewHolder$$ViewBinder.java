/*
 * Connects each grid item of VoucherAdapter to its ViewHolder. bind finds the image, delete icon,
 * checkbox frame and checkbox under the item view by id and casts them, and unbind nulls the four
 * fields. bind runs when the ViewHolder constructor calls ButterKnife.bind, so a holder has all
 * four views before bindPosition uses them.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InputTopicActivity$VoucherAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.circle.InputTopicActivity.VoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
    view = finder.findRequiredView(source, R.id.fl_box, "field 'mFlBox'");
    target.mFlBox = finder.castView(view, R.id.fl_box, "field 'mFlBox'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mDeleteImage = null;
    target.mFlBox = null;
    target.mCheckBox = null;
  }
}
