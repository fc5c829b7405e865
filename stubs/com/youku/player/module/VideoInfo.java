/*
 * Stand-in for com.youku.player.module.VideoInfo of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). The information the online service returns for a video;
 * only the members the player views read.
 */
package com.youku.player.module;

public class VideoInfo {

    public enum TryType {
        TRY_TIME,
        TRY_EPISODE,
        TRY_NO_SUPPORT
    }

    /**
     * What a VIP video lets a non-paying viewer try.
     */
    public static class TrialInfo {
        public TryType type;
        /**
         * Seconds that may be watched when type is TRY_TIME.
         */
        public int time;
    }

    /**
     * "net" for online playback, "local" for a downloaded file.
     */
    public String playType;

    public boolean isFirstLoaded;

    /**
     * Watermark flags indexed [HD2, HD, standard]; 0 means a watermark is drawn.
     */
    public int[] isWaterMark;

    private String title;
    private int durationMills;
    private boolean vipVideo;
    private TrialInfo trailInfo;

    public boolean isVipVideo() {
        return vipVideo;
    }

    public TrialInfo getTrailInfo() {
        return trailInfo;
    }

    public int getDurationMills() {
        return durationMills;
    }

    public String getTitle() {
        return title;
    }
}
