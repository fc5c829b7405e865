/*
 * Binds the six views of the album preview screen: slider, bottom bar, continue and exit buttons,
 * page indicator and music icon. bind fetches each required view by id from the source and casts
 * it into the field; unbind nulls them all.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_AlbumPreview$$ViewBinder<T extends Ac_AlbumPreview> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if its id is absent from ac_albumareview, so the layout must
    // keep all six ids.
    view = finder.findRequiredView(source, R.id.sl_slider, "field 'sl_slider'");
    target.sl_slider = finder.castView(view, R.id.sl_slider, "field 'sl_slider'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'");
    target.tv_continue = finder.castView(view, R.id.tv_continue, "field 'tv_continue'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit'");
    target.tv_exit = finder.castView(view, R.id.tv_exit, "field 'tv_exit'");
    view = finder.findRequiredView(source, R.id.pi_indicator, "field 'pi_indicator'");
    target.pi_indicator = finder.castView(view, R.id.pi_indicator, "field 'pi_indicator'");
    view = finder.findRequiredView(source, R.id.iv_music, "field 'iv_music'");
    target.iv_music = finder.castView(view, R.id.iv_music, "field 'iv_music'");
  }

  /**
   * Clears the same fields in the same set as bind, releasing the activity's view references.
   */
  @Override public void unbind(T target) {
    target.sl_slider = null;
    target.ll_bottom = null;
    target.tv_continue = null;
    target.tv_exit = null;
    target.pi_indicator = null;
    target.iv_music = null;
  }
}
