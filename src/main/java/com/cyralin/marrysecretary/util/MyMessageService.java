/*
 * Keeps the application Context of the Context it is given. It has no other behavior.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;

/**
 * 推送消息的帮助类(不是 Android 的 Service)：由测试推送消息的界面创建，持有应用的 Context
 */
public class MyMessageService {

    private Context mContext;

    public MyMessageService(Context context) {
        mContext = context.getApplicationContext();
    }
}
