/*
 * Binds the six views of the invitation list screen into the fields of an Ac_Invitation through
 * ButterKnife's Finder, and clears them again on unbind. bind looks each id up in the given source
 * and casts the found view to the type of the matching field. unbind nulls exactly the same six
 * fields, so the activity stops holding its views.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Invitation$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field in that error, and castView uses it again if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'mBtnFeedback'");
    target.mBtnFeedback = finder.castView(view, R.id.btn_feedback, "field 'mBtnFeedback'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_create_invitation, "field 'mBtnCreateInvitation'");
    // The create-invitation button is bound here like the rest, even though its field is declared
    // lower in the activity.
    target.mBtnCreateInvitation = finder.castView(view, R.id.btn_create_invitation, "field 'mBtnCreateInvitation'");
  }

  /**
   * Each field set in bind is cleared here; a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.mBtnFeedback = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mLlEmpty = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnCreateInvitation = null;
  }
}
