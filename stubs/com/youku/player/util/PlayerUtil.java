/*
 * Stand-in for com.youku.player.util.PlayerUtil of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). The stand-in has no native uplayer, so local files are
 * played from their own path.
 */
package com.youku.player.util;

public class PlayerUtil {

    public static boolean useUplayer() {
        return false;
    }

    /**
     * Path of the m3u8 list for a downloaded video; without the uplayer the path is kept as is.
     */
    public static String getM3u8File(String url) {
        return url;
    }
}
