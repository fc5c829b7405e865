/*
 * Stand-in for com.youku.player.module.PlayerCustomInfo of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). nobrand_status 1 means the player shows
 * no Youku branding.
 */
package com.youku.player.module;

public class PlayerCustomInfo {

    private int nobrand_status;

    public int getNobrand_status() {
        return nobrand_status;
    }
}
