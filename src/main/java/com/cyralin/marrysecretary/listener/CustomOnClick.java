package com.cyralin.marrysecretary.listener;

import android.view.View;

/**
 * 头条界面 监听
 */
public interface CustomOnClick {
    /**
     * @param view view
     * @param type type = collect:收藏 int:索引 share:分享
     */
    void click(View view, String type);
}
