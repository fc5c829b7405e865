/*
 * Stand-in for com.youku.player.base.YoukuUIListener of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Taps on the player's back and
 * full-screen buttons, for hosts that handle them themselves.
 */
package com.youku.player.base;

public interface YoukuUIListener {

    void onBackBtnClick();

    void onFullBtnClick();
}
