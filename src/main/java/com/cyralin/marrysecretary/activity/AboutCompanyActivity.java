/*
 * Shows the about screen with the app version, a privacy page behind the service row, a share
 * board on long press of the QR image and a game unlocked by rapid logo taps. The tap count and
 * unlock flag are static, so they last for the process rather than one activity instance; game()
 * updates them while timer threads reset the count.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.user.Ac_Game;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 关于我们
 *
 */
public class AboutCompanyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_version)
    LinearLayout ll_version;

    @Bind(R.id.ll_service)
    LinearLayout ll_service;

    @Bind(R.id.ll_mescore)
    LinearLayout ll_mescore;

    @Bind(R.id.tv_version)
    TextView tv_version;

    @Bind(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @Bind(R.id.iv_log)
    ImageView iv_log;
    /**
     * Set once more than ten logo taps land inside one reset window; nothing shown clears it, so
     * later logo taps go straight to the game.
     */
    private static Boolean IsForGame = false;
    /**
     * Logo tap counter, reset to 0 by a timer task two seconds after each tap.
     */
    private static int tag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_company);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.mine_aboutus));
        ll_version.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        ll_mescore.setOnClickListener(this);
        iv_log.setOnClickListener(this);
        // getVersion returns an empty string when the package lookup fails, which would show just
        // "V ".
        tv_version.setText("V " + getVersion());

        iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                postShare();
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // ll_version and ll_mescore are registered with this listener but have no case here, so
        // taps on them do nothing.
        switch (v.getId()) {
            case R.id.iv_log:
                game();
                break;
            case R.id.ll_service:
                Intent intent = new Intent(this, PrivacyProtectionActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * 获取版本号
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 邀请好友
     */
    private void postShare() {
        CustomShareBoard shareBoard = new CustomShareBoard(this, getString(R.string.shareremind), getString(R.string.sharecontent), "http://share.example", "http://www.share.example/images/ic_launcher.png");
        shareBoard.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }
 // 2 秒内连续点击超过 10 次后，再次点击进入游戏
 public void game(){
     // Example: eleven taps within two seconds take tag from 0 to 11, and 11 > 10 sets the flag,
     // so the twelfth tap opens Ac_Game. The first pending timer zeroes tag two seconds after the
     // earliest counted tap, so the eleven must fall inside that window.
     if (!IsForGame){
         tag++;
         if(tag>10){
             IsForGame = true;
         }
         Timer gameTime = new Timer();
         gameTime.schedule(new TimerTask() {
             @Override
             public void run() {
                 tag = 0;
             }
         },2000);
     }else{
         Intent intent = new Intent(this, Ac_Game.class);
         startActivity(intent);
     }

 }
}
