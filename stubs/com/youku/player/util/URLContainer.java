/*
 * Stand-in for com.youku.player.util.URLContainer of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: no statistics service, so the
 * statistics parameters are empty.
 */
package com.youku.player.util;

public class URLContainer {

    public static String getStatisticsParameter() {
        return "";
    }
}
