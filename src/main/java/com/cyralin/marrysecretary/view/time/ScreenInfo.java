/*
 * Reads the default display's pixel width, height and density once, through the activity's window
 * manager, and exposes them read-only. DateTimeDialog uses only the height, which it hands to
 * WheelMain for text sizing.
 */
package com.cyralin.marrysecretary.view.time;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕的宽高(像素)和密度，时间选择器按它定字号
 */
public class ScreenInfo {

    private final int width;
    private final int height;
    private final float density;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        height = metric.heightPixels;
        density = metric.density;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }
}
