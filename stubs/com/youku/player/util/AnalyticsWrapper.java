/*
 * Stand-in for com.youku.player.util.AnalyticsWrapper of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: the analytics service is not part
 * of the stand-in, so events are dropped.
 */
package com.youku.player.util;

import android.content.Context;

import java.util.HashMap;

public class AnalyticsWrapper {

    public static void trackExtendCustomEvent(Context context, String eventName, String pageName,
                                              String target, String userId,
                                              HashMap<String, String> extend) {
    }
}
