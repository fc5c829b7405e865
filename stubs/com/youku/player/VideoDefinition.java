/*
 * Stand-in for com.youku.player.VideoDefinition of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). The definitions the app and the player views name; the
 * ordinal is what Profile.videoQuality stores.
 */
package com.youku.player;

public enum VideoDefinition {
    VIDEO_STANDARD,
    VIDEO_HD,
    VIDEO_HD2
}
