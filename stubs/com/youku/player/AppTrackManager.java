/*
 * Stand-in for com.youku.player.AppTrackManager of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). Plain: the app-usage tracking service is not part of the
 * stand-in, so these calls record nothing.
 */
package com.youku.player;

public class AppTrackManager {

    public static void onPause() {
    }

    public static void onResume() {
    }
}
