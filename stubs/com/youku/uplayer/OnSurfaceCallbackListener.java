/*
 * Stand-in for com.youku.uplayer.OnSurfaceCallbackListener of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Surface events the media player passes on.
 */
package com.youku.uplayer;

import android.view.SurfaceHolder;

public interface OnSurfaceCallbackListener {

    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder holder);
}
