/*
 * Connects the views of the order screen's layout to the OrderFragment fields that hold them, and
 * clears those fields again. bind looks up each id in the source and casts the view to its field's
 * type. unbind sets all thirteen fields back to null. The fragment's network callbacks check some
 * of these fields for null before they touch the views.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes binding fail at once rather than leave a null
   * field. The quoted string only names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // castView takes its type from the target field, so iv_img must be a SimpleDraweeView in the
    // layout or the cast fails while binding.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.photo_type, "field 'mPhotoType'");
    target.mPhotoType = finder.castView(view, R.id.photo_type, "field 'mPhotoType'");
    view = finder.findRequiredView(source, R.id.photo_name, "field 'mPhotoName'");
    target.mPhotoName = finder.castView(view, R.id.photo_name, "field 'mPhotoName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.ll_complaints, "field 'mLlComplaints'");
    target.mLlComplaints = finder.castView(view, R.id.ll_complaints, "field 'mLlComplaints'");
    view = finder.findRequiredView(source, R.id.orderpayforkey, "field 'mOrderpayforkey'");
    target.mOrderpayforkey = finder.castView(view, R.id.orderpayforkey, "field 'mOrderpayforkey'");
    view = finder.findRequiredView(source, R.id.booksuccessdate, "field 'mBooksuccessdate'");
    target.mBooksuccessdate = finder.castView(view, R.id.booksuccessdate, "field 'mBooksuccessdate'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls every field set in bind so the fragment holds no views after its view hierarchy is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvMessage = null;
    target.mRecyclerView = null;
    target.mIvImg = null;
    target.mPhotoType = null;
    target.mPhotoName = null;
    target.mTvMoney = null;
    target.mLlComplaints = null;
    target.mOrderpayforkey = null;
    target.mBooksuccessdate = null;
    target.mFragmentContainer = null;
    target.mSwipeRefreshLayout = null;
  }
}
