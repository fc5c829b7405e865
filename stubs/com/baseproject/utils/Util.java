/*
 * Stand-in for com.baseproject.utils.Util of the Youku player SDK (a video device/renderer SDK
 * that no Maven repository serves). Plain: only the members the player views use.
 */
package com.baseproject.utils;

import android.content.res.Resources;

public class Util {

    /**
     * Offset the SDK keeps between the server clock and the device clock; only stored here.
     */
    public static long TIME_STAMP;

    /**
     * Converts dp to pixels with the display density of the system resources.
     */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
