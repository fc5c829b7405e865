/*
 * Stores the progress bar pb_web and the web view wv_web on WebViewActivity, and clears both on
 * unbind.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the progress bar and the WebView of WebViewActivity.
 */
public class WebViewActivity$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, throws at bind time with the quoted field name.
    view = finder.findRequiredView(source, R.id.pb_web, "field 'pb_web'");
    target.pb_web = finder.castView(view, R.id.pb_web, "field 'pb_web'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wv_web'");
    target.wv_web = finder.castView(view, R.id.wv_web, "field 'wv_web'");
  }

  @Override public void unbind(T target) {
    target.pb_web = null;
    target.wv_web = null;
  }
}
