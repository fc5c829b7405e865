/*
 * Wires the six views of the shoot strategy screen into the activity's fields, and clears them
 * again. bind looks each view up by its layout id in the source, casts it to the field's declared
 * type and assigns it. unbind nulls the same six fields, so the activity stops referring to views
 * once it has been unbound.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;

public class ShootStrategyActivity$$ViewBinder<T extends ShootStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the inflated
    // layout, so every id bound here must exist in activity_shoot_strategy.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.iv_left_interior, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left_interior, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.iv_right_exterior, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right_exterior, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'mTvBottomBtn'");
    target.mTvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'mTvBottomBtn'");
  }

  /**
   * Clears exactly the fields that bind assigned; a view field added to bind also needs clearing
   * here.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mAppBarLayout = null;
    target.mIvBg = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvBottomBtn = null;
  }
}
