/*
 * Stand-in for com.youku.player.base.YoukuPlayerView of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). The view the app puts in its layouts: a
 * YoukuRelativeLayout that builds the project's YoukuPlayerBaseView on itself, with the player's
 * layouts, views and pictures taken from the app's resources (com.youku.player.ui.R), and passes
 * the app's calls on to it. Nothing is decoded: see IMediaPlayerDelegate.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.youku.player.VideoDefinition;
import com.youku.player.ui.R;

public class YoukuPlayerView extends YoukuRelativeLayout {

    private YoukuPlayerBaseView player;

    public YoukuPlayerView(Context context) {
        super(context);
        init();
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YoukuPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        player = new YoukuPlayerBaseView();
        // The ids must be set before init, which locks them.
        player.setResId(generateResId());
        player.init(this);
    }

    public void attachActivity(Activity activity) {
        player.attachActivity(activity);
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        player.setPreferVideoDefinition(definition);
    }

    public void lockOrientation(boolean isLock) {
        player.lockOrientation(isLock);
    }

    public void setUIListener(YoukuUIListener uiListener) {
        player.setUIListener(uiListener);
    }

    public void playYoukuVideo(String vid) {
        player.playYoukuVideo(vid);
    }

    public void seekTo(int whereto) {
        player.seekTo(whereto);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void goSmallScreen() {
        player.goSmallScreen();
    }

    public void onPause() {
        player.onPause();
    }

    public void onResume() {
        player.onResume();
    }

    public void onDestroy() {
        player.onDestroy();
    }

    private static YoukuPlayerResId generateResId() {
        YoukuPlayerResId resId = new YoukuPlayerResId();
        // ad layer
        resId.setLayout_ad(R.layout.yp_layout_ad);
        resId.setLayout_ad_pre(R.id.layout_ad_pre);
        resId.setLayout_ad_pause(R.id.layout_ad_pause);
        resId.setLayout_ad_sec(R.id.layout_ad_sec);
        resId.setLayout_ad_more(R.id.layout_ad_more);
        resId.setBtn_ad_back(R.id.btn_ad_back);
        resId.setBtn_ad_audio_vol(R.id.btn_ad_audio_vol);
        resId.setBtn_ad_fullscreen(R.id.btn_ad_fullscreen);
        resId.setImg_ad_pause(R.id.img_ad_pause);
        resId.setTxt_ad_pause_hint(R.id.txt_ad_pause_hint);
        resId.setBtn_ad_pause_close(R.id.btn_ad_pause_close);
        resId.setTxt_ad_sec(R.id.txt_ad_sec);
        // layer between the video surface and the controls
        resId.setLayout_mid(R.layout.yp_layout_mid);
        // controls
        resId.setLayout_player(R.layout.yp_layout_player);
        resId.setLayout_player_head(R.id.layout_player_head);
        resId.setLayout_loading_head(R.id.layout_loading_head);
        resId.setLayout_player_loading(R.id.layout_player_loading);
        resId.setLayout_player_foot(R.id.layout_player_foot);
        resId.setBtn_player_back(R.id.btn_player_back);
        resId.setBtn_player_back2(R.id.btn_player_back2);
        resId.setBtn_player_play(R.id.btn_player_play);
        resId.setBtn_player_fullscreen(R.id.btn_player_fullscreen);
        resId.setTxt_player_title(R.id.txt_player_title);
        resId.setTxt_player_vq(R.id.txt_player_vq);
        resId.setBtn_player_replay(R.id.btn_player_replay);
        resId.setTxt_player_ctime(R.id.txt_player_ctime);
        resId.setTxt_player_ttime(R.id.txt_player_ttime);
        resId.setImg_player_headlogo(R.id.img_player_headlogo);
        resId.setSb_player_progress(R.id.sb_player_progress);
        resId.setImg_player_watermaker(R.id.img_player_watermaker);
        resId.setBar_loading_youku(R.id.bar_loading_youku);
        resId.setBar_loading_normal(R.id.bar_loading_normal);
        // definition menu
        resId.setLayout_pop_vq(R.layout.yp_pop_vq);
        resId.setVq0(R.id.vq0);
        resId.setVq1(R.id.vq1);
        resId.setVq2(R.id.vq2);
        // pictures
        resId.setNonedrawable(R.drawable.yp_nonedrawable);
        resId.setAd_icon_volume_off(R.drawable.yp_ad_icon_volume_off);
        resId.setAd_icon_volume(R.drawable.yp_ad_icon_volume);
        resId.setIcon_pause_noband(R.drawable.yp_icon_pause_noband);
        resId.setIcon_pause(R.drawable.yp_icon_pause);
        resId.setIcon_play_noband(R.drawable.yp_icon_play_noband);
        resId.setIcon_play(R.drawable.yp_icon_play);
        resId.setVertical_logo(R.drawable.yp_vertical_logo);
        resId.setPlayer_logo_youku(R.drawable.yp_player_logo_youku);
        resId.setVertical_logo_tudou(R.drawable.yp_vertical_logo_tudou);
        resId.setPlayer_logo_tudou(R.drawable.yp_player_logo_tudou);
        resId.setIcon_smallscreen(R.drawable.yp_icon_smallscreen);
        resId.setIcon_fullscreen(R.drawable.yp_icon_fullscreen);
        return resId;
    }
}
