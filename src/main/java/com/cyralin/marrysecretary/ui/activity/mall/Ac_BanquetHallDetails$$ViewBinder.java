/*
 * Copies the five views of the banquet hall screen into Ac_BanquetHallDetails' fields when
 * ButterKnife.bind runs, and unbind sets them back to null. Each description string names the
 * target field in the error raised when a view is missing or has the wrong type.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Binds the hall's views; each one must exist in ac_banquet_hall_details.
 */
public class Ac_BanquetHallDetails$$ViewBinder<T extends Ac_BanquetHallDetails> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_banquet_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_banquet_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_banquet_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_banquet_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_banquet_table, "field 'mTvTable'");
        target.mTvTable = finder.castView(view, R.id.tv_banquet_table, "field 'mTvTable'");
        // castView casts to the field's type, so lv_banquet_img must be a ListView in the layout.
        view = finder.findRequiredView(source, R.id.lv_banquet_img, "field 'mLvImg'");
        target.mLvImg = finder.castView(view, R.id.lv_banquet_img, "field 'mLvImg'");
        view = finder.findRequiredView(source, R.id.tv_banquet_book, "field 'mTvBook'");
        target.mTvBook = finder.castView(view, R.id.tv_banquet_book, "field 'mTvBook'");
    }

    /**
     * Clears only the bound views. mBanquet and the adapter stay on the activity.
     */
    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvTable = null;
        target.mLvImg = null;
        target.mTvBook = null;
    }
}
