/*
 * Connects the eight product views of ProductDetailActivity, from the container ll_product to the
 * hint tv_empty, and sets them back to null on unbind.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the product views of activity_product_detail; each one must exist in the layout.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mLlProduct is declared as a plain View, so it is stored without castView. Every other
        // field goes through castView to its declared type, which throws with the quoted field
        // name if the layout's view has another type.
        view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct'");
        target.mLlProduct = view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        // Receives the SimpleDraweeView that showProduct later loads by URI.
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'mTvShopType'");
        target.mTvShopType = finder.castView(view, R.id.tv_shop_type, "field 'mTvShopType'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
        target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
        view = finder.findRequiredView(source, R.id.tv_free_post, "field 'mTvFreePost'");
        target.mTvFreePost = finder.castView(view, R.id.tv_free_post, "field 'mTvFreePost'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    }

    /**
     * Run through ButterKnife.unbind in ProductDetailActivity.onDestroy; after that no view field
     * may be touched.
     */
    @Override public void unbind(T target) {
        target.mLlProduct = null;
        target.mImageView = null;
        target.mTvTitle = null;
        target.mTvShopType = null;
        target.mTvPrice = null;
        target.mTvPrimaryPrice = null;
        target.mTvFreePost = null;
        target.mTvEmpty = null;
    }
}
