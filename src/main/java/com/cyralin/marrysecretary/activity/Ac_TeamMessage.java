/*
 * Loads the URL from the "gourl" extra into a WebView with JavaScript on, and shows a toast
 * instead when the URL is missing or empty; the back key steps back through the page history
 * before it leaves the screen.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 团队消息("欢迎加入")：在页面里打开消息带的地址。
 * extras: gourl
 */
public class Ac_TeamMessage extends BaseActivity {

    @Bind(R.id.wv_team_message)
    WebView wv_team_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_team_message);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("团队消息");
        wv_team_message.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of opening an
        // external browser.
        wv_team_message.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("gourl");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; in either case
        // the page stays blank.
        if (TextUtils.isEmpty(url)) {
            showToast("消息没有内容");
        } else {
            wv_team_message.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wv_team_message.canGoBack()) {
            wv_team_message.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
