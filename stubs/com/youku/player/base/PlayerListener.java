/*
 * Stand-in for com.youku.player.base.PlayerListener of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Playback and ad events passed on to the
 * host; every method does nothing unless overridden. Times are in milliseconds.
 */
package com.youku.player.base;

import com.youku.player.module.VideoInfo;

public abstract class PlayerListener {

    public void onVideoInfoGetted(boolean success, VideoInfo videoInfo) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onVideoNeedPassword(int code) {
    }

    public void onVideoDefinitionChanged() {
    }

    public void onTimeout() {
    }

    public void onStartRenderVideo() {
    }

    public void onSeekComplete() {
    }

    public void onRealVideoStart() {
    }

    public void onPrepared() {
    }

    public void onNetSpeedChanged(int count) {
    }

    public void onLoading() {
    }

    public void onLoaded() {
    }

    public void onError(int code, PlayerErrorInfo info) {
    }

    public void onComplete() {
    }

    public void onBufferingUpdate(int percent) {
    }

    public void needPay(String vid) {
    }

    public void OnCurrentPositionChanged(int msec) {
    }

    public void onAdBegin(int index) {
    }

    public void onAdEnd(int index) {
    }

    public void onAdCountUpdate(int count) {
    }
}
