/*
 * Copies the main screen's nineteen views from the inflated layout into the activity's fields: six
 * tab containers, six tab icons, six tab labels and the page container. unbind nulls the same
 * fields. bind and unbind list the fields in the same order, so a field added to one belongs in
 * the other too.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

// Generated code from Butter Knife. Do not modify!
public class Ac_MainActivity$$ViewBinder<T extends Ac_MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: the id must exist in the layout and the view must be castable to the
   * field's declared type. Otherwise binding fails with an error that names the field given in the
   * quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so only the field assignment keeps each
    // reference.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'll_sale'");
    target.ll_sale = finder.castView(view, R.id.ll_sale, "field 'll_sale'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'll_task'");
    target.ll_task = finder.castView(view, R.id.ll_task, "field 'll_task'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'll_mine'");
    target.ll_mine = finder.castView(view, R.id.ll_mine, "field 'll_mine'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    // ll_discovery is bound like the other tab containers even though the activity hides it, so
    // its id must stay in the layout.
    view = finder.findRequiredView(source, R.id.ll_discovery, "field 'll_discovery'");
    target.ll_discovery = finder.castView(view, R.id.ll_discovery, "field 'll_discovery'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
    target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task'");
    target.tv_task = finder.castView(view, R.id.tv_task, "field 'tv_task'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'iv_order'");
    target.iv_order = finder.castView(view, R.id.iv_order, "field 'iv_order'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'iv_sale'");
    target.iv_sale = finder.castView(view, R.id.iv_sale, "field 'iv_sale'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'iv_task'");
    target.iv_task = finder.castView(view, R.id.iv_task, "field 'iv_task'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.iv_discovery, "field 'iv_discovery'");
    target.iv_discovery = finder.castView(view, R.id.iv_discovery, "field 'iv_discovery'");
    view = finder.findRequiredView(source, R.id.tv_discovery, "field 'tv_discovery'");
    target.tv_discovery = finder.castView(view, R.id.tv_discovery, "field 'tv_discovery'");
    // Here the id and the field name differ: vp_main_fragment is stored in viewPager, the field
    // the activity gives its page adapter.
    view = finder.findRequiredView(source, R.id.vp_main_fragment, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_main_fragment, "field 'viewPager'");
  }

  /**
   * Clears all nineteen references, so after unbinding the activity no longer keeps these views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.ll_order = null;
    target.ll_sale = null;
    target.ll_task = null;
    target.ll_mine = null;
    target.ll_message = null;
    target.ll_discovery = null;
    target.iv_message = null;
    target.tv_message = null;
    target.tv_order = null;
    target.tv_sale = null;
    target.tv_task = null;
    target.tv_mine = null;
    target.iv_order = null;
    target.iv_sale = null;
    target.iv_task = null;
    target.iv_mine = null;
    target.iv_discovery = null;
    target.tv_discovery = null;
    target.viewPager = null;
  }
}
