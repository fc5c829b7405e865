/*
 * Stand-in for com.youku.player.ui.interf.IPlayerInfoCallback of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Playback events the player reports;
 * times are in milliseconds.
 */
package com.youku.player.ui.interf;

import com.youku.player.base.PlayerErrorInfo;
import com.youku.player.module.PlayerCustomInfo;
import com.youku.player.module.VideoCacheInfo;
import com.youku.player.module.VideoInfo;

public interface IPlayerInfoCallback {

    void onVideoInfoGetted(boolean isOffLine, VideoInfo videoInfo);

    void onVideoSizeChanged(int width, int height);

    void onVideoDefinitionChanged();

    void onTimeout();

    void onSeekComplete();

    void onRealVideoStart();

    void onPrepared();

    void onNetSpeedChanged(int speed);

    void onLoading();

    void onLoaded();

    void onError(int code, PlayerErrorInfo info);

    void onDecodeChanged(boolean ishardware);

    void onComplete();

    void onBufferingUpdate(int percent);

    void OnCurrentPositionChanged(int position);

    void needPay(String vid);

    void onStartRenderVideo();

    void onVideoNeedPassword(int type);

    VideoCacheInfo getVideoCacheInfo(String vid);

    void onCustomInfoGetted(PlayerCustomInfo info);
}
