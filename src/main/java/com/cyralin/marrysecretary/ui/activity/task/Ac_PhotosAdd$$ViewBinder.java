/*
 * Binds the album editor activity's six view fields from its layout in bind and clears them in
 * unbind. The field names must exist on the activity, and the ids must exist in the layout it
 * inflates.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_PhotosAdd$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_PhotosAdd> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id fails at once with the quoted field name
   * in the message. The view is then cast to the field's type, which fails the same way if the
   * layout holds another widget kind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_photoMusic, "field 'll_photoMusic'");
    target.ll_photoMusic = (LinearLayout) finder.castView(view, R.id.ll_photoMusic, "field 'll_photoMusic'");
    view = (View) finder.findRequiredView(source, R.id.tv_music, "field 'tv_music'");
    target.tv_music = (TextView) finder.castView(view, R.id.tv_music, "field 'tv_music'");
    view = (View) finder.findRequiredView(source, R.id.et_albumname, "field 'et_albumname'");
    target.et_albumname = (EditText) finder.castView(view, R.id.et_albumname, "field 'et_albumname'");
    // The sdv_cover id fills mSdvCover, and the error text quotes the field name rather than the
    // id.
    view = (View) finder.findRequiredView(source, R.id.sdv_cover, "field 'mSdvCover'");
    target.mSdvCover = (SimpleDraweeView) finder.castView(view, R.id.sdv_cover, "field 'mSdvCover'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = (ImageView) finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views until the next bind refills
   * them.
   */
  @Override
  public void unbind(T target) {
    target.ll_photoMusic = null;
    target.tv_music = null;
    target.et_albumname = null;
    target.mSdvCover = null;
    target.mRecyclerView = null;
    target.mDeleteImage = null;
  }
}
