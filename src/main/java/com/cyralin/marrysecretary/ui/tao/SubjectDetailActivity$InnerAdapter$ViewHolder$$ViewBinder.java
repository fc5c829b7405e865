/*
 * Fills the seven view fields of one list-row holder by looking each id up in the row view passed
 * as source, and nulls the same fields in unbind. The holder constructor calls
 * ButterKnife.bind(this, itemView), so every field is set before bindPosition reads it, and each
 * id must be present in the inflated row layout.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class SubjectDetailActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends SubjectDetailActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are scoped to the row view, so tv_title here resolves inside the row, apart from the
   * activity's own tv_title header field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    view = finder.findRequiredView(source, R.id.tv_tao_type, "field 'mTvTaoType'");
    target.mTvTaoType = finder.castView(view, R.id.tv_tao_type, "field 'mTvTaoType'");
    view = finder.findRequiredView(source, R.id.ll_tao, "field 'mLlTao'");
    target.mLlTao = finder.castView(view, R.id.ll_tao, "field 'mLlTao'");
  }

  /**
   * Clears every field bind assigned, leaving the holder without references to its row's child
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
    target.mTvTaoType = null;
    target.mLlTao = null;
  }
}
