/*
 * Binds six views of the Ac_ComentSuccess layout into its fields, and releases them. bind finds
 * each required id in source and casts it to the field's type. Two fields have names that differ
 * from their ids (mLlWeddingPlanner for ll_wedding_planner, mLlMarryPlan for ll_marry_plan), so
 * their description strings quote the field name. unbind nulls the same six fields.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ComentSuccess$$ViewBinder<T extends Ac_ComentSuccess> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the quoted field, so the layout must hold
    // all six ids.
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    view = finder.findRequiredView(source, R.id.ll_success_un, "field 'll_success_un'");
    target.ll_success_un = finder.castView(view, R.id.ll_success_un, "field 'll_success_un'");
    view = finder.findRequiredView(source, R.id.childViewPager, "field 'childViewPager'");
    target.childViewPager = finder.castView(view, R.id.childViewPager, "field 'childViewPager'");
    view = finder.findRequiredView(source, R.id.lay_round, "field 'lay_round'");
    target.lay_round = finder.castView(view, R.id.lay_round, "field 'lay_round'");
    view = finder.findRequiredView(source, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    target.mLlWeddingPlanner = finder.castView(view, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    view = finder.findRequiredView(source, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
    target.mLlMarryPlan = finder.castView(view, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
  }

  @Override
  public void unbind(T target) {
    // Any field added to bind needs a matching null here, so the activity does not keep the view.
    target.tv_goto_mine = null;
    target.ll_success_un = null;
    target.childViewPager = null;
    target.lay_round = null;
    target.mLlWeddingPlanner = null;
    target.mLlMarryPlan = null;
  }
}
