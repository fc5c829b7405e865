/*
 * Stand-in for com.youku.player.Track of the Youku player SDK (a video device/renderer SDK that no
 * Maven repository serves). Plain: the play-statistics service is not part of the stand-in, so
 * these calls send nothing.
 */
package com.youku.player;

import android.content.Context;

import com.youku.player.module.VideoInfo;

public class Track {

    public static void pauseForIRVideo(Context context) {
    }

    public static void pause() {
    }

    public static void forceEnd(Context context, VideoInfo videoInfo, boolean isFullScreen) {
    }

    public static void clear() {
    }
}
