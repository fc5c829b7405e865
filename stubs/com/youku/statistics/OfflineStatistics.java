/*
 * Stand-in for com.youku.statistics.OfflineStatistics of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: the statistics service is not
 * part of the stand-in, so the stored offline play counts are not sent.
 */
package com.youku.statistics;

import android.content.Context;

public class OfflineStatistics {

    public void sendVV(Context context) {
    }
}
