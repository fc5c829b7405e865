/*
 * Stand-in for com.youku.player.YoukuPlayerProfile of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). PLATFORM: 10001 Youku, 10002 Tudou,
 * 10004 cloud.
 */
package com.youku.player;

public class YoukuPlayerProfile {

    public static int PLATFORM = 10001;
}
