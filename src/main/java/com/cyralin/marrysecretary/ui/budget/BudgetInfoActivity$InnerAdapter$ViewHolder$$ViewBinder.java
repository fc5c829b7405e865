/*
 * Fills the fields of a budget list row holder from the row's inflated view, and clears them again
 * in unbind. bind runs from the holder's constructor, so every field is set before the adapter
 * first binds a position. Header rows and item rows share one layout, so all twelve views must
 * exist in it even though each row shows only some of them.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class BudgetInfoActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends BudgetInfoActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The spacer and the divider are declared as plain View, so the found view is stored directly
    // with no cast step.
    view = finder.findRequiredView(source, R.id.spaceView, "field 'mSpaceView'");
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
    target.mTvRange = (TextView) finder.castView(view, R.id.tv_range, "field 'mTvRange'");
    // The ImageButton and layout casts must match the widget types in the row layout. A different
    // type there makes castView fail during binding rather than later, when the row is used.
    view = finder.findRequiredView(source, R.id.ib_cut, "field 'mIbCut'");
    target.mIbCut = (ImageButton) finder.castView(view, R.id.ib_cut, "field 'mIbCut'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ib_add, "field 'mIbAdd'");
    target.mIbAdd = (ImageButton) finder.castView(view, R.id.ib_add, "field 'mIbAdd'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = (FrameLayout) finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
  }

  @Override
  public void unbind(T target) {
    target.mSpaceView = null;
    target.mTvType = null;
    target.mLine = null;
    target.mBtnDelete = null;
    target.mTvName = null;
    target.mTvRange = null;
    target.mIbCut = null;
    target.mTvCount = null;
    target.mIbAdd = null;
    target.mTvUnit = null;
    target.mLlContent = null;
    target.mFrameContent = null;
  }
}
