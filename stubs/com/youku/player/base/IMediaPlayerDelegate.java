/*
 * Stand-in for com.youku.player.base.IMediaPlayerDelegate of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: it keeps the player's state (what
 * was asked to play, playing or paused, position, released, chosen definition) but decodes
 * nothing. The Youku video service it would ask for a video's information is not part of the
 * stand-in, so no video information, size or position event ever arrives: a play request leaves
 * the player loading, with no definitions, head, tail or ads. Positions are in milliseconds.
 */
package com.youku.player.base;

import android.content.Context;

import com.youku.player.VideoDefinition;
import com.youku.player.goplay.Profile;
import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.module.VideoInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.ui.interf.IUserInfo;
import com.youku.uplayer.MediaPlayerProxy;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class IMediaPlayerDelegate {

    public interface OnPauseAdvGetListener {
        void onPauseAdvGet();
    }

    /**
     * Script the SDK reads to decrypt streams; only held here.
     */
    public static InputStream is;

    private static IUserInfo sUserInfo;

    public MediaPlayerProxy mediaPlayer;
    /**
     * Information of the current video; null until the video service answers, which it never
     * does in the stand-in.
     */
    public VideoInfo videoInfo;
    public boolean isComplete;
    public boolean isReleased;
    public boolean isStartPlay;
    public boolean isADShowing;
    public boolean isFullScreen;
    public Orientation currentOriention = Orientation.VERTICAL;
    public boolean onPause;
    public boolean isPause;
    public boolean isLoading;

    private IPlayerInfoCallback playerInfoCallback;
    private IAdInfoCallback adInfoCallback;
    private OnPauseAdvGetListener onPauseAdvGetListener;
    private String currentVid;
    private VideoDefinition currentDefinition;
    private boolean playing;
    private int position;

    public static void setIUserInfo(IUserInfo userInfo) {
        sUserInfo = userInfo;
    }

    /**
     * Id of the signed-in Youku user; the stand-in knows none.
     */
    public static String getUserID() {
        return null;
    }

    public void initial() {
        videoInfo = null;
        currentVid = null;
        playing = false;
        position = 0;
        isComplete = false;
        isReleased = false;
        isStartPlay = false;
        isADShowing = false;
        isPause = false;
        isLoading = false;
    }

    public void setPlayerInfoCallback(IPlayerInfoCallback callback) {
        this.playerInfoCallback = callback;
    }

    public void setAdInfoCallback(IAdInfoCallback callback) {
        this.adInfoCallback = callback;
    }

    /**
     * Starts a new request for a video: the player is loading until the video service answers.
     */
    private void request(String vid) {
        currentVid = vid;
        videoInfo = null;
        playing = false;
        position = 0;
        isComplete = false;
        isReleased = false;
        isStartPlay = false;
        isPause = false;
        isLoading = true;
        VideoDefinition[] all = VideoDefinition.values();
        currentDefinition = Profile.videoQuality >= 0 && Profile.videoQuality < all.length
                ? all[Profile.videoQuality] : VideoDefinition.VIDEO_STANDARD;
    }

    public void playVideo(String vid) {
        request(vid);
    }

    public void playVideoWithPassword(String vid, String password) {
        request(vid);
    }

    public void playYoukuPrivateVideo(String vid, String password) {
        request(vid);
    }

    public void playTudouVideo(String vid, int type) {
        request(vid);
    }

    public void playTudouVideoWithPassword(String vid, String password) {
        request(vid);
    }

    public void playTudouAlbum(String albumId) {
        request(albumId);
    }

    public void playLocalVideo(String id, String url, String title, int totalSec,
                               VideoDefinition quality, int startSeconds) {
        request(id);
        if (quality != null) {
            currentDefinition = quality;
        }
    }

    /**
     * Plays again what was last asked for.
     */
    public void replayVideo() {
        if (currentVid != null) {
            request(currentVid);
        }
    }

    /**
     * Playback runs only once a video's information is there.
     */
    public void start() {
        isPause = false;
        playing = videoInfo != null && !isReleased && !isComplete;
    }

    public void pause() {
        playing = false;
        isPause = true;
    }

    public void stop() {
        playing = false;
        isLoading = false;
    }

    public void release() {
        playing = false;
        isLoading = false;
        isStartPlay = false;
        isReleased = true;
    }

    public void seekTo(int msec) {
        int target = Math.max(0, msec);
        if (videoInfo != null && videoInfo.getDurationMills() > 0) {
            target = Math.min(target, videoInfo.getDurationMills());
        }
        position = target;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The definitions the current video offers; none without video information.
     */
    public List<VideoDefinition> getSupportVideoDefinitions() {
        return new ArrayList<>();
    }

    public void changeVideoDefinition(VideoDefinition quality) {
        currentDefinition = quality;
    }

    public VideoDefinition getCurrentVideoDefinition() {
        return currentDefinition;
    }

    public int getAdvDuration() {
        return 0;
    }

    public boolean isAdvShowFinished() {
        return true;
    }

    public boolean hasVideoHead() {
        return false;
    }

    public boolean hasVideoTail() {
        return false;
    }

    public int getHeadPosition() {
        return 0;
    }

    public int getTailPosition() {
        return 0;
    }

    /**
     * Opens the page of the ad at index; there are no ads, so it fails.
     */
    public void showAdvDetail(Context context, int index,
                              AdDetailHelper.OnShowAdvInBrowserResult result) {
        if (result != null) {
            result.onFail();
        }
    }

    /**
     * The listener is told when a pause ad has been fetched; the ad service is not part of the
     * stand-in, so that never happens.
     */
    public void setOnPauseAdvGetListener(OnPauseAdvGetListener listener) {
        this.onPauseAdvGetListener = listener;
    }

    public VideoAdvInfo getPauseAdvInfo() {
        return null;
    }

    /**
     * The host is leaving: stops everything and drops the callbacks.
     */
    public void onKeyBack() {
        release();
        playerInfoCallback = null;
        adInfoCallback = null;
        onPauseAdvGetListener = null;
    }
}
