/*
 * Full-screen slideshow of cached album images with optional background music. onCreate maps each
 * image URL to a file in the image cache folder, named after the URL's last path segment, and adds
 * one slide per file. A random page transformer is picked at the start and again on each scroll
 * state change. Tapping a slide pauses cycling and shows the bottom bar; continue resumes cycling,
 * and exit closes the screen. A full wake lock is held from onResume to onPause. createLocalMp3,
 * starMusic and stopMusic share mediaPlayer: the first sets the source, the second prepares and
 * plays it, and the third releases it.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_AlbumPreview extends BaseActivity implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.sl_slider)
    SliderLayout sl_slider;

    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Bind(R.id.tv_continue)
    TextView tv_continue;

    @Bind(R.id.tv_exit)
    TextView tv_exit;

    @Bind(R.id.pi_indicator)
    PagerIndicator pi_indicator;

    @Bind(R.id.iv_music)
    ImageView iv_music;

    private Intent intent;

    private ArrayList<String> mUriList;

    /**
     * Null when no music was given, after stopMusic, or after a failed start.
     */
    MediaPlayer mediaPlayer;

    private String music;


    PowerManager powerManager = null;
    /**
     * Acquired in onResume and released in onPause, so each acquire is paired with one release
     * while the screen is visible.
     */
    PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_albumareview);
        ButterKnife.bind(this);
        intent = getIntent();
        mUriList = (ArrayList<String>) intent.getSerializableExtra("imgset");
        music = intent.getStringExtra("music");

        HashMap<String, File> fils = new HashMap<>();
        for (String f : mUriList) {
            // Keeps the text after the last slash, so "a/b/x.jpg" becomes the cache file "x.jpg".
            String path = f.split("/")[f.split("/").length - 1];
            File file = new File(AppConfig.PATH_CACHE_IMAGES, path);
            // Keyed by file name, so URLs ending in the same name collapse into one slide.
            fils.put(file.getName(), file);
        }
        DefaultSliderView defaultSliderView = null;
        // Slides follow HashMap key order, not the order of the incoming list.
        for (String filapath : fils.keySet()) {
            defaultSliderView = new DefaultSliderView(this);
            defaultSliderView.description(filapath)
                    .image(fils.get(filapath))
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .setOnSliderClickListener(this);

            sl_slider.addSlider(defaultSliderView);
        }
        sl_slider.setPresetTransformer(select());
        sl_slider.setCustomIndicator(pi_indicator);
        sl_slider.setCustomAnimation(new DescriptionAnimation());
        // Auto-cycling moves to the next slide every 3000 ms.
        sl_slider.setDuration(3000);
        sl_slider.addOnPageChangeListener(this);
        tv_continue.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        // Without music the icon gets no click listener and no player is created.
        if (!TextUtils.isEmpty(music)) {
            iv_music.setOnClickListener(this);
            createLocalMp3();
            starMusic();
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // A slide tap pauses cycling and shows the continue and exit bar.
        ll_bottom.setVisibility(View.VISIBLE);
        sl_slider.stopAutoCycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Picks a new transformer on each change among idle, dragging and settling, so transitions
        // can vary.
        sl_slider.setPresetTransformer(select());

    }

    public SliderLayout.Transformer select() {
        ArrayList<SliderLayout.Transformer> list = new ArrayList<SliderLayout.Transformer>();
        list.add(SliderLayout.Transformer.ZoomOut);
        list.add(SliderLayout.Transformer.Accordion);
        list.add(SliderLayout.Transformer.DepthPage);
        list.add(SliderLayout.Transformer.Fade);
        list.add(SliderLayout.Transformer.FlipHorizontal);
        list.add(SliderLayout.Transformer.Stack);
        list.add(SliderLayout.Transformer.Tablet);
        list.add(SliderLayout.Transformer.ZoomOutSlide);
        list.add(SliderLayout.Transformer.ZoomOut);
        int count = list.size();
        // With count 9, Math.random() in [0, 1) gives i from 1 to 9 and an index from 0 to 8.
        // ZoomOut is listed twice, so it is chosen with chance 2/9.
        int i = ((int) (Math.random() * count)) + 1;
        return list.get(i - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    protected void onStop() {
        // Stops cycling while the screen is not visible.
        sl_slider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue:
                sl_slider.startAutoCycle();
                ll_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_exit:
                finish();
                break;
            case R.id.iv_music:
                if (mediaPlayer != null) {
                    // Works as a toggle: a playing track is stopped and released; otherwise a new
                    // player is created and started.
                    if (mediaPlayer.isPlaying()){
                        stopMusic();
                    } else {
                        createLocalMp3();
                        starMusic();
                    }
                } else{
                    createLocalMp3();
                    starMusic();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces mediaPlayer with a new player on the music string. An IOException is only logged,
     * and the player is still returned.
     */
    public MediaPlayer createLocalMp3() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(music);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    public void starMusic() {
        iv_music.setImageResource(R.drawable.icon_music_start);
        try {
            // Builds a player when none exists.
            if (mediaPlayer == null) {
                mediaPlayer = createLocalMp3();
            }
            // When the track ends it restarts and is set to loop, so the music repeats.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });
            // prepare() is synchronous and returns only once the source is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // On an illegal state the icon returns to stopped and the player is released and
            // nulled, so the next tap builds a new one.
            iv_music.setImageResource(R.drawable.icon_music_stop);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stopMusic() {
        // The icon is reset even when no player exists; the player is stopped, released and
        // nulled.
        iv_music.setImageResource(R.drawable.icon_music_stop);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pauseMusic() {
        // Unlike stopMusic, this keeps the player allocated after pausing it.
        iv_music.setImageResource(R.drawable.icon_music_stop);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player when the activity is destroyed.
        stopMusic();
    }

}
