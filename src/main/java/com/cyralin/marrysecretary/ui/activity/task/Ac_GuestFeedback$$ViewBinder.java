/*
 * Connects Ac_GuestFeedback's view fields to the views of its layout, and later releases them.
 * bind looks up each id in source through the finder and casts the view to the field's declared
 * type. unbind nulls the same ten fields. bind must run before the activity uses any of these
 * fields, and after unbind they are null again.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_GuestFeedback$$ViewBinder<T extends Ac_GuestFeedback> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source, so
   * binding stops at the first absent view. castView then fits the found view to the target
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_feast, "field 'lay_feast'");
    target.lay_feast = finder.castView(view, R.id.lay_feast, "field 'lay_feast'");
    view = finder.findRequiredView(source, R.id.lay_undetermined, "field 'lay_undetermined'");
    target.lay_undetermined = finder.castView(view, R.id.lay_undetermined, "field 'lay_undetermined'");
    view = finder.findRequiredView(source, R.id.lay_absent, "field 'lay_absent'");
    target.lay_absent = finder.castView(view, R.id.lay_absent, "field 'lay_absent'");
    view = finder.findRequiredView(source, R.id.tv_feast_number, "field 'tv_feast_number'");
    target.tv_feast_number = finder.castView(view, R.id.tv_feast_number, "field 'tv_feast_number'");
    view = finder.findRequiredView(source, R.id.tv_undetermined_number, "field 'tv_undetermined_number'");
    target.tv_undetermined_number = finder.castView(view, R.id.tv_undetermined_number, "field 'tv_undetermined_number'");
    view = finder.findRequiredView(source, R.id.tv_absent_number, "field 'tv_absent_number'");
    target.tv_absent_number = finder.castView(view, R.id.tv_absent_number, "field 'tv_absent_number'");
    view = finder.findRequiredView(source, R.id.tv_feast, "field 'tv_feast'");
    target.tv_feast = finder.castView(view, R.id.tv_feast, "field 'tv_feast'");
    view = finder.findRequiredView(source, R.id.tv_undetermined, "field 'tv_undetermined'");
    target.tv_undetermined = finder.castView(view, R.id.tv_undetermined, "field 'tv_undetermined'");
    view = finder.findRequiredView(source, R.id.tv_absent, "field 'tv_absent'");
    target.tv_absent = finder.castView(view, R.id.tv_absent, "field 'tv_absent'");
    // The id vp_main_fragment is bound to the field mViewPager, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.vp_main_fragment, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_main_fragment, "field 'mViewPager'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.lay_feast = null;
    target.lay_undetermined = null;
    target.lay_absent = null;
    target.tv_feast_number = null;
    target.tv_undetermined_number = null;
    target.tv_absent_number = null;
    target.tv_feast = null;
    target.tv_undetermined = null;
    target.tv_absent = null;
    target.mViewPager = null;
  }
}
