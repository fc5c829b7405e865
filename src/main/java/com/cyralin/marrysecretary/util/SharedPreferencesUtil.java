/*
 * Reads and writes the login flag and the ecshop value in the shared Const.SPF_NAME preferences
 * file. Writes use apply, so they are saved in the background.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态和商城权限标记，和 SpUtil 存在同一个文件里，所以 SpUtil.cleanData 也会清掉它们
 */
public class SharedPreferencesUtil {

    private static final String IS_LOGIN = "IsLogin";
    private static final String ECSHOP = "Ecshop";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(Const.SPF_NAME, Context.MODE_PRIVATE);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        // apply() returns before the write reaches disk, but later reads in this process already
        // see the new value.
        getSp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    /**
     * 登录时保存服务器返回的 ecshop
     */
    public static void setEcshop(Context context, String ecshop) {
        getSp(context).edit().putString(ECSHOP, ecshop).apply();
    }

    /**
     * "1" 表示有商城权限；没有保存过时返回 "0"，不会返回 null
     */
    public static String getEcshop(Context context) {
        String ecshop = getSp(context).getString(ECSHOP, "0");
        // The null check means callers can compare the result without checking for null first.
        return ecshop == null ? "0" : ecshop;
    }
}
