/*
 * Connects SettingActivity's seven annotated view fields to the views of its inflated layout and
 * releases them again. ButterKnife.bind on the activity runs bind, which looks up each resource id
 * in the source and stores the result in the matching field. unbind clears the same seven fields.
 * Both lists have to match the annotated fields in the activity, because a field left out of
 * either one is never set or never cleared.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.cyralin.marrysecretary.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids stops binding with
   * an error that quotes the given field description. castView then converts the found view to the
   * type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.ll_cache, "field 'll_cache'");
    target.ll_cache = finder.castView(view, R.id.ll_cache, "field 'll_cache'");
    view = finder.findRequiredView(source, R.id.ll_updatepassword, "field 'll_updatepassword'");
    target.ll_updatepassword = finder.castView(view, R.id.ll_updatepassword, "field 'll_updatepassword'");
    view = finder.findRequiredView(source, R.id.tv_unloging, "field 'tv_unloging'");
    target.tv_unloging = finder.castView(view, R.id.tv_unloging, "field 'tv_unloging'");
    view = finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'");
    target.mTvUrl = finder.castView(view, R.id.tv_url, "field 'mTvUrl'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
    target.mBtnChange = finder.castView(view, R.id.btn_change, "field 'mBtnChange'");
    view = finder.findRequiredView(source, R.id.ll_debug, "field 'mLlDebug'");
    target.mLlDebug = finder.castView(view, R.id.ll_debug, "field 'mLlDebug'");
  }

  /**
   * Setting every bound field to null drops the activity's references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_cache = null;
    target.ll_cache = null;
    target.ll_updatepassword = null;
    target.tv_unloging = null;
    target.mTvUrl = null;
    target.mBtnChange = null;
    target.mLlDebug = null;
  }
}
