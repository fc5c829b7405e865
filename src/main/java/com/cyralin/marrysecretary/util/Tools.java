/*
 * Holds stateless static helpers: a connectivity check through ConnectivityManager, the status-bar
 * height read from a platform dimension resource, and a regular-expression test for mobile
 * numbers.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 网络、屏幕和输入检查的小工具
 */
public class Tools {

    /** 11 位手机号，以 1 开头，第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否有可用的网络连接
     */
    public static boolean checkNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case counts as no network.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so a missing network and a
        // disconnected one both give false.
        return info != null && info.isConnected();
    }

    /**
     * 状态栏高度(px)，取系统的 status_bar_height，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the positive check guards the
        // pixel lookup.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 是否是手机号，null 和空串都不是
     */
    public static boolean isMobile(String mobile) {
        // matches() needs the whole string to fit the pattern, so a valid number followed by any
        // extra character fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
