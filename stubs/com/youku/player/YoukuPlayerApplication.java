/*
 * Stand-in for com.youku.player.YoukuPlayerApplication of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: holds the application context the
 * host may set; the per-platform client parameters belong to the online service and are not kept.
 */
package com.youku.player;

import android.content.Context;

public class YoukuPlayerApplication {

    public static Context context;

    public static void resetPlatformParams(int platform) {
    }
}
