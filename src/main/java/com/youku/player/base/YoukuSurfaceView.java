/*
 * Hosts a media player inside a caller-supplied layout and relays its events. init adds a
 * SurfaceView to the layout, then initialize gets the player delegate and its player, registers
 * surface callbacks and installs the two inner callback objects. attachActivity is separate and
 * only stores the activity. Each play request sets a static platform code, resets the platform
 * parameters and sends the id to the matching delegate call. The inner callbacks record video size
 * and ad index, start playback once video info arrives, release on error or completion, and
 * forward events to optional outside callbacks.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.baseproject.utils.Logger;
import com.baseproject.utils.Util;
import com.youku.player.AppTrackManager;
import com.youku.player.Track;
import com.youku.player.VideoDefinition;
import com.youku.player.YoukuPlayerApplication;
import com.youku.player.YoukuPlayerProfile;
import com.youku.player.config.MediaPlayerConfiguration;
import com.youku.player.goplay.Profile;
import com.youku.player.module.PlayerCustomInfo;
import com.youku.player.module.VideoCacheInfo;
import com.youku.player.module.VideoInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.ui.interf.IUserInfo;
import com.youku.player.util.AnalyticsWrapper;
import com.youku.player.util.PlayerUtil;
import com.youku.player.util.PreferenceUtil;
import com.youku.player.util.RemoteInterface;
import com.youku.player.util.URLContainer;
import com.youku.player.util.ValidateUtil;
import com.youku.statistics.OfflineStatistics;
import com.youku.uplayer.OnSurfaceCallbackListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 播放器视图类
 * 负责创建SurfaceView以及各种监听器，
 * 并定义了若干播放控制操作以及提供公共属性供子类使用。
 */
public class YoukuSurfaceView implements IYoukuPlayer{
	
	private static final String TAG = "YoukuSurfaceView";
	/**
	 * 外层RootView视图
	 */
	protected YoukuRelativeLayout rootView;
	
	/**
	 * 播放器底层
	 */
	protected IMediaPlayerDelegate mMediaPlayerDelegate;
	/**
	 * Activity
	 */
	protected Activity activity;
	/**
	 * 视频承载底层
	 */
	private SurfaceView surfaceView;
	/**
	 * 资源id模块
	 */
	protected YoukuPlayerResId resId;
	protected boolean useOrientation = true;
	/**
	 * 用户暂停
	 */
	protected boolean userpause = false;
	protected boolean showbackbtn = true;
	
	/**
	 * Set by playVideo, playVideoIdWithPassword and playYoukuPrivateVideo after id validation;
	 * local-file and album requests leave it unchanged.
	 */
	protected String currentvid;
	
	/**
	 * Episode number from the latest onAdBegin, which showAdvDetail passes to the delegate; stays
	 * 0 until an ad begins.
	 */
	private int curAdvIndex;
	
	/**
	 * When true, onVideoInfoGetted seeks to the head position right after starting playback, but
	 * only if the video reports a head.
	 */
	private boolean skipVideoHead;
	
	/**
	 * Written only by onVideoSizeChanged; adaptVideoSize does nothing while either dimension is
	 * still 0, its value before the first report.
	 */
	private int videoWidth;
	
	private int videoHeight;
	
	private boolean showPasswordDialog = true;
	
	/**
	 * Holds the last seen or last preferred definition; onVideoSizeChanged compares it with the
	 * current one to detect a switch, and setPreferVideoDefinition also writes it.
	 */
	private VideoDefinition oldVideoDefinition;
	
	/**
	 * 绑定YoukuRelativeLayout与SurfaceView
	 */
	public void init(YoukuRelativeLayout rootView){
		// Stored first because initialize and trackPlayerLoad both read the layout's context.
		this.rootView = rootView;
		//设置SurfaceView
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// -1 is the value RelativeLayout treats as true for a verb rule, so the surface is
		// centered; changeSurfaceViewSize uses the one-argument form for the same effect.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		surfaceView = new SurfaceView(rootView.getContext());
		// A transparent surface over a black root means any area the surface leaves uncovered
		// after adaptVideoSize shows as black.
		surfaceView.setBackgroundColor(0);
		rootView.setBackgroundColor(Color.BLACK);
		rootView.addView(surfaceView, lp);
		// Statistics are sent on a new thread so the work stays off the caller's thread; it runs
		// in no fixed order relative to initialize.
		new Thread(new Runnable(){
			@Override
			public void run() {
				OfflineStatistics offline = new OfflineStatistics();
				offline.sendVV(YoukuPlayerApplication.context);
			}
		}).start();
		// initialize registers callbacks on surfaceView's holder, so it must run after the view is
		// created.
		initialize();
	}
	
	/**
	 * attach activity by player
	 * @param activity
	 */
	public void attachActivity(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Resets process-wide player settings on every call (system player off, float mode off,
	 * hardware decoding off) before building the delegate.
	 */
	private void initialize(){
		// Start point for the setup time handed to trackPlayerLoad.
		final long t = SystemClock.elapsedRealtime();
		Profile.USE_SYSTEM_PLAYER = false;
		PreferenceUtil.savePreference("is_float_mode", false);
		MediaPlayerConfiguration.getInstance().setUseHardwareDecode(false);
		try {
			// Opens a bundled asset into a static field on the delegate type; if opening fails the
			// error is logged and setup continues.
			IMediaPlayerDelegate.is = rootView.getContext().getAssets().open("aes.lua");
		} catch (IOException e) {
			Logger.e("sgh","read lua error: "+e.toString());
			e.printStackTrace();
		}
		// The delegate and the player are fetched separately, and the player is attached to the
		// delegate before anything uses it.
		mMediaPlayerDelegate = RemoteInterface.getMediaPlayerDelegate();
		mMediaPlayerDelegate.mediaPlayer = RemoteInterface.getMediaPlayer();
		mMediaPlayerDelegate.mediaPlayer.setOnSurfaceCallbackListener(new OnSurfaceCallbackListener() {
			
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
			}
			
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		});
		// The player is itself a SurfaceHolder.Callback, so it gets surface lifecycle events
		// directly; onDestroy removes it again.
		surfaceView.getHolder().addCallback(mMediaPlayerDelegate.mediaPlayer);
		
		// Destroying the surface releases playback, and each surface change passes the view's
		// current width and height to the player, not the width and height arguments.
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback(){
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.d("liyh", "surfaceDestroyed");
				release();
			}
			
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.d("liyh", "surfaceCreated");
        	}
			
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
        			int height) {
				Logger.d("liyh", "surfaceChanged");
        		mMediaPlayerDelegate.mediaPlayer.changeVideoSize(surfaceView.getWidth(), surfaceView.getHeight());
        	}
        });
		
		Util.TIME_STAMP = -7;
		URLContainer.getStatisticsParameter();
		MediaPlayerConfiguration.getInstance();
		// The duration covers only the setup above; the delegate's initial() and the callback
		// installation below are not counted.
		trackPlayerLoad(SystemClock.elapsedRealtime()-t);
		mMediaPlayerDelegate.initial();
		// The delegate reports only to these inner callbacks, which reach the outside callbacks
		// through fields, so outside callbacks can be set at any time.
		mMediaPlayerDelegate.setPlayerInfoCallback(inSidePlayerInfoCallback);
		mMediaPlayerDelegate.setAdInfoCallback(adInfoCallback);
	}

	@Override
	public void setUseOrientation(boolean useOrientation) {
		this.useOrientation = useOrientation;
	}

	@Override
	public boolean getUseOrientation() {
		return useOrientation;
		
	}

	@Override
	public void setShowBackBtn(boolean isshow) {
		showbackbtn = isshow;
	}

	@Override
	public boolean isShowBackBtn() {
		return showbackbtn;
	}
	
	/**
	 * Reports load timing as strings: s is the duration, et the current wall-clock time, and st is
	 * et minus the duration. For example, a 120 ms load ending at 1000000 gives st 999880. The
	 * duration comes from elapsedRealtime, so st is derived and not measured.
	 */
	private void trackPlayerLoad(long duration){
		long endtimemills = System.currentTimeMillis();
		HashMap<String, String> extend = new HashMap<String, String>();
		extend.put("pltype", "playerload");
		extend.put("s", duration+"");
		extend.put("st", (endtimemills-duration)+"");
		extend.put("et", endtimemills+"");
		AnalyticsWrapper.trackExtendCustomEvent(rootView.getContext(), "\u64ad\u653e\u5668\u52a0\u8f7d", "\u8be6\u60c5\u9875", null, IMediaPlayerDelegate.getUserID(), extend);
	}
	
	@Override
	public void setResId(YoukuPlayerResId resId) {
		this.resId = resId;
	}


	/**
	 * Fresh centered params are built, then both dimensions are overridden, so the surface sits
	 * centered in the root at exactly width by height pixels.
	 */
	@Override
	public void changeSurfaceViewSize(int width,int height){
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		lp.width = width;
		lp.height = height;
		surfaceView.setLayoutParams(lp);
	}

	/**
	 * Fits the surface to the root while keeping the video's height/width ratio. Example: a
	 * 1080x1920 root (pr 1.777) and a 1280x720 video (vr 0.5625) give vr < pr, so the width stays
	 * 1080 and the height becomes 1080*0.5625 = 607. A 720x1280 video in a 1920x1080 root gives vr
	 * 1.777 > pr 0.5625, so the height stays 1080 and the width becomes 1080/1.777 = 607.
	 */
	@Override
	public void adaptVideoSize(){
		if(videoHeight > 0 && videoWidth > 0){
			int pw = rootView.getWidth();
			int ph = rootView.getHeight();
			double pr = (double)ph / pw;
			double vr = (double)videoHeight / videoWidth;
			if(vr > pr){
				double w = ph/vr;
				changeSurfaceViewSize((int)w, ph);
				Logger.d("liyh", "adaptVideoSize:"+"pw"+pw+"ph"+ph+"vw"+videoWidth+"vh"+videoHeight+"pr"+pr+"vr"+vr+"w"+w+"h"+ph);
			}else{
				double h = pw*vr;
				changeSurfaceViewSize(pw, (int)h);
				Logger.d("liyh", "adaptVideoSize:"+"pw"+pw+"ph"+ph+"vw"+videoWidth+"vh"+videoHeight+"pr"+pr+"vr"+vr+"w"+pw+"h"+h);
			}
		}
	}
	
	/**
	 * Marks the pause as the user's so onResume will not restart playback during the detail. On
	 * success the flag is cleared without resuming. On failure play() resumes at once, which also
	 * clears the flag, and in landscape the system bars are hidden again.
	 */
	protected void showAdvDetail(){
		pause();
		userpause = true;
		mMediaPlayerDelegate.showAdvDetail(rootView.getContext(), curAdvIndex, new AdDetailHelper.OnShowAdvInBrowserResult() {
			
			@Override
			public void onSuccess() {
				userpause = false;
				Logger.d("adv", "showdetail : onSuccess");
			}
			
			@Override
			public void onFail() {
				play();
				Logger.d("adv", "showdetail : onFail");
				if(rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
					hideSystemUI();
				}
			}
		});
	}
	
	/**
	 * 显示系统菜单
	 */
	public void showSystemUI(){
		rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	/**
	 * 隐藏系统菜单
	 */
	public void hideSystemUI(){
		// Used after a failed ad detail in landscape, so the navigation bar is hidden again with a
		// stable layout.
		rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE);
	}
	
	@Override
	public void changeOrientation() {
		
	}
	
	@Override
	public void goFullScreen() {
		
	}

	@Override
	public void goSmallScreen() {
		
	}
	
	@Override
	public void lockOrientation(boolean isLock) {
		
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public void recreateSurfaceView() {
		// Called before each id-based play request; it only toggles visibility and leaves the
		// layout params as they were.
		surfaceView.setVisibility(View.INVISIBLE);
		surfaceView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setPlayerListener(PlayerListener playerListener) {
		
	}

	@Override
	public void setUIListener(YoukuUIListener uiListener) {
		
	}

	@Override
	public void onPause() {
		Logger.d("YoukuSurfaceView", "onPause()");
		// new Handler() binds to the calling thread's looper, so the delegate flags change only
		// after onPause returns, while the pause and release below happen at once.
		new Handler().post(new Runnable() {
            @Override
            public void run() {
            	if(mMediaPlayerDelegate!=null) {
            		mMediaPlayerDelegate.onPause = true;
    	        	Logger.d("sgh", "after call release");
            		if(mMediaPlayerDelegate.videoInfo!=null){
						mMediaPlayerDelegate.videoInfo.isFirstLoaded = false;
					}
            	}
            }
        });
		if (!mMediaPlayerDelegate.isPause) {
			pause();
		}
		// Pausing during a load ends the load: listeners get onLoaded so any loading state closes,
		// then the player is released.
		if(mMediaPlayerDelegate.isLoading){
			mMediaPlayerDelegate.isLoading = false;
			if(inSidePlayerInfoCallback!=null){
				inSidePlayerInfoCallback.onLoaded();
			}
			release();
		}
		
        Track.pauseForIRVideo(YoukuPlayerApplication.context);
        Track.pause();
        AppTrackManager.onPause();
	}
	
	/**
	 * Resumes only if playback has not completed and video info exists; a pause marked as the
	 * user's is kept until play() is called.
	 */
	@Override
	public void onResume() {
		Logger.d("YoukuSurfaceView", "onResume()");
		if(!mMediaPlayerDelegate.isComplete){
			mMediaPlayerDelegate.onPause = false;
			AppTrackManager.onResume();
			if (mMediaPlayerDelegate.videoInfo!=null) {
				if (userpause) {
					Logger.d("YoukuSurfaceView", "userpause");
				}
				else {
					play();
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		if(mMediaPlayerDelegate != null){
			release();
			Logger.d("liyh", "onDestroy");
			// Tracking ends before the player is cleared because it reads the delegate's video
			// info and full-screen flag.
			Track.forceEnd(rootView.getContext(),mMediaPlayerDelegate.videoInfo,mMediaPlayerDelegate.isFullScreen);
			Track.clear();
			
			try {
				if (surfaceView.getHolder() != null && mMediaPlayerDelegate.mediaPlayer != null)
					surfaceView.getHolder().removeCallback(mMediaPlayerDelegate.mediaPlayer);
			}catch (Exception e){

			}
			// Listeners are cleared before the player reference is dropped, so the player keeps no
			// callbacks into this object.
			mMediaPlayerDelegate.mediaPlayer.setOnPreparedListener(null);
			mMediaPlayerDelegate.mediaPlayer.clearListener();
			mMediaPlayerDelegate.mediaPlayer = null;
			mMediaPlayerDelegate.onKeyBack();
		}
		// Dropping the layout and activity means init and attachActivity must run again before the
		// object is used further.
		if(rootView!=null){
			rootView = null;
		}
		if(activity!=null){
		    activity = null;
		}
	}
	/**
	 * 设置登陆信息
	 */
	public void setILoginInfo(IUserInfo userinfo){
		// Goes through a static setter on the delegate type, not through this instance's delegate.
		IMediaPlayerDelegate.setIUserInfo(userinfo);
	}
	
	/**
	 * Selects code 10001, resetting platform parameters only when the code changes. If either the
	 * id or the password is invalid, both are replaced by the same fixed string. Loading is
	 * announced to the outside callback after the delegate call.
	 */
	@Override
	public void playYoukuPrivateVideo(String vid,String psd){
		if(YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		if (!ValidateUtil.isValid(vid) || !ValidateUtil.isValid(psd)) {
			vid = "XXXXXXXXXXXXX";
			psd = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		mMediaPlayerDelegate.playYoukuPrivateVideo(vid,psd);
		if(outSidePlayerInfoCallback != null){
			outSidePlayerInfoCallback.onLoading();
		}
	}
	
	/**
	 * Like every online entry point, it compares the static code first so resetPlatformParams runs
	 * only on a switch; two calls in a row with 10002 reset once.
	 */
	protected void playYoukuVideoWithPassword(String vid,String psd){
		if(YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		playVideoIdWithPassword(vid, psd);
	}
	
	protected void playTudouVideoWithPassword(String vid,String psd){
		if(YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		playVideoIdWithPassword(vid, psd);
	}
	
	protected void playCloudVideoWithPassword(String vid,String psd){
		if(YoukuPlayerProfile.PLATFORM != 10004) {
			YoukuPlayerProfile.PLATFORM = 10004;
			YoukuPlayerApplication.resetPlatformParams(10004);
		}
		playVideoIdWithPassword(vid, psd);
	}
	
	public void playCloudVideo(String id){
		if(YoukuPlayerProfile.PLATFORM != 10004) {
			YoukuPlayerProfile.PLATFORM = 10004;
			YoukuPlayerApplication.resetPlatformParams(10004);
		}
		// The -1 type is read only on playVideo's 10002 branch.
		playVideo(id, -1);
	}
	
	@Override
	public void playYoukuVideo(String vid){
		if(YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		playVideo(vid, -1);
	}
	
	@Override
	public void playTudouVideo(String vid) {
		if(YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		playVideo(vid, -1);
	}

	/**
	 * Unlike the id-based requests, this neither toggles the surface, records currentvid nor
	 * announces loading to the outside callback.
	 */
	@Override
	public void playTudouAlbum(String album) {
		if(YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		mMediaPlayerDelegate.playTudouAlbum(album);
	}
	
	/**
	 * Sets code 10001 and resets parameters on every call, unlike the online entry points. When
	 * PlayerUtil.useUplayer() is true the url is swapped for PlayerUtil.getM3u8File(url);
	 * otherwise it passes through unchanged.
	 */
	@Override
	public void playLocalVideo(String id, String url,String title, int totalSec, VideoDefinition videoQuality, int startSeconds) {
		YoukuPlayerProfile.PLATFORM = 10001;
		YoukuPlayerApplication.resetPlatformParams(10001);
		String newUrl = url;
		if (PlayerUtil.useUplayer()) {
			newUrl = PlayerUtil.getM3u8File(url);
		}
		mMediaPlayerDelegate.playLocalVideo(id, newUrl,title, totalSec, videoQuality, startSeconds);
	}
	
	@Override
	public void playLocalVideo(String id, String url,String title, int totalSec, VideoDefinition videoQuality, int platform, int startSeconds) {
		// The caller's platform code is applied and reset unconditionally.
		YoukuPlayerProfile.PLATFORM = platform;
		YoukuPlayerApplication.resetPlatformParams(platform);
		String newUrl = url;
		if (PlayerUtil.useUplayer()) {
			newUrl = PlayerUtil.getM3u8File(url);
		}
		mMediaPlayerDelegate.playLocalVideo(id, newUrl,title, totalSec, videoQuality, startSeconds);
	}
	
	/**
	 * Routes by the static code the caller just set: 10001 and 10004 use the same delegate call,
	 * and 10002 uses a separate call that also receives type. For any other code no delegate call
	 * is made, but currentvid is still set and loading is still announced.
	 */
	private void playVideo(String vid, int type) {
		if (!ValidateUtil.isValid(vid)) {
			vid = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		if(YoukuPlayerProfile.PLATFORM == 10001) {
			mMediaPlayerDelegate.playVideo(vid);
		} else if(YoukuPlayerProfile.PLATFORM == 10002) {
			mMediaPlayerDelegate.playTudouVideo(vid,type);
		} else if(YoukuPlayerProfile.PLATFORM == 10004) {
			mMediaPlayerDelegate.playVideo(vid);
		}
		// Reports loading to the outside callback when one has been set.
		if(outSidePlayerInfoCallback != null){
			outSidePlayerInfoCallback.onLoading();
		}
	}
	
	/**
	 * Being public, it can be called directly, in which case it uses whatever platform code is
	 * current. Otherwise it follows playVideo's routing with a password, and invalid input
	 * replaces both values as in playYoukuPrivateVideo.
	 */
	public void playVideoIdWithPassword(String vid ,String psd){
		if (!ValidateUtil.isValid(vid) || !ValidateUtil.isValid(psd)) {
			vid = "XXXXXXXXXXXXX";
			psd = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		if(YoukuPlayerProfile.PLATFORM == 10001) {
			mMediaPlayerDelegate.playVideoWithPassword(vid, psd);
		} else if(YoukuPlayerProfile.PLATFORM == 10002) {
			mMediaPlayerDelegate.playTudouVideoWithPassword(vid, psd);
		} else if(YoukuPlayerProfile.PLATFORM == 10004) {
			mMediaPlayerDelegate.playVideoWithPassword(vid, psd);
		}
		if(outSidePlayerInfoCallback != null){
			outSidePlayerInfoCallback.onLoading();
		}
	}
	
	@Override
	public List<VideoDefinition> getSupportVideoDefinitions() {
		return mMediaPlayerDelegate.getSupportVideoDefinitions();
	}

	/**
	 * Succeeds only when the requested definition is in the currently supported list; otherwise it
	 * returns false without calling the delegate.
	 */
	@Override
	public boolean changeVideoDefinition(VideoDefinition quality) {
		List<VideoDefinition> _videoDefs = getSupportVideoDefinitions();
		if (ValidateUtil.isValid(_videoDefs)
				&& _videoDefs.contains(quality)) {
			mMediaPlayerDelegate.changeVideoDefinition(quality);
			return true;
		}
		return false;
	}
	
	@Override
	public void setPreferVideoDefinition(VideoDefinition quality) {
		// The global preference stores the enum ordinal, so its meaning depends on the enum's
		// declaration order; oldVideoDefinition is also set to the preference.
		Profile.videoQuality = quality.ordinal();
		oldVideoDefinition = quality;
	}
	
	@Override
	public VideoDefinition getCurrentVideoDefinition() {
		return mMediaPlayerDelegate.getCurrentVideoDefinition();
	}

	/**
	 * Clearing userpause lets a later onResume restart playback; in this class only showAdvDetail
	 * sets it, and pause() does not.
	 */
	@Override
	public void play() {
		mMediaPlayerDelegate.start();
		userpause = false;
	}
	
	@Override
	public void replay() {
		mMediaPlayerDelegate.replayVideo();
	}
	
	@Override
	public void pause() {
		mMediaPlayerDelegate.pause();
	}
	
	@Override
	public void stop() {
		mMediaPlayerDelegate.stop();
	}
	
	/**
	 * Reached from surface destruction, a pause during loading, errors, completion and onDestroy,
	 * so the delegate can receive it more than once.
	 */
	@Override
	public void release() {
		mMediaPlayerDelegate.release();
	}
	
	@Override
	public void seekTo(int whereto) {
		mMediaPlayerDelegate.seekTo(whereto);
	}
	
	@Override
	public int getCurrentPosition() {
		return mMediaPlayerDelegate.getCurrentPosition();
	}
	@Override
	public boolean isPlaying() {
		return mMediaPlayerDelegate.isPlaying();
	}
	
	@Override
	public boolean isReleased() {
		return mMediaPlayerDelegate.isReleased;
	}
	@Override
	public boolean isRealVideoStart() {
		return mMediaPlayerDelegate.isStartPlay;
	}
	
	@Override
	public int getDuration() {
		// 0 when no video info is loaded; otherwise the info's millisecond duration.
		return mMediaPlayerDelegate.videoInfo==null ? 0 : mMediaPlayerDelegate.videoInfo.getDurationMills();
	}
	
	@Override
	public int getAdvDuration() {
		return mMediaPlayerDelegate.getAdvDuration();
	}
	
	@Override
	public boolean hasVideoHead() {
		return mMediaPlayerDelegate.hasVideoHead();
	}
	
	@Override
	public boolean hasVideoTail() {
		return mMediaPlayerDelegate.hasVideoTail();
	}
	
	@Override
	public int getHeadPosition() {
		return mMediaPlayerDelegate.getHeadPosition();
	}

	@Override
	public int getTailPosition() {
		return mMediaPlayerDelegate.getTailPosition();
	}
	
	@Override
	public boolean isAdPlaying() {
		// Based on the delegate's ad-sequence state, which is a separate flag from the one
		// isAdShowing reads.
		return !mMediaPlayerDelegate.isAdvShowFinished();
	}
	
	@Override
	public boolean isAdShowing() {
		return mMediaPlayerDelegate.isADShowing;
	}

	@Override
	public String getTitle() {
		// Empty string when no video info is loaded.
		return mMediaPlayerDelegate.videoInfo==null ? "" : mMediaPlayerDelegate.videoInfo.getTitle();
	}
	
	@Override
	public void setSkipHead(boolean isskip) {
		skipVideoHead = isskip;
	}
	
	/**
	 * Optional; each forwarding method checks it for null, so leaving it unset only silences
	 * events.
	 */
	private IPlayerInfoCallback outSidePlayerInfoCallback;
	protected void setPlayerInfoCallback(IPlayerInfoCallback playerInfoCallback) {
		outSidePlayerInfoCallback = playerInfoCallback;
	}
	
	/**
	 * A field initializer, so it exists before init hands it to the delegate in initialize.
	 */
	private IPlayerInfoCallback inSidePlayerInfoCallback = new IPlayerInfoCallback() {
		String TAG = "PlayerCallback_YOUKU";
		@Override
		public void onVideoInfoGetted(boolean isOffLine, VideoInfo videoInfo) {
			// For VIP videos the trial type is only logged; none of the branches changes playback.
			if(videoInfo != null && videoInfo.isVipVideo()) {
				VideoInfo.TryType tryType = videoInfo.getTrailInfo().type;
				if(tryType == VideoInfo.TryType.TRY_TIME) {
					Log.d("suntry", "try time: "+videoInfo.getTrailInfo().time);
				} else if(tryType == VideoInfo.TryType.TRY_EPISODE) {
					Log.d("suntry", "try episode");
				} else if(tryType == VideoInfo.TryType.TRY_NO_SUPPORT) {
					Log.d("suntry", "try not support");
				}
			}
			if(outSidePlayerInfoCallback != null){
				// The outside callback receives the fetched video info.
				outSidePlayerInfoCallback.onVideoInfoGetted(isOffLine, videoInfo);
			}
			Log.d(TAG, "video info got");
			// Playback starts after the outside callback has seen the info, and the head seek
			// comes after the start. The call to onLoaded resolves to this callback's own method,
			// so it is logged and then forwarded.
			play();
			if(skipVideoHead && hasVideoHead()){
				int position = getHeadPosition();
				seekTo(position);
			}
			onLoaded();
		}
		@Override
		public void onVideoSizeChanged(int width, int height) {
			Log.d(TAG , "video size changed: "+width+" : "+height);
			// Only stored; adaptVideoSize is not called here, so the surface keeps its size until
			// something invokes it.
			videoWidth = width;
			videoHeight = height;
			VideoDefinition current = getCurrentVideoDefinition();
			// Enum reference comparison: if the preferred definition was A and the player reports
			// B, the first size report fires onVideoDefinitionChanged and then stores B; a null
			// old value also counts as a change.
			if(oldVideoDefinition != current){
				onVideoDefinitionChanged();
				oldVideoDefinition = current;
			}
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onVideoSizeChanged(width, height);
			}
		}
		@Override
		public void onVideoDefinitionChanged() {
			Log.d(TAG , "definition changed");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onVideoDefinitionChanged();
			}
		}
		@Override
		public void onTimeout() {
			Log.d(TAG , "time out");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onTimeout();
			}
		}
		@Override
		public void onSeekComplete() {
			Log.d(TAG , "seek complete");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onSeekComplete();
			}
		}
		@Override
		public void onRealVideoStart() {
			Log.d(TAG , "real video start");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onRealVideoStart();
			}
		}
		@Override
		public void onPrepared() {
			Log.d(TAG , "prepared");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onPrepared();
			}
		}
		@Override
		public void onNetSpeedChanged(int speed) {
			Log.d(TAG , "net speed changed: "+speed+"kb");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onNetSpeedChanged(speed);
			}
		}
		@Override
		public void onLoading() {
			Log.d(TAG , "loading");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onLoading();
			}
		}
		@Override
		public void onLoaded() {
			Log.d(TAG , "loaded");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onLoaded();
			}
		}
		@Override
		public void onError(int code, PlayerErrorInfo info) {
			Log.d(TAG , "error: "+code);
			// Releases before notifying, so the outside callback already sees a released player.
			release();
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onError(code, info);
			}
		}
		@Override
		public void onDecodeChanged(boolean ishardware) {
			Log.d(TAG , "decode changed: "+ishardware);
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onDecodeChanged(ishardware);
			}
		}
		@Override
		public void onComplete() {
			//play完成，在此处释放播放器
			release();
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onComplete();
			}
		}
		@Override
		public void onBufferingUpdate(int percent) {
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onBufferingUpdate(percent);
			}
		}
		@Override
		public void OnCurrentPositionChanged(int position) {
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.OnCurrentPositionChanged(position);
			}
		}
		@Override
		public void needPay(String vid) {
			Log.d(TAG , "needPay: "+"vid = "+vid);
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.needPay(vid);
			}
		}
		@Override
		public void onStartRenderVideo() {
			Log.d(TAG , "on start render video");
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onStartRenderVideo();
			}
		}
		@Override
		public void onVideoNeedPassword(int type) {
			Log.d(TAG, "onVideoNeedPassword " + type);
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onVideoNeedPassword(type);
			}
		}
		@Override
		public VideoCacheInfo getVideoCacheInfo(String vid) {
			Log.d(TAG, "getvideocacheinfo");
			VideoCacheInfo ret = null;
			if(outSidePlayerInfoCallback != null){
				ret = outSidePlayerInfoCallback.getVideoCacheInfo(vid);
			}
			// If there is no outside callback, or it returns null, a default with seconds = 60*60
			// = 3600 is returned, so the delegate never receives null from here.
			if(ret == null){
				ret = new VideoCacheInfo();
				ret.seconds = 60*60;
			}
			return ret;
		}
		@Override
		public void onCustomInfoGetted(PlayerCustomInfo info) {
			if(outSidePlayerInfoCallback != null){
				outSidePlayerInfoCallback.onCustomInfoGetted(info);
			}
		}
	};
	
	/**
	 * Optional receiver of ad events; null checks make leaving it unset harmless.
	 */
	private IAdInfoCallback outSideAdInfoCallback;
	protected void setAdInfoCallback(IAdInfoCallback adInfoCallback) {
		outSideAdInfoCallback = adInfoCallback;
	}
	
	private IAdInfoCallback adInfoCallback = new IAdInfoCallback() {
		String TAG = "AdCallback_YOUKU";
		@Override
		public void onAdEnd(int episode) {
			Log.d(TAG, "ad end: "+episode);
			if(outSideAdInfoCallback != null){
				outSideAdInfoCallback.onAdEnd(episode);
			}
		}
		@Override
		public void onAdCountUpdate(int count) {
			Log.d(TAG, "ad count update: "+count);
			if(outSideAdInfoCallback != null){
				outSideAdInfoCallback.onAdCountUpdate(count);
			}
		}
		@Override
		public void onAdBegin(int episode) {
			Log.d(TAG, "ad begin: "+episode);
			// Stored before forwarding, so showAdvDetail always uses the ad that began last.
			curAdvIndex = episode;
			if(outSideAdInfoCallback != null){
				outSideAdInfoCallback.onAdBegin(episode);
			}
		}
	};

	@Override
	public boolean isShowPasswordDialog() {
		return showPasswordDialog;
	}

	@Override
	public void setShowPasswordDialog(boolean showPasswordDialog) {
		this.showPasswordDialog = showPasswordDialog;
	}

}
