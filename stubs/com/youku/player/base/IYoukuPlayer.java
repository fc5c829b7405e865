/*
 * Stand-in for com.youku.player.base.IYoukuPlayer of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). The player operations YoukuSurfaceView
 * implements. Positions and durations are in milliseconds.
 */
package com.youku.player.base;

import com.youku.player.VideoDefinition;

import java.util.List;

public interface IYoukuPlayer {

    void setResId(YoukuPlayerResId resId);

    void setUseOrientation(boolean useOrientation);

    boolean getUseOrientation();

    void setShowBackBtn(boolean isshow);

    boolean isShowBackBtn();

    void setShowPasswordDialog(boolean showPasswordDialog);

    boolean isShowPasswordDialog();

    void setPlayerListener(PlayerListener playerListener);

    void setUIListener(YoukuUIListener uiListener);

    void changeSurfaceViewSize(int width, int height);

    void adaptVideoSize();

    void recreateSurfaceView();

    void changeOrientation();

    void goFullScreen();

    void goSmallScreen();

    void lockOrientation(boolean isLock);

    boolean isFullScreen();

    void onPause();

    void onResume();

    void onDestroy();

    void playYoukuVideo(String vid);

    void playYoukuPrivateVideo(String vid, String psd);

    void playTudouVideo(String vid);

    void playTudouAlbum(String album);

    void playLocalVideo(String id, String url, String title, int totalSec,
                        VideoDefinition videoQuality, int startSeconds);

    void playLocalVideo(String id, String url, String title, int totalSec,
                        VideoDefinition videoQuality, int platform, int startSeconds);

    List<VideoDefinition> getSupportVideoDefinitions();

    boolean changeVideoDefinition(VideoDefinition quality);

    void setPreferVideoDefinition(VideoDefinition quality);

    VideoDefinition getCurrentVideoDefinition();

    void play();

    void replay();

    void pause();

    void stop();

    void release();

    void seekTo(int whereto);

    int getCurrentPosition();

    boolean isPlaying();

    boolean isReleased();

    boolean isRealVideoStart();

    int getDuration();

    int getAdvDuration();

    boolean hasVideoHead();

    boolean hasVideoTail();

    int getHeadPosition();

    int getTailPosition();

    boolean isAdPlaying();

    boolean isAdShowing();

    String getTitle();

    void setSkipHead(boolean isskip);
}
