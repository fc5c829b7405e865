/*
 * Binds the four views of the album cover screen to the activity's fields and clears them on
 * unbind. Each lookup requires the id to be present in the layout and casts the view to the
 * field's type.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_AlbumCovers$$ViewBinder<T extends Ac_AlbumCovers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_albumName, "field 'tv_albumName'");
    target.tv_albumName = finder.castView(view, R.id.tv_albumName, "field 'tv_albumName'");
    view = finder.findRequiredView(source, R.id.tv_photostudio, "field 'tv_photostudio'");
    target.tv_photostudio = finder.castView(view, R.id.tv_photostudio, "field 'tv_photostudio'");
    view = finder.findRequiredView(source, R.id.rl_logo, "field 'rl_logo'");
    target.rl_logo = finder.castView(view, R.id.rl_logo, "field 'rl_logo'");
  }

  /**
   * Nulls the same four fields that bind assigned, so the views are no longer referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_cover = null;
    target.tv_albumName = null;
    target.tv_photostudio = null;
    target.rl_logo = null;
  }
}
