/*
 * Stand-in for com.youku.player.base.PlayerErrorInfo of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Description of a playback error.
 */
package com.youku.player.base;

public class PlayerErrorInfo {

    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
