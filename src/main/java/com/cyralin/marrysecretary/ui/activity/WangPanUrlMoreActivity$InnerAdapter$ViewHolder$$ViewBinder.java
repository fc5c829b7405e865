/*
 * Puts the seven views of one WangPanUrl row into a
 * WangPanUrlMoreActivity.InnerAdapter.ViewHolder's fields, and the holder's constructor reaches
 * this binder. bind finds each required view by id inside the row and casts it to its field's
 * type, and unbind nulls the same seven fields.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class WangPanUrlMoreActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends WangPanUrlMoreActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the row
    // layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    // mLine is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'");
    target.mTvUrl = finder.castView(view, R.id.tv_url, "field 'mTvUrl'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
  }

  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mLlTop = null;
    target.mLine = null;
    target.mTvUrl = null;
    target.mTvCopy = null;
    target.mRlContent = null;
    target.mItem = null;
  }
}
