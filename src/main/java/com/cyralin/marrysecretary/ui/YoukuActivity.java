/*
 * Plays one Youku video full-window. onCreate inflates the layout, binds the player view,
 * configures the player and starts playback from the intent's "vid" extra. The activity's pause,
 * resume and destroy callbacks are passed on to the player. Back first leaves full screen before
 * closing.
 */
package com.cyralin.marrysecretary.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;
import com.youku.player.VideoDefinition;
import com.youku.player.base.YoukuPlayerView;
import com.youku.player.base.YoukuUIListener;

public class YoukuActivity extends AppCompatActivity {

	@Bind(R.id.youkuPlayerView)
	YoukuPlayerView mYoukuPlayerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youku);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		mYoukuPlayerView.attachActivity(this);
		mYoukuPlayerView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
		mYoukuPlayerView.lockOrientation(true);
		// Both the player's back button and its full-screen button close the activity instead of
		// changing screen mode.
		mYoukuPlayerView.setUIListener(new YoukuUIListener() {
			@Override
			public void onBackBtnClick() {
				finish();
			}

			@Override
			public void onFullBtnClick() {
				finish();
			}
		});
		autoPlayVideo();
	}

	/**
	 * 自动播放
	 */
	private void autoPlayVideo() {
		String vid = getIntent().getStringExtra("vid");
		int currentPosition = getIntent().getIntExtra("", 0);
		// With no video id there is nothing to play, so the activity closes and the return skips
		// the play and seek calls.
		if (vid == null || vid.isEmpty()) {
			finish();
			return;
		}
		boolean local = getIntent().getBooleanExtra("local", false);
		// When "local" is true, no playback is started here.
		if (!local) {
			mYoukuPlayerView.playYoukuVideo(vid);
			mYoukuPlayerView.seekTo(currentPosition);
		}
	}


	/**
	 * Passing pause, resume and destroy on keeps the player's playback and resources in step with
	 * the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mYoukuPlayerView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mYoukuPlayerView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mYoukuPlayerView.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (mYoukuPlayerView.isFullScreen()) {
			mYoukuPlayerView.goSmallScreen();
		} else {
			super.onBackPressed();
		}
	}
}
