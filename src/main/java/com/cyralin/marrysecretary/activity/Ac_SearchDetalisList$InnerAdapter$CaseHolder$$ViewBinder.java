/*
 * Fills a case row holder's picture, title text and more label from its item view by id, casting
 * each view to the field's type; unbind sets all three back to null so a detached holder keeps no
 * views.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchDetalisList$InnerAdapter$CaseHolder$$ViewBinder<T extends Ac_SearchDetalisList.InnerAdapter.CaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The source is the item view that CaseHolder's constructor passes to ButterKnife.bind, so
    // each id must exist in that row layout or the lookup fails.
    view = finder.findRequiredView(source, R.id.img_show, "field 'mImgShow'");
    target.mImgShow = finder.castView(view, R.id.img_show, "field 'mImgShow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  @Override public void unbind(T target) {
    target.mImgShow = null;
    target.mTvContent = null;
    target.mTvMore = null;
  }
}
