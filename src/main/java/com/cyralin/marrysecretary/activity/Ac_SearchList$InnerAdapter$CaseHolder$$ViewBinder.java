/*
 * Binds the three view fields of a CaseHolder from its row view and clears them on unbind. Each
 * lookup is required, so a row layout that lacks img_show, tv_content or tv_more makes bind fail
 * with an exception naming that field, before any later field is set.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_SearchList$InnerAdapter$CaseHolder$$ViewBinder<T extends Ac_SearchList.InnerAdapter.CaseHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_show, "field 'mImgShow'");
    target.mImgShow = finder.castView(view, R.id.img_show, "field 'mImgShow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  @Override
  public void unbind(T target) {
    target.mImgShow = null;
    target.mTvContent = null;
    target.mTvMore = null;
  }
}
