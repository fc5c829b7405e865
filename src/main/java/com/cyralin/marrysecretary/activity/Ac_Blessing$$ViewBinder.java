/*
 * bind finds the five required views by id: the title text, the image, the web view and the two
 * buttons. It casts each one into the matching field of the target, and a missing id fails with
 * the field name in the message. unbind sets all five fields to null. Ac_Blessing calls
 * ButterKnife.unbind in onDestroy, so the views are not held after the screen is destroyed.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the views of Ac_Blessing.
 */
public class Ac_Blessing$$ViewBinder<T extends Ac_Blessing> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bless_title, "field 'tv_bless_title'");
        target.tv_bless_title = finder.castView(view, R.id.tv_bless_title, "field 'tv_bless_title'");
        view = finder.findRequiredView(source, R.id.iv_bless_img, "field 'iv_bless_img'");
        target.iv_bless_img = finder.castView(view, R.id.iv_bless_img, "field 'iv_bless_img'");
        view = finder.findRequiredView(source, R.id.wv_bless, "field 'wv_bless'");
        target.wv_bless = finder.castView(view, R.id.wv_bless, "field 'wv_bless'");
        view = finder.findRequiredView(source, R.id.btn_bless_share, "field 'btn_bless_share'");
        target.btn_bless_share = finder.castView(view, R.id.btn_bless_share, "field 'btn_bless_share'");
        view = finder.findRequiredView(source, R.id.btn_bless_collect, "field 'btn_bless_collect'");
        target.btn_bless_collect = finder.castView(view, R.id.btn_bless_collect, "field 'btn_bless_collect'");
    }

    @Override
    public void unbind(T target) {
        target.tv_bless_title = null;
        target.iv_bless_img = null;
        target.wv_bless = null;
        target.btn_bless_share = null;
        target.btn_bless_collect = null;
    }
}
