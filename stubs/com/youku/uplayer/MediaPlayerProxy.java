/*
 * Stand-in for the media player of the Youku player SDK (com.youku.uplayer, a video
 * device/renderer SDK that no Maven repository serves). Plain: nothing is decoded or drawn; it
 * receives the surface events and passes them on to its listener, and keeps the size asked for.
 */
package com.youku.uplayer;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public class MediaPlayerProxy implements SurfaceHolder.Callback {

    private OnSurfaceCallbackListener onSurfaceCallbackListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private int videoViewWidth;
    private int videoViewHeight;

    public void setOnSurfaceCallbackListener(OnSurfaceCallbackListener listener) {
        this.onSurfaceCallbackListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * Drops every listener.
     */
    public void clearListener() {
        onSurfaceCallbackListener = null;
        onPreparedListener = null;
    }

    /**
     * Size of the view the video would be drawn into.
     */
    public void changeVideoSize(int width, int height) {
        videoViewWidth = width;
        videoViewHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (onSurfaceCallbackListener != null) {
            onSurfaceCallbackListener.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (onSurfaceCallbackListener != null) {
            onSurfaceCallbackListener.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (onSurfaceCallbackListener != null) {
            onSurfaceCallbackListener.surfaceDestroyed(holder);
        }
    }
}
