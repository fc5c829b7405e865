/*
 * Stand-in for com.youku.player.module.VideoCacheInfo of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). How many seconds of a video to cache.
 */
package com.youku.player.module;

public class VideoCacheInfo {

    public int seconds;
}
