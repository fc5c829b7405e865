/*
 * Connects seven views of the Frg_Coment layout to that fragment's fields and releases them again.
 * bind resolves each id in source through ButterKnife's Finder, casts the result and assigns it.
 * unbind nulls the same seven fields.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Frg_Coment$$ViewBinder<T extends com.cyralin.marrysecretary.fragment.Frg_Coment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of another type stops binding with an error
   * that quotes the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_status, "field 'content_status'");
    target.content_status = (TextView) finder.castView(view, R.id.content_status, "field 'content_status'");
    view = finder.findRequiredView(source, R.id.text_toast, "field 'text_toast'");
    target.text_toast = (TextView) finder.castView(view, R.id.text_toast, "field 'text_toast'");
    view = finder.findRequiredView(source, R.id.tv_typeid, "field 'tv_typeid'");
    target.tv_typeid = (TextView) finder.castView(view, R.id.tv_typeid, "field 'tv_typeid'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = (RelativeLayout) finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = (TextView) finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    // From here the field names differ from the ids, so an error for tv_to_web or ll_web cites
    // mTvToWeb or mRlWeb instead.
    view = finder.findRequiredView(source, R.id.tv_to_web, "field 'mTvToWeb'");
    target.mTvToWeb = (TextView) finder.castView(view, R.id.tv_to_web, "field 'mTvToWeb'");
    view = finder.findRequiredView(source, R.id.ll_web, "field 'mRlWeb'");
    target.mRlWeb = (RelativeLayout) finder.castView(view, R.id.ll_web, "field 'mRlWeb'");
  }

  /**
   * This mirrors bind field for field, so after unbind the views are no longer reachable through
   * the fragment.
   */
  @Override public void unbind(T target) {
    target.content_status = null;
    target.text_toast = null;
    target.tv_typeid = null;
    target.rl_onlinebooking = null;
    target.tv_onlinebooking = null;
    target.mTvToWeb = null;
    target.mRlWeb = null;
  }
}
