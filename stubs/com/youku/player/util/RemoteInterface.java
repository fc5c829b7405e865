/*
 * Stand-in for com.youku.player.util.RemoteInterface of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Hands out the player delegate and the
 * media player the player views drive.
 */
package com.youku.player.util;

import com.youku.player.base.IMediaPlayerDelegate;
import com.youku.uplayer.MediaPlayerProxy;

public class RemoteInterface {

    public static IMediaPlayerDelegate getMediaPlayerDelegate() {
        return new IMediaPlayerDelegate();
    }

    public static MediaPlayerProxy getMediaPlayer() {
        return new MediaPlayerProxy();
    }
}
