/*
 * Binds the sixteen views of the list's header holder: the category pager and its indicator, the
 * four ticker text views and their flipper, the entry links and the count label, and the nested
 * product strip. bind runs from the TopHolder constructor with the inflated header item as source,
 * and unbind nulls the same sixteen fields. The header layout must contain every id used here, or
 * binding throws with the quoted field name.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.view.IndicatorLayout;
import com.cyralin.youga.mitaoxiu.R;

public class MonsterFragment$TopHolder$$ViewBinder<T extends MonsterFragment.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups only read from source and are independent of each other, so their order has no
    // effect on the result.
    view = finder.findRequiredView(source, R.id.childViewPager, "field 'mChildViewPager'");
    target.mChildViewPager = finder.castView(view, R.id.childViewPager, "field 'mChildViewPager'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    // tv1 to tv4 are the two text pairs held by the flipper; FlipperRunnable keeps references to
    // them after binding.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewFlipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    target.mLlMarryHot = finder.castView(view, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    view = finder.findRequiredView(source, R.id.sdv_wedding_party, "field 'mSdvWeddingParty'");
    target.mSdvWeddingParty = finder.castView(view, R.id.sdv_wedding_party, "field 'mSdvWeddingParty'");
    view = finder.findRequiredView(source, R.id.ll_marry_product, "field 'mLlMarryProduct'");
    target.mLlMarryProduct = finder.castView(view, R.id.ll_marry_product, "field 'mLlMarryProduct'");
    view = finder.findRequiredView(source, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
    target.mLlMarryPlan = finder.castView(view, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    target.mLlWeddingPlanner = finder.castView(view, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    view = finder.findRequiredView(source, R.id.id_monster_wedding_budget, "field 'mIdMonsterWeddingBudget'");
    target.mIdMonsterWeddingBudget = finder.castView(view, R.id.id_monster_wedding_budget, "field 'mIdMonsterWeddingBudget'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    // This id matches the one the fragment's own layout uses for its main list, but here it is
    // resolved inside the header item, so it yields the nested horizontal strip; it is cast to a
    // plain RecyclerView because that is the field's type in TopHolder.
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  /**
   * Nulls all sixteen fields; a FlipperRunnable that was built from this holder keeps its own
   * references to tv1 to tv4 and the flipper, which are not touched here.
   */
  @Override public void unbind(T target) {
    target.mChildViewPager = null;
    target.mIndicatorLayout = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mViewFlipper = null;
    target.mLlMarryHot = null;
    target.mSdvWeddingParty = null;
    target.mLlMarryProduct = null;
    target.mLlMarryPlan = null;
    target.mTvCount = null;
    target.mLlWeddingPlanner = null;
    target.mIdMonsterWeddingBudget = null;
    target.mLlMore = null;
    target.mDragRecyclerView = null;
  }
}
