/*
 * Stand-in for com.youku.player.goplay.Profile of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). Global player settings.
 */
package com.youku.player.goplay;

public class Profile {

    public static boolean USE_SYSTEM_PLAYER = false;

    /**
     * Preferred definition, as a VideoDefinition ordinal.
     */
    public static int videoQuality;
}
