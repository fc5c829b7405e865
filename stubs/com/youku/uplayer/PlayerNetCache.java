/*
 * Stand-in for com.youku.uplayer.PlayerNetCache of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). Plain: the stand-in fetches no stream data, so there is
 * no cache to clear.
 */
package com.youku.uplayer;

public class PlayerNetCache {

    private static final PlayerNetCache sInstance = new PlayerNetCache();

    public static PlayerNetCache getInstance() {
        return sInstance;
    }

    public void clear() {
    }
}
