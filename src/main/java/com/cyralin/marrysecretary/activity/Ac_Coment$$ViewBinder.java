/*
 * Attaches each of Ac_Coment's twenty widget fields to the view with the matching id, and detaches
 * them all again. bind looks every id up in source and casts the found view to the field's
 * declared type, so the layout handed to it must hold all twenty ids. unbind sets the same twenty
 * fields back to null, so it belongs after the views are no longer used. The quoted "field '…'"
 * text names the field, so a lookup or cast failure points at the right member.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

/**
 * T is bounded by Ac_Coment, so these assignments can reach its package-private fields directly.
 */
public class Ac_Coment$$ViewBinder<T extends Ac_Coment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, normally the activity itself when
   * ButterKnife.bind(this) is called; every lookup here is required, so one absent id stops
   * binding with that field's description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair below follows the same order: findRequiredView locates the view, then castView
    // converts it to the field's type before the assignment.
    view = finder.findRequiredView(source, R.id.clv_comment, "field 'clv_comment'");
    target.clv_comment = finder.castView(view, R.id.clv_comment, "field 'clv_comment'");
    view = finder.findRequiredView(source, R.id.tv_commentuser, "field 'tv_commentuser'");
    target.tv_commentuser = finder.castView(view, R.id.tv_commentuser, "field 'tv_commentuser'");
    view = finder.findRequiredView(source, R.id.tv_commentdate, "field 'tv_commentdate'");
    target.tv_commentdate = finder.castView(view, R.id.tv_commentdate, "field 'tv_commentdate'");
    view = finder.findRequiredView(source, R.id.tv_commentcontent, "field 'tv_commentcontent'");
    target.tv_commentcontent = finder.castView(view, R.id.tv_commentcontent, "field 'tv_commentcontent'");
    view = finder.findRequiredView(source, R.id.tv_second_commentcontent, "field 'tv_second_commentcontent'");
    target.tv_second_commentcontent = finder.castView(view, R.id.tv_second_commentcontent, "field 'tv_second_commentcontent'");
    view = finder.findRequiredView(source, R.id.tv_add_commentdate, "field 'tv_add_commentdate'");
    target.tv_add_commentdate = finder.castView(view, R.id.tv_add_commentdate, "field 'tv_add_commentdate'");
    view = finder.findRequiredView(source, R.id.clv_beenCommented, "field 'clv_beenCommented'");
    target.clv_beenCommented = finder.castView(view, R.id.clv_beenCommented, "field 'clv_beenCommented'");
    view = finder.findRequiredView(source, R.id.ll_nocomment, "field 'll_nocomment'");
    target.ll_nocomment = finder.castView(view, R.id.ll_nocomment, "field 'll_nocomment'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'll_submit'");
    target.ll_submit = finder.castView(view, R.id.ll_submit, "field 'll_submit'");
    view = finder.findRequiredView(source, R.id.ll_beenCommented, "field 'll_beenCommented'");
    target.ll_beenCommented = finder.castView(view, R.id.ll_beenCommented, "field 'll_beenCommented'");
    view = finder.findRequiredView(source, R.id.ll_additional_submit, "field 'll_additional_submit'");
    target.ll_additional_submit = finder.castView(view, R.id.ll_additional_submit, "field 'll_additional_submit'");
    view = finder.findRequiredView(source, R.id.ll_usercallback, "field 'll_usercallback'");
    target.ll_usercallback = finder.castView(view, R.id.ll_usercallback, "field 'll_usercallback'");
    view = finder.findRequiredView(source, R.id.ll_obstacle, "field 'll_obstacle'");
    target.ll_obstacle = finder.castView(view, R.id.ll_obstacle, "field 'll_obstacle'");
    view = finder.findRequiredView(source, R.id.ed_comment, "field 'ed_comment'");
    target.ed_comment = finder.castView(view, R.id.ed_comment, "field 'ed_comment'");
    // The id and the field name differ here (imageView to mImageView); the description string
    // always follows the field name.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    // The id ed_comment_count is held in a TextView field, mTvInputCount, not an EditText.
    view = finder.findRequiredView(source, R.id.ed_comment_count, "field 'mTvInputCount'");
    target.mTvInputCount = finder.castView(view, R.id.ed_comment_count, "field 'mTvInputCount'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_des, "field 'mTvQuestionnaireDes'");
    target.mTvQuestionnaireDes = finder.castView(view, R.id.tv_questionnaire_des, "field 'mTvQuestionnaireDes'");
    // This view is cast to DragRecyclerView, the field type, so the layout's view at
    // recycler_question must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.recycler_question, "field 'mRecyclerQuestion'");
    target.mRecyclerQuestion = finder.castView(view, R.id.recycler_question, "field 'mRecyclerQuestion'");
    view = finder.findRequiredView(source, R.id.ll_questionnaire, "field 'mLlQuestionnaire'");
    target.mLlQuestionnaire = finder.castView(view, R.id.ll_questionnaire, "field 'mLlQuestionnaire'");
  }

  /**
   * Clears every field set in bind, leaving no references to the old layout's views in the target.
   */
  @Override public void unbind(T target) {
    target.clv_comment = null;
    target.tv_commentuser = null;
    target.tv_commentdate = null;
    target.tv_commentcontent = null;
    target.tv_second_commentcontent = null;
    target.tv_add_commentdate = null;
    target.clv_beenCommented = null;
    target.ll_nocomment = null;
    target.ll_submit = null;
    target.ll_beenCommented = null;
    target.ll_additional_submit = null;
    target.ll_usercallback = null;
    target.ll_obstacle = null;
    target.ed_comment = null;
    target.mImageView = null;
    target.mActionBarRoot = null;
    target.mTvInputCount = null;
    target.mTvQuestionnaireDes = null;
    target.mRecyclerQuestion = null;
    target.mLlQuestionnaire = null;
  }
}
