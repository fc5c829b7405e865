/*
 * Full-screen cover page shown before an album slideshow. It reads the image list, cover image,
 * album name, studio name and music from the intent, then shows the cover and the names. A
 * fade-out animation runs on the cover and the logo; when it ends, the preview screen is opened
 * with the image list and music, and this screen finishes. The intent extras are kept in fields
 * between onCreate and onAnimationEnd.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Ac_AlbumCovers extends BaseActivity  implements Animation.AnimationListener {

    @Bind(R.id.iv_cover)
    ImageView iv_cover;

    @Bind(R.id.tv_albumName)
    TextView tv_albumName;

    @Bind(R.id.tv_photostudio)
    TextView tv_photostudio;

    @Bind(R.id.rl_logo)
    RelativeLayout rl_logo;

    private ArrayList<String> mUriList;
    private Intent intent;
    private String covers;
    private String albumName;
    private String photostudio;
    private String MusicStr;

    private Animation alphaAnimation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_albumcovers);
        ButterKnife.bind(this);
        intent = getIntent();
        // The image list is not read here; it is only forwarded to the preview screen.
        mUriList = (ArrayList<String>) intent.getSerializableExtra("imgset");
        covers = intent.getStringExtra("coverimg");
        albumName = intent.getStringExtra("name");
        photostudio = intent.getStringExtra("photostudio");
        MusicStr = intent.getStringExtra("music");

        tv_albumName.setText(albumName);
        // A missing studio name shows as empty text.
        tv_photostudio.setText(TextUtils.isEmpty(photostudio)?"":photostudio);

        // The background colour shows while the cover loads and stays if loading fails.
        Picasso.with(Ac_AlbumCovers.this).load(Uri.parse(covers)).placeholder(R.color.background).error(R.color.background).into(iv_cover);

        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.icon_splash_out);
        alphaAnimation.setFillEnabled(true);// 使其可以填充效果从而不回到原地
        alphaAnimation.setFillAfter(true);// 不回到起始位置
        alphaAnimation.setFillAfter(true);
        // One Animation object drives both the cover and the logo, so they fade together and share
        // the one listener.
        iv_cover.setAnimation(alphaAnimation);
        rl_logo.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        intent = new Intent(this, Ac_AlbumPreview.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imgset", mUriList);
        // Music is forwarded only when non-empty, so the preview plays nothing otherwise.
        if(!TextUtils.isEmpty(MusicStr)){
            bundle.putString("music",MusicStr);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the cover from the back stack, so going back from the preview skips
        // it.
        finish();
    }
}
