/*
 * Plays one looping music source at a time on the music stream. The object's monitor guards
 * mediaPlayer and prepared, but the blocking prepare runs outside it. playUrl registers a new
 * player as current before loading it, and afterwards keeps it only if it is still current. play
 * starts a player only once prepared is set. stop, or a later playUrl, drops the current player at
 * once, and a player dropped while loading is released by the playUrl that created it.
 */
package com.cyralin.marrysecretary.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 试听背景音乐：playUrl 载入一个音乐地址(网络或本地路径)，play 开始播放，stop 停止并释放。
 * playUrl 里的 prepare 会等网络，调用处在子线程里用它。
 */
public class MusicPlayer {

    private static final String TAG = "MusicPlayer";

    /**
     * The current player, either still loading (prepared false) or ready; null when there is none.
     */
    private MediaPlayer mediaPlayer;
    /** 载入完成、可以播放 */
    private boolean prepared;

    public MusicPlayer() {
    }

    /**
     * 换成新的音乐：先停掉正在放的，再载入 url。载入失败时只打日志，之后 play 不做事。
     * 载入时不占着锁，所以 stop 不用等网络；载入中被 stop 或换掉的，载完就释放。
     */
    public void playUrl(String url) {
        MediaPlayer player;
        synchronized (this) {
            // Dropping the old player comes first, so a null or empty url acts like stop and
            // leaves nothing loaded.
            release();
            if (url == null || url.isEmpty()) {
                return;
            }
            // The new player becomes current before loading, so a stop or newer playUrl during
            // prepare can see it and disown it.
            player = mediaPlayer = new MediaPlayer();
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(true);
        boolean loaded = false;
        try {
            player.setDataSource(url);
            player.prepare();
            loaded = true;
        } catch (Exception e) {
            Log.e(TAG, "playUrl " + url, e);
        }
        synchronized (this) {
            // A player that stop or a newer playUrl replaced during loading no longer equals
            // mediaPlayer, so it is released here even if it loaded.
            if (loaded && player == mediaPlayer) {
                prepared = true;
            } else {
                // The field is cleared only when the failed player is still current, so a newer
                // player installed meanwhile is kept.
                if (player == mediaPlayer) {
                    mediaPlayer = null;
                }
                player.release();
            }
        }
    }

    /** 播放已载入的音乐 */
    public synchronized void play() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /** 停止并释放，没有在放时什么也不做 */
    public synchronized void stop() {
        release();
    }

    /** 还在载入的那个只放手，由载入它的 playUrl 释放 */
    private void release() {
        if (mediaPlayer != null && prepared) {
            try {
                // If isPlaying or stop throws IllegalStateException, the error is logged and
                // release still runs.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop", e);
            }
            mediaPlayer.release();
        }
        // The field and flag are cleared on every path, so play does nothing until another playUrl
        // completes.
        mediaPlayer = null;
        prepared = false;
    }
}
