/*
 * Stand-in for com.baseproject.utils.Logger of the Youku player SDK (a video device/renderer SDK
 * that no Maven repository serves). Plain: writes to android.util.Log.
 */
package com.baseproject.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
