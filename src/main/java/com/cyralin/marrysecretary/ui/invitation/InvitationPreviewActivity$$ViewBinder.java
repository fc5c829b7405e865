/*
 * Binds the four views of the invitation preview screen into the activity's fields by resource id,
 * and clears them again. bind looks up each required view in the given source and casts it to the
 * field's type; unbind sets every field back to null so the activity no longer holds the views.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InvitationPreviewActivity$$ViewBinder<T extends InvitationPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this field description when the layout has
    // no view with the id, so a missing id shows up at bind time, not as a later null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btn_use, "field 'mBtnUse'");
    target.mBtnUse = finder.castView(view, R.id.btn_use, "field 'mBtnUse'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'mMyProgressBar'");
    target.mMyProgressBar = finder.castView(view, R.id.myProgressBar, "field 'mMyProgressBar'");
  }

  /**
   * Called when the binding is released; after this the fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mWebView = null;
    target.mBtnUse = null;
    target.mMyProgressBar = null;
  }
}
