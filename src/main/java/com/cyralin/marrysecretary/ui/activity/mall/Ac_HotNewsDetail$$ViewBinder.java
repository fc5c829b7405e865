/*
 * Copies eleven views of the hot-news detail layout into the matching fields of an
 * Ac_HotNewsDetail, and clears them again. bind must run, through ButterKnife.bind(this) in
 * onCreate, before the activity touches any of those fields. unbind sets each field back to null
 * so the fields stop referring to the views.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_HotNewsDetail$$ViewBinder<T extends Ac_HotNewsDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id in source with findRequiredView, which throws
   * with the quoted field description if the layout lacks that id. castView then converts it to
   * the field's declared type, failing with the same description on a type mismatch. Adding a
   * field therefore needs both the layout id and a new pair of lines here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'");
    target.webcontent = finder.castView(view, R.id.webcontent, "field 'webcontent'");
    view = finder.findRequiredView(source, R.id.et_comments, "field 'et_comments'");
    target.et_comments = finder.castView(view, R.id.et_comments, "field 'et_comments'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.ll_noFocus, "field 'll_noFocus'");
    target.ll_noFocus = finder.castView(view, R.id.ll_noFocus, "field 'll_noFocus'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = finder.castView(view, R.id.ll_praise, "field 'll_praise'");
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'll_comments'");
    target.ll_comments = finder.castView(view, R.id.ll_comments, "field 'll_comments'");
    view = finder.findRequiredView(source, R.id.tv_praiseCount, "field 'tv_praiseCount'");
    target.tv_praiseCount = finder.castView(view, R.id.tv_praiseCount, "field 'tv_praiseCount'");
    view = finder.findRequiredView(source, R.id.tv_commentsCount, "field 'tv_commentsCount'");
    target.tv_commentsCount = finder.castView(view, R.id.tv_commentsCount, "field 'tv_commentsCount'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'iv_praise'");
    target.iv_praise = finder.castView(view, R.id.iv_praise, "field 'iv_praise'");
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'iv_comments'");
    target.iv_comments = finder.castView(view, R.id.iv_comments, "field 'iv_comments'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'sw_refresh'");
    target.sw_refresh = finder.castView(view, R.id.sw_refresh, "field 'sw_refresh'");
  }

  /**
   * Nulls the same eleven fields that bind filled, in the same order; a field added to bind needs
   * a matching line here.
   */
  @Override public void unbind(T target) {
    target.webcontent = null;
    target.et_comments = null;
    target.tv_send = null;
    target.ll_noFocus = null;
    target.ll_praise = null;
    target.ll_comments = null;
    target.tv_praiseCount = null;
    target.tv_commentsCount = null;
    target.iv_praise = null;
    target.iv_comments = null;
    target.sw_refresh = null;
  }
}
