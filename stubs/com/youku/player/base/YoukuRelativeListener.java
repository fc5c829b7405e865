/*
 * Stand-in for com.youku.player.base.YoukuRelativeListener of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). What YoukuRelativeLayout reports.
 */
package com.youku.player.base;

import android.content.res.Configuration;

public interface YoukuRelativeListener {

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onConfigurationChanged(Configuration newConfig);
}
