/*
 * Binds one product grid cell. It finds the image, title, price, original price and free-shipping
 * views by id in the item view and casts them into the holder's fields. Unbind resets all five to
 * null.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class ProductListActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends ProductListActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so the item layout must define all five ids with these types:
		// two SimpleDraweeViews and three TextViews.
		view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
		target.mImageView = finder.<SimpleDraweeView>castView(view, R.id.imageView, "field 'mImageView'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
		target.mTvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'mTvPrice'");
		view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
		target.mTvPrimaryPrice = finder.<TextView>castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
		view = finder.findRequiredView(source, R.id.free_post, "field 'mFreePost'");
		target.mFreePost = finder.<SimpleDraweeView>castView(view, R.id.free_post, "field 'mFreePost'");
	}

	@Override public void unbind(T target) {
		target.mImageView = null;
		target.mTvTitle = null;
		target.mTvPrice = null;
		target.mTvPrimaryPrice = null;
		target.mFreePost = null;
	}
}
