/*
 * Attaches the seven widget fields of one questionnaire row holder to the views in that row's item
 * view, and clears them on unbind. bind looks each id up in source, which the holder passes as its
 * own itemView, and casts it to the field's type; an absent id stops binding with the named field.
 * unbind nulls the same seven fields.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Coment$QuestionAdapter$myViewHolder$$ViewBinder<T extends Ac_Coment.QuestionAdapter.myViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are scoped to the row's item view, so ids such as tv_title only need to be unique
    // within one row.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_options, "field 'mLlOptions'");
    target.mLlOptions = finder.castView(view, R.id.ll_options, "field 'mLlOptions'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'mTvTotalNumber'");
    target.mTvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'mTvTotalNumber'");
    view = finder.findRequiredView(source, R.id.rl_input, "field 'mRlInput'");
    target.mRlInput = finder.castView(view, R.id.rl_input, "field 'mRlInput'");
  }

  /**
   * Clears the seven references set in bind.
   */
  @Override public void unbind(T target) {
    target.mLlRoot = null;
    target.mTvPosition = null;
    target.mTvTitle = null;
    target.mLlOptions = null;
    target.mEtInput = null;
    target.mTvTotalNumber = null;
    target.mRlInput = null;
  }
}
