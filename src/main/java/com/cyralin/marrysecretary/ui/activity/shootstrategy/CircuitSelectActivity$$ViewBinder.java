/*
 * Attaches the four view fields of CircuitSelectActivity to views found in a source. bind looks
 * each id up with findRequiredView, casts it to the field's declared type and stores it on the
 * target. unbind sets the same four fields back to null.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.view.SlideTabView;
import com.cyralin.youga.mitaoxiu.R;

public class CircuitSelectActivity$$ViewBinder<T extends CircuitSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name only labels the failure the finder raises when a required id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.tv_no_circuit, "field 'mTvNoCircuit'");
    target.mTvNoCircuit = finder.castView(view, R.id.tv_no_circuit, "field 'mTvNoCircuit'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
  }

  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mTvNoCircuit = null;
    target.mViewPager = null;
    target.mTab = null;
  }
}
