/*
 * Binds the twelve view fields of Ac_HotComments to views found by id in a given source, and later
 * clears them. For each field, bind looks the view up with findRequiredView and then narrows it to
 * the field's declared type with castView. A missing id or a view of the wrong type stops binding
 * with an error that names that field. unbind sets the same twelve fields back to null, so the
 * target keeps no references to the views it was bound to.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_HotComments$$ViewBinder<T extends Ac_HotComments> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines reuses the one local view, and the lookups run in field order. If one
     * fails, the fields before it are already set and the ones after it are not.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sw_refresh, "field 'sw_refresh'");
        target.sw_refresh = finder.castView(view, R.id.sw_refresh, "field 'sw_refresh'");
        view = finder.findRequiredView(source, R.id.lv_hotcomments, "field 'lv_hotcomments'");
        target.lv_hotcomments = finder.castView(view, R.id.lv_hotcomments, "field 'lv_hotcomments'");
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
        view = finder.findRequiredView(source, R.id.ll_nulldata, "field 'll_nulldata'");
        target.ll_nulldata = finder.castView(view, R.id.ll_nulldata, "field 'll_nulldata'");
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.sw_refresh = null;
        target.lv_hotcomments = null;
        target.et_comments = null;
        target.tv_send = null;
        target.ll_noFocus = null;
        target.ll_praise = null;
        target.ll_comments = null;
        target.tv_praiseCount = null;
        target.tv_commentsCount = null;
        target.iv_praise = null;
        target.iv_comments = null;
        target.ll_nulldata = null;
    }
}
