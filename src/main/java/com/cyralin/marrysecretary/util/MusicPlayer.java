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

    private MediaPlayer mediaPlayer;
    /** 载入完成、可以播放 */
    private boolean prepared;

    public MusicPlayer() {
    }

    /**
     * 换成新的音乐：先停掉正在放的，再载入 url。载入失败时只打日志，之后 play 不做事。
     */
    public synchronized void playUrl(String url) {
        // The old player is released first, so an empty url also stops the previous music.
        release();
        if (url == null || url.isEmpty()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(true);
        try {
            mediaPlayer.setDataSource(url);
            // prepared is set only after prepare returns. On failure the player is released, so
            // play does nothing.
            mediaPlayer.prepare();
            prepared = true;
        } catch (Exception e) {
            Log.e(TAG, "playUrl " + url, e);
            release();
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

    private void release() {
        if (mediaPlayer != null) {
            try {
                // stop() is only called on a prepared player. An IllegalStateException from it is
                // logged, and release still runs.
                if (prepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared even when there was no player, so play stays inactive after a failed load.
        prepared = false;
    }
}
