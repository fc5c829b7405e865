/*
 * Builds the player's on-screen interface on top of the surface view. It inflates the ad, middle
 * and player layouts into the root view and wires their buttons to playback, orientation and ad
 * actions. It then keeps every overlay in step with the playback events. The ad-info and
 * player-info callback objects are registered in init; each one updates views first and then
 * forwards the event to the optional PlayerListener. Flags such as nobrand, isrealvideostart,
 * isvideoinfogetted, cancontrollerbarshow and lockOrientation carry state between those callbacks
 * and the click handlers. The controller bar hides itself through a delayed Handler post, and two
 * orientation listeners plus the root view's size and configuration hooks switch between portrait
 * and full screen.
 */
package com.youku.player.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baseproject.utils.Util;
import com.thx.imageloader.core.ImageLoader;
import com.thx.imageloader.core.assist.FailReason;
import com.thx.imageloader.core.listener.ImageLoadingListener;
import com.youku.player.VideoDefinition;
import com.youku.player.goplay.AdvInfo;
import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.module.PlayerCustomInfo;
import com.youku.player.module.VideoCacheInfo;
import com.youku.player.module.VideoInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.util.DisposableStatsUtils;
import com.youku.player.util.PreferenceUtil;
import com.youku.player.util.ValidateUtil;
import com.youku.uplayer.PlayerNetCache;

public class YoukuPlayerBaseView extends YoukuSurfaceView {
	/**
	 * When true, the plain loading bar is used and the head logo and watermark stay hidden. It is
	 * read from the "noband" preference at startup and rewritten by onCustomInfoGetted.
	 */
	private boolean nobrand = false;
	/**
	 * True while lockOrientation(true) is in force. Both sensor listeners ignore readings while it
	 * is set, and changeOrientation clears it.
	 */
	private boolean lockOrientation = false;
	/**
	 * Set only when the main video, not an ad, starts rendering. Until then a tap on the player
	 * restarts the hide countdown but does not toggle the controls. It is cleared when new video
	 * info arrives and on destroy.
	 */
	private boolean isrealvideostart = false;
	/**
	 * Set when video info arrives so that showLoading skips the loading head. showRePlay clears it
	 * again.
	 */
	private boolean isvideoinfogetted = false;
	/**
	 * Gate for showControllerView. hideRePlay sets it and showRePlay clears it, so the controls
	 * cannot appear over the replay or retry screen.
	 */
	private boolean cancontrollerbarshow = false;
	private AudioManager mAudioManager;
	/**
	 * Last nonzero music-stream volume. It is restored when the ad mute button is pressed again,
	 * or when the real video starts while the volume is still zero.
	 */
	private int oldaudiovol;
	// var
	private Handler controllbarhandler;
	/**
	 * Posted on controllbarhandler to hide the controller bar. Both it and the handler are null
	 * until addPlayerView runs, which is why the countdown helpers check them.
	 */
	private Runnable controllbarrunb;
	// View
	private View layout_ad;
	private ViewGroup layout_player;
	private LinearLayout layout_player_head;
	private LinearLayout layout_loading_head;
	private RelativeLayout layout_player_loading;
	private LinearLayout layout_player_foot;
	private ImageView btn_player_back;
	private ImageView btn_player_back2;
	private ImageButton btn_player_play;
	private ImageView btn_player_fullscreen;
	private TextView txt_player_ctime;
	private TextView txt_player_ttime;
	private TextView txt_player_title;
	private TextView txt_player_vq;
	private TextView btn_player_replay;
	private SeekBar sb_player_progress;
	private ImageView img_player_headlogo;
	private ImageView img_player_watermaker;
	private ProgressBar bar_loading_youku;
	private ProgressBar bar_loading_normal;
	private PopupWindow popVideoQuality;
	private RadioButton vq0;
	private RadioButton vq1;
	private RadioButton vq2;
	private RelativeLayout layout_ad_pre;
	private RelativeLayout layout_ad_pause;
	private ImageView img_ad_pause;
	private TextView txt_ad_pause_hint;
	private ImageView btn_ad_pause_close;
	private LinearLayout layout_ad_sec;
	private LinearLayout layout_ad_more;
	/**
	 * Enabled while the screen is landscape, and mPortOrientationListener while it is portrait.
	 * Each one hands control back to the sensor once the device physically matches the current
	 * orientation.
	 */
	private OrientationEventListener mLandOrientationListener;
	private OrientationEventListener mPortOrientationListener;
	private TextView txt_ad_sec;
	private ImageView btn_ad_back;
	private ImageView btn_ad_fullscreen;
	private ImageView btn_ad_audio_vol;
	// temp
	private AdvInfo currentAdvInfo;

	/**
	 * The ad layout is inflated before the player layout, so the player layout becomes the later
	 * child of the root and draws above the ad views. The callbacks and orientation listeners are
	 * registered last, after every view they touch exists.
	 */
	@Override
	public void init(YoukuRelativeLayout rootView) {
		super.init(rootView);
		addAdView();
		addPlayerView();
		resId.lock(rootView.getContext());
		setPlayerInfoCallback(playerInfoCallback);
		setAdInfoCallback(adInfoCallback);
		rootView.setYoukuRelativeListener(youkuRelativeListener);
		initOrientationListener();
	}

	/**
	 * inflate with attachToRoot true returns the root itself, so layout_ad is rootView. Each
	 * findViewById below therefore searches the whole root view.
	 */
	private void addAdView() {
		// add ad view
		layout_ad = (YoukuRelativeLayout) LayoutInflater.from(
				rootView.getContext()).inflate(resId.getLayout_ad(), rootView,
				true);
		layout_ad_pre = (RelativeLayout) layout_ad.findViewById(resId
				.getLayout_ad_pre());
		layout_ad_pause = (RelativeLayout) layout_ad.findViewById(resId
				.getLayout_ad_pause());
		layout_ad_sec = (LinearLayout) layout_ad.findViewById(resId
				.getLayout_ad_sec());
		layout_ad_more = (LinearLayout) layout_ad.findViewById(resId
				.getLayout_ad_more());
		btn_ad_back = (ImageView) layout_ad
				.findViewById(resId.getBtn_ad_back());
		btn_ad_audio_vol = (ImageView) layout_ad.findViewById(resId
				.getBtn_ad_audio_vol());
		btn_ad_fullscreen = (ImageView) layout_ad.findViewById(resId
				.getBtn_ad_fullscreen());
		img_ad_pause = (ImageView) layout_ad.findViewById(resId
				.getImg_ad_pause());
		txt_ad_pause_hint = (TextView) layout_ad.findViewById(resId
				.getTxt_ad_pause_hint());
		btn_ad_pause_close = (ImageView) layout_ad.findViewById(resId
				.getBtn_ad_pause_close());
		txt_ad_sec = (TextView) layout_ad.findViewById(resId.getTxt_ad_sec());
		// set listener
		registAdEvent();
		// set gone
		layout_ad_pre.setVisibility(View.GONE);
		// The pause-ad image starts empty and the whole pause overlay starts hidden; showPauseAdv
		// reveals it only after an image loads.
		img_ad_pause.setImageResource(resId.getNonedrawable());
		img_ad_pause.setVisibility(View.GONE);
		txt_ad_pause_hint.setVisibility(View.GONE);
		btn_ad_pause_close.setVisibility(View.GONE);
		// middle view
		ViewGroup group = (ViewGroup) LayoutInflater.from(rootView.getContext())
				.inflate(resId.getLayout_mid(), rootView, true);
	}

	/**
	 * As in addAdView, inflating with attachToRoot true makes layout_player the root view itself.
	 * Its click listener in registPlayerEvent therefore catches taps anywhere in the player that
	 * no child consumes.
	 */
	private void addPlayerView() {
		// add player view
		layout_player = (YoukuRelativeLayout) LayoutInflater.from(
				rootView.getContext()).inflate(resId.getLayout_player(),
				rootView, true);

		layout_player_head = (LinearLayout) layout_player.findViewById(resId
				.getLayout_player_head());
		layout_loading_head = (LinearLayout) layout_player.findViewById(resId
				.getLayout_loading_head());
		layout_player_loading = (RelativeLayout) layout_player.findViewById(resId
				.getLayout_player_loading());
		layout_player_foot = (LinearLayout) layout_player.findViewById(resId
				.getLayout_player_foot());
		btn_player_back = (ImageView) layout_player.findViewById(resId
				.getBtn_player_back());
		btn_player_back2 = (ImageView) layout_player.findViewById(resId
				.getBtn_player_back2());
		btn_player_play = (ImageButton) layout_player.findViewById(resId
				.getBtn_player_play());
		btn_player_fullscreen = (ImageView) layout_player
				.findViewById(resId.getBtn_player_fullscreen());
		txt_player_title = (TextView) layout_player.findViewById(resId
				.getTxt_player_title());
		txt_player_vq = (TextView) layout_player.findViewById(resId
				.getTxt_player_vq());
		btn_player_replay = (TextView) layout_player.findViewById(resId
				.getBtn_player_replay());
		txt_player_ctime = (TextView) layout_player.findViewById(resId
				.getTxt_player_ctime());
		txt_player_ttime = (TextView) layout_player.findViewById(resId
				.getTxt_player_ttime());
		img_player_headlogo = (ImageView) layout_player
				.findViewById(resId.getImg_player_headlogo());
		sb_player_progress = (SeekBar) layout_player.findViewById(resId
				.getSb_player_progress());
		img_player_watermaker = (ImageView) layout_player
				.findViewById(resId.getImg_player_watermaker());
		bar_loading_normal = (ProgressBar) layout_player
				.findViewById(resId.getBar_loading_normal());
		bar_loading_youku = (ProgressBar) layout_player
				.findViewById(resId.getBar_loading_youku());

		// vq pop
		View pop = LayoutInflater.from(rootView.getContext()).inflate(
				resId.getLayout_pop_vq(), null);
		// The last constructor argument makes the popup focusable. The background drawable set
		// next lets it close on outside touches and the back key on older platform versions.
		popVideoQuality = new PopupWindow(pop,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popVideoQuality.setTouchable(true);
		popVideoQuality.setBackgroundDrawable(new BitmapDrawable());
		vq0 = (RadioButton) pop.findViewById(resId.getVq0());
		vq1 = (RadioButton) pop.findViewById(resId.getVq1());
		vq2 = (RadioButton) pop.findViewById(resId.getVq2());
		// set listener
		registPlayerEvent();
		// set gone;
		hideControllerView();
		// The loading overlay starts hidden; showLoading and showRePlay reveal it later.
		layout_player_loading.setVisibility(View.GONE);

		// The default is true, so a first run uses the unbranded look until onCustomInfoGetted
		// reports otherwise.
		nobrand = PreferenceUtil.getPreferenceBoolean("noband",true);
		if (nobrand) {
			bar_loading_normal.setVisibility(View.VISIBLE);
			bar_loading_youku.setVisibility(View.GONE);
			img_player_headlogo.setVisibility(View.GONE);
			img_player_watermaker.setVisibility(View.GONE);
		}else {
			bar_loading_normal.setVisibility(View.GONE);
			bar_loading_youku.setVisibility(View.VISIBLE);
		}
		
		// new Handler() binds to the looper of the thread running init, and that is where the hide
		// runnable will execute. init is therefore expected on the main thread.
		controllbarhandler = new Handler();
		controllbarrunb = new Runnable() {
			@Override
			public void run() {
				hideControllerView();
			}
		};
	}

	private void registAdEvent() {
		// set listener
		btn_ad_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A registered uiListener takes over the back action. Without one, full screen is
				// left first, and only in the small screen does the activity finish.
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else if (isFullScreen()) {
					changeOrientation();
				} else {
					activity.finish();
				}
			}
		});
		btn_ad_fullscreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onFullBtnClick();
				} else {
					changeOrientation();
				}
			}
		});
		// audio btn
		mAudioManager = (AudioManager) rootView.getContext().getSystemService(
				Context.AUDIO_SERVICE);
		// The receiver registered here is unregistered in onDestroy, so the two must stay paired.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.media.VOLUME_CHANGED_ACTION");
		// This snapshot is what the mute toggle restores if the user unmutes before any volume
		// broadcast has arrived.
		oldaudiovol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		rootView.getContext().registerReceiver(audioListener, filter);
		// Toggles mute on the music stream. For example, at volume 7 a press sets 0; a second
		// press restores 7, because the receiver only records nonzero volumes into oldaudiovol.
		// Flag 0 shows no system volume UI.
		btn_ad_audio_vol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int audiovolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (audiovolume > 0) {
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
							0);
					btn_ad_audio_vol.setImageResource(resId
							.getAd_icon_volume_off());
				} else {
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							oldaudiovol, 0);
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume());
				}
			}
		});
		// Pauses and opens a fixed info page in the browser. Playback resumes here only when
		// opening fails; after a success it stays paused.
		layout_ad_sec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pause();
				AdDetailHelper mAdDetailHelper = new AdDetailHelper(
						rootView.getContext());
				mAdDetailHelper.showInBrowser(
						"http://cloud.youku.com/services/info?serid=1",
						new AdDetailHelper.OnShowAdvInBrowserResult() {
							@Override
							public void onSuccess() {

							}

							@Override
							public void onFail() {
								play();
							}
						});
			}
		});
		// The pre-roll area and the "more" area both open the ad detail through the inherited
		// showAdvDetail.
		layout_ad_pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdvDetail();
			}
		});
		layout_ad_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdvDetail();
			}
		});
		btn_ad_pause_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endPauseAdvShow();
			}
		});
		
	}

	private void registPlayerEvent() {
		// set listener
		btn_player_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else if (isFullScreen()) {
					changeOrientation();
				} else {
					activity.finish();
				}
			}
		});
		btn_player_back2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else if (isFullScreen()) {
					changeOrientation();
				} else {
					activity.finish();
				}
			}
		});
		// With a uiListener the controls stay on screen, so the hide countdown restarts. Without
		// one, changeOrientation handles the switch, and it does nothing when useOrientation is
		// false.
		btn_player_fullscreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onFullBtnClick();
					startControllbarCountDown();
				} else {
					changeOrientation();
				}
			}
		});
		// show controll view
		layout_player.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle is allowed only after the real video starts, so taps during ads or
				// loading cannot raise the controls. The countdown restarts either way.
				if (isrealvideostart) {
					showOrHideControllerView();
				}
				startControllbarCountDown();
			}
		});
		// replay
		btn_player_replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading indicator is shown first. If video info exists and playback
				// completed, replay restarts from the beginning; if info exists but playback did
				// not complete, as after an error, play resumes. With no video info at all, replay
				// is used.
				playerInfoCallback.onLoading();
				if (mMediaPlayerDelegate.videoInfo != null) {
					if (mMediaPlayerDelegate.isComplete) {
						replay();
					} else {
						play();
					}
				} else {
					replay();
				}
			}
		});
		// progress seekbar
		sb_player_progress
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					// Holds the position the user dragged to during the current touch. A value of
					// -1 means no drag happened.
					private int p;

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// A touch that never moved the thumb leaves p at -1, so nothing is sought.
						// For example, dragging to 30000 seeks to 30000; if the player was
						// released, play follows to restart it.
						if (p > -1) {
							if (isReleased()) {
								seekTo(p);
								play();
							} else {
								seekTo(p);
							}
							startControllbarCountDown();
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						// Resets the drag marker and stops the countdown so the bar cannot hide
						// while the thumb is held.
						p = -1;
						endControllbarCountDown();
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Only user drags are recorded. The programmatic setProgress calls from
						// OnCurrentPositionChanged also fire this method and must not count as a
						// seek.
						if (fromUser) {
							p = progress;
						}
					}
				});
		btn_player_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A pause ad is requested only for network playback. userpause is set after the
				// request so the image-load callback can check that the pause came from the user.
				if (isPlaying()) {
					pause();
					if (mMediaPlayerDelegate != null
							&& mMediaPlayerDelegate.videoInfo != null
							&& (mMediaPlayerDelegate.videoInfo.playType)
									.equals("net")) {
						showPauseAdv();
					}
					userpause = true;
				} else {
					play();
				}
				startControllbarCountDown();
			}
		});
		// Each quality button switches definition, closes the popup and restarts the countdown,
		// which hideControllerView would otherwise cancel.
		vq0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeVq(VideoDefinition.VIDEO_STANDARD);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});
		vq1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeVq(VideoDefinition.VIDEO_HD);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});
		vq2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeVq(VideoDefinition.VIDEO_HD2);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});
		// txt vq
		txt_player_vq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The quality popup opens only for network playback; for other playback types the
				// label ignores taps.
				if (mMediaPlayerDelegate != null
						&& mMediaPlayerDelegate.videoInfo != null
						&& "net".equals(mMediaPlayerDelegate.videoInfo.playType)) {
					// The button for the current definition is checked before showing. xOffset
					// equals the label's left plus half the width difference. For example, left
					// 400, label 100 px and popup 150 px give 400 + (100 − 150) / 2 = 375, and the
					// popup drops 5 dp below the label.
					int popWidth = Util.dip2px(75f);
					VideoDefinition quality = getCurrentVideoDefinition();
					if (quality == VideoDefinition.VIDEO_STANDARD) {
						vq0.setChecked(true);
					}
					if (quality == VideoDefinition.VIDEO_HD) {
						vq1.setChecked(true);
					}
					if (quality == VideoDefinition.VIDEO_HD2) {
						vq2.setChecked(true);
					}
					popVideoQuality.setWidth(popWidth);
					int xOffset = txt_player_vq.getLeft()
							+ (txt_player_vq.getMeasuredWidth() - popWidth) / 2;
					popVideoQuality.showAsDropDown(txt_player_vq, xOffset,
							Util.dip2px(5f));
					startControllbarCountDown();
				}
			}
		});
	}

	/**
	 * Keeps the ad mute icon in sync with volume changes made outside the button. Only nonzero
	 * volumes are stored, so muting never overwrites the level to restore.
	 */
	private BroadcastReceiver audioListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
				int audiovolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (audiovolume > 0) {
					oldaudiovol = audiovolume;
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume());
				} else {
					btn_ad_audio_vol.setImageResource(resId
							.getAd_icon_volume_off());
				}
			}
		}
	};

	/**
	 * Writes the label for each of the three known definitions. Invalid or other values leave the
	 * current text unchanged.
	 */
	private void setCurrentVqTxt(VideoDefinition videoDefinition) {
		if (ValidateUtil.isValid(videoDefinition)) {
			if (videoDefinition == VideoDefinition.VIDEO_STANDARD) {
				txt_player_vq.setText("标清");
			} else if (videoDefinition == VideoDefinition.VIDEO_HD) {
				txt_player_vq.setText("高清");
			} else if (videoDefinition == VideoDefinition.VIDEO_HD2) {
				txt_player_vq.setText("超清");
			}
		}
	}

	/**
	 * The label changes only when changeVideoDefinition reports success; otherwise a toast appears
	 * and the old label stays.
	 */
	private void changeVq(VideoDefinition videoDefinition) {
		if (changeVideoDefinition(videoDefinition)) {
			setCurrentVqTxt(videoDefinition);
		} else {
			Toast.makeText(rootView.getContext(), "不支持此清晰度！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Acts only while the pause image is visible. Repeated calls from play, onLoaded and onError
	 * therefore report the end statistic for the current ad at most once per display.
	 */
	private void endPauseAdvShow() {
		if (img_ad_pause.getVisibility() == View.VISIBLE) {
			img_ad_pause.setImageResource(resId.getNonedrawable());
			img_ad_pause.setVisibility(View.GONE);
			txt_ad_pause_hint.setVisibility(View.GONE);
			btn_ad_pause_close.setVisibility(View.GONE);
			if (currentAdvInfo != null) {
				DisposableStatsUtils.disposeSUE(currentAdvInfo);
			}
		}
	}

	/**
	 * Shows nothing by itself. It registers a listener on the delegate, and when the pause-ad info
	 * arrives the listener fetches it and hands it to the overload below.
	 */
	private void showPauseAdv() {
		mMediaPlayerDelegate
				.setOnPauseAdvGetListener(new IMediaPlayerDelegate.OnPauseAdvGetListener() {
					@Override
					public void onPauseAdvGet() {
						VideoAdvInfo pauseAdvInfo = mMediaPlayerDelegate
								.getPauseAdvInfo();
						showPauseAdv(pauseAdvInfo);
					}
				});
	}

	/**
	 * The image is cleared first so a previous ad cannot flash. Only the first entry of VAL is
	 * used. The image loads asynchronously, and the overlay is revealed only if the user is still
	 * paused when loading completes; failure or cancellation closes it.
	 */
	private void showPauseAdv(final VideoAdvInfo pauseAdvInfo) {
		img_ad_pause.setImageResource(resId.getNonedrawable());
		boolean canShow = checkImgAdv(pauseAdvInfo);
		if (canShow) {
			currentAdvInfo = pauseAdvInfo.VAL.get(0);
			String rs = currentAdvInfo.RS;
			ImageLoader.getInstance().displayImage(rs, img_ad_pause,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
							endPauseAdvShow();
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// A play between the request and the load clears userpause, so a
							// late-arriving image is discarded instead of covering the video.
							if (userpause) {
								img_ad_pause.setVisibility(View.VISIBLE);
								txt_ad_pause_hint.setVisibility(View.VISIBLE);
								btn_ad_pause_close.setVisibility(View.VISIBLE);
								// The show and view statistics are sent only when the overlay
								// actually becomes visible, not when the image request starts.
								DisposableStatsUtils.disposeSUS(pauseAdvInfo.VAL.get(0));
								DisposableStatsUtils.disposeVC(pauseAdvInfo.VAL.get(0));
							} else {
								endPauseAdvShow();
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							endPauseAdvShow();
						}
					});
			// Opens the ad's click URL. Only a successful open records the click and closes the
			// overlay; a failure leaves it on screen.
			img_ad_pause.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (currentAdvInfo != null) {
						String clickUrl = currentAdvInfo.CU;
						AdDetailHelper mAdDetailHelper = new AdDetailHelper(
								rootView.getContext());
						mAdDetailHelper.showInBrowser(clickUrl,
								new AdDetailHelper.OnShowAdvInBrowserResult() {
									@Override
									public void onSuccess() {
										DisposableStatsUtils.disposeCUM(currentAdvInfo);
										endPauseAdvShow();
									}

									@Override
									public void onFail() {

									}
								});
					}
				}
			});
		}
	}

	/**
	 * Returns true only when the list is non-null and non-empty, its first entry has RST equal to
	 * "img", and that entry's RS is non-empty. Later entries are never checked.
	 */
	private boolean checkImgAdv(VideoAdvInfo pauseAdvInfo) {
		boolean canShow = false;
		if (pauseAdvInfo != null && pauseAdvInfo.VAL != null
				&& !pauseAdvInfo.VAL.isEmpty()) {
			AdvInfo imgAdvItem = pauseAdvInfo.VAL.get(0);
			if ("img".equals(imgAdvItem.RST)) {
				String rs = imgAdvItem.RS;
				if (!TextUtils.isEmpty(rs)) {
					canShow = true;
				}
			}
		}
		return canShow;
	}

	/**
	 * Besides hiding head and foot, this hides system UI in landscape when orientation control is
	 * on. It dismisses the quality popup and cancels any pending hide, so no stale runnable fires
	 * later.
	 */
	private void hideControllerView() {
		if (rootView != null) {
			layout_player_head.setVisibility(View.GONE);
			layout_player_foot.setVisibility(View.GONE);
			if(useOrientation){
				if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					hideSystemUI();
				}
			}
			popVideoQuality.dismiss();
			endControllbarCountDown();
		}
	}

	/**
	 * Showing is blocked while the replay screen is up. Every show starts a fresh auto-hide
	 * countdown.
	 */
	private void showControllerView() {
		if (cancontrollerbarshow) {
			layout_player_head.setVisibility(View.VISIBLE);
			layout_player_foot.setVisibility(View.VISIBLE);
			startControllbarCountDown();
		}
	}

	/**
	 * Removing before posting restarts the five-second window instead of stacking hides. For
	 * example, taps at 0 s and 3 s hide the bar at 8 s.
	 */
	private void startControllbarCountDown() {
		if (controllbarhandler != null && controllbarrunb != null) {
			controllbarhandler.removeCallbacks(controllbarrunb);
			controllbarhandler.postDelayed(controllbarrunb, 5 * 1000);
		}
	}

	private void endControllbarCountDown() {
		if (controllbarhandler != null && controllbarrunb != null) {
			controllbarhandler.removeCallbacks(controllbarrunb);
		}
	}

	/**
	 * The replay button is hidden so the loading and replay states never overlap. The loading head
	 * appears only before video info is known.
	 */
	private void showLoading() {
		btn_player_replay.setVisibility(View.GONE);
		if (nobrand) {
			bar_loading_youku.setVisibility(View.GONE);
			bar_loading_normal.setVisibility(View.VISIBLE);
		}else {
			bar_loading_youku.setVisibility(View.VISIBLE);
			bar_loading_normal.setVisibility(View.GONE);
		}
		if (!isvideoinfogetted) {
			layout_loading_head.setVisibility(View.VISIBLE);
		}
		layout_player_loading.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		btn_player_replay.setVisibility(View.GONE);
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		layout_loading_head.setVisibility(View.GONE);
		layout_player_loading.setVisibility(View.GONE);
	}

	/**
	 * The replay screen reuses the loading overlay with the spinners hidden. It clears
	 * isvideoinfogetted so the next load shows the loading head again, and it blocks the controls
	 * until hideRePlay.
	 */
	private void showRePlay() {
		layout_ad_pre.setVisibility(View.GONE);
		img_player_watermaker.setVisibility(View.GONE);
		isvideoinfogetted = false;
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		btn_player_replay.setVisibility(View.VISIBLE);
		layout_loading_head.setVisibility(View.VISIBLE);
		layout_player_loading.setVisibility(View.VISIBLE);
		hideControllerView();
		cancontrollerbarshow = false;
	}

	private void hideRePlay() {
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		btn_player_replay.setVisibility(View.GONE);
		layout_loading_head.setVisibility(View.GONE);
		layout_player_loading.setVisibility(View.GONE);
		cancontrollerbarshow = true;
	}

	/**
	 * The toggle direction depends only on the head bar's visibility; the foot bar is assumed to
	 * match it.
	 */
	private void showOrHideControllerView() {
		if (layout_player_head.getVisibility() == View.VISIBLE) {
			// hide
			hideControllerView();
		} else {
			showControllerView();
		}
	}

	/**
	 * Formats milliseconds as minutes:seconds with two-digit padding, and minutes never roll into
	 * hours. For example, 75500 ms gives 75 s and "01:15", while 3723000 ms gives "62:03".
	 */
	private static String getFormatTime(long millseconds) {
		long seconds = millseconds / 1000;
		StringBuffer buf = new StringBuffer();
		// minute
		long min = seconds / 60;
		// second
		long sec = seconds - (min * 60);
		if (min < 10) {
			buf.append("0");
		}
		buf.append(min).append(":");

		if (sec < 10) {
			buf.append("0");
		}
		buf.append(sec);
		return buf.toString();
	}

	/**
	 * In branded mode the watermark flags are indexed [0] for HD2, [1] for HD and [2] for standard
	 * or any other definition, and a flag of 0 shows the watermark. For example, {1,0,1} at HD
	 * picks index 1 and shows it. An array shorter than 3 leaves the watermark unchanged. The
	 * method reads videoInfo, so it runs from onRealVideoStart.
	 */
	private void updateWaterAndLogo() {
		if (nobrand) {
			img_player_watermaker.setVisibility(View.GONE);
			img_player_headlogo.setVisibility(View.GONE);
		}else {
			img_player_headlogo.setVisibility(View.VISIBLE);
			int[] waterMark = mMediaPlayerDelegate.videoInfo.isWaterMark;
			if (waterMark != null && waterMark.length >= 3) {
				VideoDefinition vq = getCurrentVideoDefinition();
				int targetWaterMark = waterMark[2];
				if (vq == VideoDefinition.VIDEO_HD2) {
					targetWaterMark = waterMark[0];
				} else if (vq == VideoDefinition.VIDEO_HD) {
					targetWaterMark = waterMark[1];
				} else if (vq == VideoDefinition.VIDEO_STANDARD) {
					targetWaterMark = waterMark[2];
				}
				if (targetWaterMark == 0) {
					img_player_watermaker.setVisibility(View.VISIBLE);
				} else {
					img_player_watermaker.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * The popup is dismissed because a resize can move its anchor label.
	 */
	@Override
	public void adaptVideoSize() {
		super.adaptVideoSize();
		popVideoQuality.dismiss();
	}

	/**
	 * hideRePlay runs first so cancontrollerbarshow is true again. The pause ad closes before the
	 * inherited play resumes.
	 */
	@Override
	public void play() {
		hideRePlay();
		if (nobrand) {
			btn_player_play.setImageResource(resId.getIcon_pause_noband());
		}else {
			btn_player_play.setImageResource(resId.getIcon_pause());
		}
		endPauseAdvShow();
		super.play();
	}

	/**
	 * The ad back button and both player back buttons are switched together, so all three always
	 * share one visibility.
	 */
	@Override
	public void setShowBackBtn(boolean isshow) {
		super.setShowBackBtn(isshow);
		if (isshow) {
			btn_ad_back.setVisibility(View.VISIBLE);
			btn_player_back.setVisibility(View.VISIBLE);
			btn_player_back2.setVisibility(View.VISIBLE);
		} else {
			btn_ad_back.setVisibility(View.GONE);
			btn_player_back.setVisibility(View.GONE);
			btn_player_back2.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the icon changes here; the pause ad is started by the play button handler, not by this
	 * method.
	 */
	@Override
	public void pause() {
		super.pause();
		if (nobrand) {
			btn_player_play.setImageResource(resId.getIcon_play_noband());
		}else {
			btn_player_play.setImageResource(resId.getIcon_play());
		}
	}

	/**
	 * The receiver was registered once in registAdEvent. Unregistering one that is no longer
	 * registered throws IllegalArgumentException, so this runs once per init.
	 */
	@Override
	public void onDestroy() {
		rootView.getContext().unregisterReceiver(audioListener);
		isrealvideostart = false;
		super.onDestroy();
	}

	/**
	 * Does nothing unless orientation control is on. Both sensor listeners are disabled so they
	 * cannot override the forced orientation; onConfigurationChanged re-enables the matching one
	 * after the switch.
	 */
	@Override
	public void changeOrientation() {
		if (useOrientation) {
			mLandOrientationListener.disable();
			mPortOrientationListener.disable();
			if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				goSmallScreen();
			} else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				goFullScreen();
			}
			lockOrientation = false;
		}
	}

	/**
	 * The delegate flag is kept current by goFullScreen and goSmallScreen in embedded mode, and by
	 * onResume and the size-change handler in orientation mode.
	 */
	@Override
	public boolean isFullScreen() {
		return mMediaPlayerDelegate.isFullScreen;
	}

	/**
	 * In orientation mode this only forces landscape and hides the status bar and system UI. The
	 * full-screen flag and icons are updated later by the size-change handler. In embedded mode it
	 * sets the flag and icons directly.
	 */
	@Override
	public void goFullScreen() {
		if (useOrientation) {
			if (activity != null) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
				hideSystemUI();
			}
		}else {
			mMediaPlayerDelegate.isFullScreen = true;
			btn_ad_fullscreen.setImageResource(resId.getIcon_smallscreen());
			btn_player_fullscreen.setImageResource(resId.getIcon_smallscreen());
		}
	}

	/**
	 * Mirrors goFullScreen: it forces portrait and restores the status bar, or in embedded mode
	 * resets the flag and icons directly.
	 */
	@Override
	public void goSmallScreen() {
		if (useOrientation) {
			if (activity != null) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				showSystemUI();
			}
		}else {
			mMediaPlayerDelegate.isFullScreen = false;
			btn_ad_fullscreen.setImageResource(resId.getIcon_fullscreen());
			btn_player_fullscreen.setImageResource(resId.getIcon_fullscreen());
		}
	}

	/**
	 * Locking pins the current orientation and sets lockOrientation so the sensor listeners stay
	 * idle. Unlocking hands rotation back to the sensor.
	 */
	@Override
	public void lockOrientation(boolean isLock) {
		if (useOrientation) {
			if (activity != null) {
				if (isLock) {
					if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
					lockOrientation = true;
				} else {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					lockOrientation = false;
				}
			}
		}
	}

	private IAdInfoCallback adInfoCallback = new IAdInfoCallback() {
		@Override
		public void onAdEnd(int index) {
			if (playerListener != null) {
				playerListener.onAdEnd(index);
			}
		}

		@Override
		public void onAdCountUpdate(int second) {
			// Negative counts skip the display but are still forwarded. For example, 15 gives
			// countLen 2, so only the two digits are colored before the unit suffix. Each update
			// also reveals the pre-roll area.
			if (second >= 0) {
				String countStr = String.valueOf(second);
				int countLen = countStr.length();
				countStr += " 秒";
				SpannableString msp = new SpannableString(countStr);
				msp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4222")), 0, countLen,
						SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
				txt_ad_sec.setText(msp);
				layout_ad_pre.setVisibility(View.VISIBLE);
			}
			if (playerListener != null) {
				playerListener.onAdCountUpdate(second);
			}
		}

		@Override
		public void onAdBegin(int index) {
			if (playerListener != null) {
				playerListener.onAdBegin(index);
			}
		}
	};

	/**
	 * Every method updates this view first and then forwards the event to playerListener when one
	 * is set.
	 */
	private IPlayerInfoCallback playerInfoCallback = new IPlayerInfoCallback() {
    	
		@Override
		public void onVideoSizeChanged(int width, int height) {
			adaptVideoSize();
			if (playerListener != null) {
				playerListener.onVideoSizeChanged(width, height);
			}
		}

		@Override
		public void onVideoNeedPassword(int code) {
			// The dialog is optional, but the replay overlay always appears, so the user can retry
			// without entering a password.
			if (isShowPasswordDialog()) {
				showPwdDialog();
			}
			hideLoading();
			endPauseAdvShow();
			showRePlay();
			if (nobrand) {
				btn_player_play.setImageResource(resId.getIcon_pause_noband());
			}else {
				btn_player_play.setImageResource(resId.getIcon_pause());
			}
			if (playerListener != null) {
				playerListener.onVideoNeedPassword(code);
			}
		}

		@Override
		public void onVideoInfoGetted(boolean success, VideoInfo videoInfo) {
			// Resets per-video state. The seek bar maximum is the duration, so the millisecond
			// positions from OnCurrentPositionChanged map directly onto it.
			hideControllerView();
			isrealvideostart = false;
			isvideoinfogetted = true;
			layout_ad_pre.setVisibility(View.GONE);
			sb_player_progress.setMax(getDuration());
			sb_player_progress.setProgress(0);
			txt_player_title.setText(getTitle());
			txt_player_ttime.setText(getFormatTime(getDuration()));
			if (playerListener != null) {
				playerListener.onVideoInfoGetted(success, videoInfo);
			}
		}

		@Override
		public void onVideoDefinitionChanged() {
			if (playerListener != null) {
				playerListener.onVideoDefinitionChanged();
			}
		}

		@Override
		public void onTimeout() {
			if (playerListener != null) {
				playerListener.onTimeout();
			}
		}

		@Override
		public void onStartRenderVideo() {
			if (playerListener != null) {
				playerListener.onStartRenderVideo();
			}
		}

		@Override
		public void onSeekComplete() {
			if (playerListener != null) {
				playerListener.onSeekComplete();
			}
		}

		// If the ad mute button left the volume at zero, the last nonzero level is restored. The
		// controls appear here only if an earlier hideRePlay, through play, onLoading or onLoaded,
		// enabled them.
		@Override
		public void onRealVideoStart() {
			layout_ad_pre.setVisibility(View.GONE);
			hideLoading();
			isrealvideostart = true;
			// try resume audio vol
			if (mAudioManager != null) {
				int audiovolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (audiovolume == 0 && oldaudiovol > 0) {
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							oldaudiovol, 0);
				}
			}
			showControllerView();
			setCurrentVqTxt(getCurrentVideoDefinition());
			updateWaterAndLogo();
			if (playerListener != null) {
				playerListener.onRealVideoStart();
			}
		}

		@Override
		public void onPrepared() {
			if (playerListener != null) {
				playerListener.onPrepared();
			}
		}

		@Override
		public void onNetSpeedChanged(int count) {
			if (playerListener != null) {
				playerListener.onNetSpeedChanged(count);
			}
		}

		@Override
		public void onLoading() {
			// The replay screen is hidden before loading is shown, because both use the same
			// overlay.
			hideRePlay();
			showLoading();
			if (playerListener != null) {
				playerListener.onLoading();
			}
		}

		@Override
		public void onLoaded() {
			// Clears the pause ad, replay screen and loading overlay, then sets the play button to
			// its pause icon.
			endPauseAdvShow();
			hideRePlay();
			hideLoading();
			if (nobrand) {
				btn_player_play.setImageResource(resId.getIcon_pause_noband());
			}else {
				btn_player_play.setImageResource(resId.getIcon_pause());
			}
			if (playerListener != null) {
				playerListener.onLoaded();
			}
		}

		@Override
		public void onError(int code, PlayerErrorInfo info) {
			// An invalid error info is replaced with a generic one, and only in that case is the
			// network cache cleared. The retry label is set before showRePlay reveals the button.
			if (!ValidateUtil.isValid(info)) {
				info = new PlayerErrorInfo();
				info.setDesc("未知错误");
				PlayerNetCache.getInstance().clear();
			}
			hideLoading();
			endPauseAdvShow();
			if (nobrand) {
				btn_player_play.setImageResource(resId.getIcon_pause_noband());
			}else {
				btn_player_play.setImageResource(resId.getIcon_pause());
			}
			btn_player_replay.setText("重试");
			showRePlay();
			if (playerListener != null) {
				playerListener.onError(code, info);
			}
		}

		@Override
		public void onDecodeChanged(boolean decode) {

		}

		@Override
		public void onComplete() {
			// The current-time label is set to the total time so a finished video reads as
			// complete.
			txt_player_ctime.setText(txt_player_ttime.getText());
			btn_player_replay.setText("重新播放");
			showRePlay();
			if (playerListener != null) {
				playerListener.onComplete();
			}
		}

		@Override
		public void onBufferingUpdate(int percent) {
			// The buffered percentage is converted to the seek bar's millisecond units. For
			// example, 40% of 120000 gives a secondary progress of 48000.
			sb_player_progress
					.setSecondaryProgress((int) (percent / 100.0 * getDuration()));
			if (playerListener != null) {
				playerListener.onBufferingUpdate(percent);
			}
		}

		@Override
		public void needPay(String vid) {
			if (playerListener != null) {
				playerListener.needPay(vid);
			}
		}

		@Override
		public com.youku.player.module.VideoCacheInfo getVideoCacheInfo(
				String vid) {
			return null;
		}

		@Override
		public void OnCurrentPositionChanged(int msec) {
			sb_player_progress.setProgress(msec);
			txt_player_ctime.setText(getFormatTime(msec));
			if (playerListener != null) {
				playerListener.OnCurrentPositionChanged(msec);
			}
		}

		@Override
		public void onCustomInfoGetted(PlayerCustomInfo customInfo) {
			// Status 1 selects the unbranded look; any other value selects the branded one. The
			// choice is saved so that addPlayerView starts in the right mode next time. The
			// watermark itself is left for updateWaterAndLogo.
			int nb = customInfo.getNobrand_status();
			if (nb == 1) {
				img_player_headlogo.setVisibility(View.GONE);
				bar_loading_normal.setVisibility(View.VISIBLE);
				bar_loading_youku.setVisibility(View.GONE);
				PreferenceUtil.savePreference("noband", true);
				nobrand = true;
			}else {
				bar_loading_normal.setVisibility(View.GONE);
				bar_loading_youku.setVisibility(View.VISIBLE);
				PreferenceUtil.savePreference("noband", false);
				nobrand = false;
			}
			
		}
	};

	/**
	 * Optional outward listener; every callback checks it for null before forwarding.
	 */
	private PlayerListener playerListener;

	@Override
	public void setPlayerListener(PlayerListener playerListener) {
		this.playerListener = playerListener;
	}

	/**
	 * When set, back and full-screen clicks go to this listener instead of the built-in
	 * orientation and finish handling.
	 */
	private YoukuUIListener uiListener;

	@Override
	public void setUIListener(YoukuUIListener uiListener) {
		this.uiListener = uiListener;
	}

	@Override
	public void playYoukuVideo(String vid) {
    	// Logos are assigned before the inherited play call, so they are in place when
    	// updateWaterAndLogo makes them visible.
    	img_player_headlogo.setImageResource(resId.getVertical_logo());
    	img_player_watermaker.setImageResource(resId.getPlayer_logo_youku());
		super.playYoukuVideo(vid);
	}

	@Override
	public void playCloudVideo(String vid) {
		super.playCloudVideo(vid);
	}

	@Override
	public void playTudouVideo(String vid) {
    	// Same as playYoukuVideo but with the second logo set.
    	img_player_headlogo.setImageResource(resId.getVertical_logo_tudou());
    	img_player_watermaker.setImageResource(resId.getPlayer_logo_tudou());
		super.playTudouVideo(vid);
	}

	@Override
	public void playLocalVideo(String vid, String url, String title,
			int totalSec, VideoDefinition quality, int progress) {
		super.playLocalVideo(vid, url, title, totalSec, quality, progress);
	}

	@Override
	public void playLocalVideo(String vid, String url, String title,
			int totalSec, VideoDefinition quality, int platform,
			int progress) {
		// 10001: youku logos, 10002: tudou logos
	  	if (platform == 10001) {
	  		// Platform codes 10001 and 10002 pick the same two logo sets the other play methods
	  		// use. Any other code keeps whatever images were set before.
	  		img_player_headlogo.setImageResource(resId.getVertical_logo());
	    	img_player_watermaker.setImageResource(resId.getPlayer_logo_youku());
	  	} else if (platform == 10002) {
	  		img_player_headlogo.setImageResource(resId.getVertical_logo_tudou());
	    	img_player_watermaker.setImageResource(resId.getPlayer_logo_tudou());
	  	}
		super.playLocalVideo(vid, url, title, totalSec, quality, platform,
				progress);
	}

	private void showPwdDialog() {
		final EditText pwdedit = new EditText(rootView.getContext());
		new AlertDialog.Builder(rootView.getContext()).setTitle("请输入视频密码")
				.setView(pwdedit)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The current playback is released before the video is reopened with the
						// typed password. Cancel only closes the dialog.
						String pwd = pwdedit.getEditableText().toString();
						release();
						playVideoIdWithPassword(currentvid, pwd);
						dialog.dismiss();
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// try resume
		if (useOrientation) {
			// Re-syncs the full-screen flag, orientation and system UI from the actual
			// configuration, which may have changed while paused. Only the listener for the
			// current orientation is enabled.
			if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mMediaPlayerDelegate.isFullScreen = true;
				mMediaPlayerDelegate.currentOriention = Orientation.LAND;
				activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
				hideSystemUI();
				mPortOrientationListener.disable();
				mLandOrientationListener.enable();
			} else {
				mMediaPlayerDelegate.isFullScreen = false;
				mMediaPlayerDelegate.currentOriention = Orientation.VERTICAL;
				mPortOrientationListener.enable();
				mLandOrientationListener.disable();
			}
		}
	}

	/**
	 * Both listeners are created disabled and enabled by onResume or onConfigurationChanged. Each
	 * returns rotation to the sensor once the device physically matches the forced orientation,
	 * then disables itself.
	 */
	private void initOrientationListener() {
		mLandOrientationListener = new OrientationEventListener(
				rootView.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {
				if (useOrientation && !lockOrientation) {
					// For example, a reading of 90 or 270 degrees counts as physically landscape
					// and releases the forced orientation; 45 is ignored and the forced
					// orientation stays.
					if ((orientation < 100 && orientation > 80)
							|| (orientation < 280 && orientation > 260)) {
						if (activity != null) {
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
							mLandOrientationListener.disable();
						}
					} 

				}
			}
		};
		mLandOrientationListener.disable();

		mPortOrientationListener = new OrientationEventListener(
				rootView.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {
				if (useOrientation && !lockOrientation) {
					// Readings within 10 degrees of upright or upside-down count as physically
					// portrait.
					if (orientation < 10 || orientation > 350
							|| (orientation < 190 && orientation > 170)) {
						if (activity != null) {
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
							mPortOrientationListener.disable();
						}
					} 

				}
			}
		};
		mPortOrientationListener.disable();
	}

	private YoukuRelativeListener youkuRelativeListener = new YoukuRelativeListener() {
		@Override
		public void onSizeChanged(int w, int h, int oldw, int oldh) {
			Log.e("layout", "onSizeChanged,w:" + w + ",h:" + h + ",oldw:" + oldw + ",oldh:" + oldh);
			// The work is deferred to a later main-thread message, outside the size-change
			// callback, where changing layout params is allowed.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if(rootView.getWidth() > 0 && rootView.getHeight() > 0){
						if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
							// Portrait keeps a 16:9 box. For example, width 1080 gives 1080 × 9 /
							// 16 = 607 after integer division.
							int nh = rootView.getWidth() * 9 / 16;
							// Setting layout params triggers another layout and size change. This
							// guard, and the one for landscape, stop that from repeating once the
							// size is right.
							if (rootView.getHeight() != nh) {
								ViewGroup.LayoutParams p = rootView.getLayoutParams();
								p.height = nh;
								rootView.setLayoutParams(p);
							}
						}else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
							ViewGroup.LayoutParams p = rootView.getLayoutParams();
							if (p.height != ViewGroup.LayoutParams.MATCH_PARENT) {
								p.height = ViewGroup.LayoutParams.MATCH_PARENT;
								p.width = ViewGroup.LayoutParams.MATCH_PARENT;
								rootView.setLayoutParams(p);
							}
						}
						adaptVideoSize();
						if(useOrientation){
							if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								btn_ad_fullscreen.setImageResource(resId.getIcon_smallscreen());
								btn_player_fullscreen.setImageResource(resId.getIcon_smallscreen());
								mMediaPlayerDelegate.isFullScreen = true;
								mMediaPlayerDelegate.currentOriention = Orientation.LAND;
							} else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
								btn_ad_fullscreen.setImageResource(resId.getIcon_fullscreen());
								btn_player_fullscreen.setImageResource(resId.getIcon_fullscreen());
								mMediaPlayerDelegate.isFullScreen = false;
								mMediaPlayerDelegate.currentOriention = Orientation.VERTICAL;
							}
						}
					}
				}
			});
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			if (useOrientation) {
				// 1 and 2 are the values of Configuration.ORIENTATION_PORTRAIT and
				// ORIENTATION_LANDSCAPE; any other value changes nothing.
				if (newConfig.orientation == 1) {
					goSmallScreen();
					mPortOrientationListener.enable();
					mLandOrientationListener.disable();
				} else if (newConfig.orientation == 2) {
					goFullScreen();
					mLandOrientationListener.enable();
					mPortOrientationListener.disable();
				}
			}
		}
	};
}
