/*
 * Configures wv_web in initWeb and then loads the URL extra into it; the screen closes at once
 * when that extra is empty. While pages load, the progress bar follows the reported progress, and
 * each received page title may replace the bar title. The Back key walks the web history before it
 * leaves the screen, and onDestroy stops and destroys the web view.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 通用网页界面：打开 "URL" 传来的地址；标题用 "title"，没有时用网页自己的标题
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.pb_web)
    ProgressBar pb_web;
    @Bind(R.id.wv_web)
    WebView wv_web;

    /**
     * Read later by onReceivedTitle, which overwrites the bar only while this is empty.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web_view);
        ButterKnife.bind(this);
        initActionBar();
        String url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarView.setTitle(title);
        }
        if (TextUtils.isEmpty(url)) {
            // The toast is shown before finish and stays visible after the screen has closed.
            showToast("网页地址为空");
            finish();
            // Returning here skips initWeb, so the web view keeps its default settings and loads
            // nothing.
            return;
        }
        initWeb();
        wv_web.loadUrl(url);
    }

    private void initWeb() {
        WebSettings settings = wv_web.getSettings();
        // Wide viewport plus overview mode start pages zoomed out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Returning false keeps a link inside this WebView, and returning true cancels it. For
        // example, a mailto: link does nothing.
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页打开 http(s) 链接，其他协议(tel:、weixin: 等)不处理
                return !url.startsWith("http:") && !url.startsWith("https:");
            }
        });
        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_web.setProgress(newProgress);
                // Progress 0 to 99 keeps the bar visible, and 100 hides it until the next callback
                // with lower progress.
                pb_web.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // 没有传标题时显示网页的标题
                if (TextUtils.isEmpty(title)) {
                    actionBarView.setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先后退网页，没有上一页时才关闭界面
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_web.canGoBack()) {
            wv_web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopped and destroyed before super.onDestroy, while the activity is still alive.
        if (wv_web != null) {
            wv_web.stopLoading();
            wv_web.destroy();
        }
        super.onDestroy();
    }
}
