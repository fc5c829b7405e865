/*
 * Binds the views of CashBackActivity's layout to its ten view fields, and clears them again. bind
 * looks up each id in the given source and casts the view to the field's declared type. unbind
 * sets every one of those fields back to null. Each lookup is required, so a layout that lacks any
 * of these ids fails during bind instead of leaving a field null.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class CashBackActivity$$ViewBinder<T extends CashBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and assigns it, cast to the field type. The quoted text
   * names the field in the error that is raised when the id is absent or the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_crash_state, "field 'mTvCrashState'");
    target.mTvCrashState = finder.castView(view, R.id.tv_crash_state, "field 'mTvCrashState'");
    view = finder.findRequiredView(source, R.id.tv_crash_count, "field 'mTvCrashCount'");
    target.mTvCrashCount = finder.castView(view, R.id.tv_crash_count, "field 'mTvCrashCount'");
    view = finder.findRequiredView(source, R.id.btn_how_get, "field 'mBtnHowGet'");
    target.mBtnHowGet = finder.castView(view, R.id.btn_how_get, "field 'mBtnHowGet'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply'");
    target.mBtnApply = finder.castView(view, R.id.btn_apply, "field 'mBtnApply'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_message1, "field 'mTvMessage1'");
    target.mTvMessage1 = finder.castView(view, R.id.tv_message1, "field 'mTvMessage1'");
    view = finder.findRequiredView(source, R.id.tv_message2, "field 'mTvMessage2'");
    target.mTvMessage2 = finder.castView(view, R.id.tv_message2, "field 'mTvMessage2'");
    view = finder.findRequiredView(source, R.id.tv_message3, "field 'mTvMessage3'");
    target.mTvMessage3 = finder.castView(view, R.id.tv_message3, "field 'mTvMessage3'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
  }

  /**
   * Nulls exactly the fields that bind set, so after unbinding the activity holds no references to
   * the layout's views.
   */
  @Override public void unbind(T target) {
    target.mTvCrashState = null;
    target.mTvCrashCount = null;
    target.mBtnHowGet = null;
    target.mRecyclerView = null;
    target.mBtnApply = null;
    target.mToolbar = null;
    target.mTvMessage1 = null;
    target.mTvMessage2 = null;
    target.mTvMessage3 = null;
    target.mTvQuestion = null;
  }
}
