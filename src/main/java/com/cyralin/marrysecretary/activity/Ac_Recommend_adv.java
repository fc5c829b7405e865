/*
 * Displays a web page in a WebView, taking its address from the "url" extra and an initial action
 * bar title from the "title" extra. onCreate binds the view and installs a chrome client that
 * dismisses the progress dialog at full progress and copies each received page title into the
 * action bar. It then hands the address to init, which configures the settings and starts the
 * load. The back key walks back through the WebView's history and falls through to the default
 * handling only when there is nothing left to go back to.
 */
package com.cyralin.marrysecretary.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_Recommend_adv   extends BaseActivity {


    String url;
    String title;
    @Bind(R.id.wv_coment)
    WebView wv_coment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recommend);
        ButterKnife.bind(this);
        initActionBar();
        url=  getIntent().getStringExtra("url");
        wv_coment.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final value of 100 dismisses the dialog; a load that stops short of it
                // leaves the dialog showing.
                if(newProgress == 100){
                    dismissProgressDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                actionBarView.setTitle(title);
            }
        });
        // A missing or empty extra leaves title null, and that null is still passed to setTitle.
        // The page's own title arrives later through onReceivedTitle and replaces it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
        {
            title=getIntent().getStringExtra("title");
        }
        actionBarView.setTitle(title);
        init(url);
    }
    private void init(String url) {
        WebSettings webSettings = wv_coment.getSettings();
        //添加js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //让WebView根据屏幕大小来调整页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); //设置WebView属性,运行执行js脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);  //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        wv_coment.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels loads with certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        // Loading comes last so that the settings and both clients are in place before the first
        // request.
        wv_coment.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_coment.canGoBack()) {
            wv_coment.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
