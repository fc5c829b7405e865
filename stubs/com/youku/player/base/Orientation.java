/*
 * Stand-in for com.youku.player.base.Orientation of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves).
 */
package com.youku.player.base;

public enum Orientation {
    VERTICAL,
    LAND
}
