/*
 * Finds the WebView with id wv_coment in the source and stores it in the target's wv_coment field,
 * failing if that id is absent; unbind sets the field back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Recommend_adv$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_Recommend_adv> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_coment, "field 'wv_coment'");
    target.wv_coment = finder.castView(view, R.id.wv_coment, "field 'wv_coment'");
  }

  @Override public void unbind(T target) {
    target.wv_coment = null;
  }
}
