/*
 * Stand-in for com.youku.player.ui.interf.IAdInfoCallback of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Ad events the player reports.
 */
package com.youku.player.ui.interf;

public interface IAdInfoCallback {

    void onAdBegin(int index);

    void onAdEnd(int index);

    /**
     * Seconds of ad left.
     */
    void onAdCountUpdate(int count);
}
