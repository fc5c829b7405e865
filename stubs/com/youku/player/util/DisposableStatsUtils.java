/*
 * Stand-in for com.youku.player.util.DisposableStatsUtils of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: the ad-statistics service is not
 * part of the stand-in, so show, view and click reports are dropped.
 */
package com.youku.player.util;

import com.youku.player.goplay.AdvInfo;

public class DisposableStatsUtils {

    /** Ad shown. */
    public static void disposeSUS(AdvInfo advInfo) {
    }

    /** Ad closed. */
    public static void disposeSUE(AdvInfo advInfo) {
    }

    /** Ad viewed. */
    public static void disposeVC(AdvInfo advInfo) {
    }

    /** Ad clicked. */
    public static void disposeCUM(AdvInfo advInfo) {
    }
}
