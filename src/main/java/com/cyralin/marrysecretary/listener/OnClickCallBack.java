package com.cyralin.marrysecretary.listener;

import android.view.View;

public interface OnClickCallBack {
    /**
     * @param view view
     * @param pos  点击位置
     * @param tag  点击的那个控件
     */
    void OnClickLister(View view, int pos, String tag);
}
