/*
 * Stand-in for com.youku.player.goplay.VideoAdvInfo of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). The ad items of one ad slot.
 */
package com.youku.player.goplay;

import java.util.ArrayList;

public class VideoAdvInfo {

    public ArrayList<AdvInfo> VAL;
}
