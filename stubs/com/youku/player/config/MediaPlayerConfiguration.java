/*
 * Stand-in for com.youku.player.config.MediaPlayerConfiguration of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: keeps the decoder choice; nothing
 * decodes in the stand-in.
 */
package com.youku.player.config;

public class MediaPlayerConfiguration {

    private static MediaPlayerConfiguration sInstance;

    private boolean useHardwareDecode;

    public static synchronized MediaPlayerConfiguration getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerConfiguration();
        }
        return sInstance;
    }

    public void setUseHardwareDecode(boolean useHardwareDecode) {
        this.useHardwareDecode = useHardwareDecode;
    }
}
