/*
 * Looks up the web view, its enclosing linear layout and the action bar by id in the source, casts
 * each one into the matching field of SceneDetails, and nulls all three in unbind. A missing id or
 * a wrong type makes bind fail with a message naming the field.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;

public class SceneDetails$$ViewBinder<T extends SceneDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.rootView, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity let go of its views after unbinding.
    target.mWebView = null;
    target.mRootView = null;
    target.mActionBarRoot = null;
  }
}
