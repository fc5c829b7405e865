/*
 * Stand-in for com.youku.player.ui.interf.IUserInfo of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). The signed-in Youku user the host may
 * hand to the player; the app never does, so it has no members here.
 */
package com.youku.player.ui.interf;

public interface IUserInfo {
}
