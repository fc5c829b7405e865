/*
 * Shows a web preview of an album share page and, when opened for saving, lets the user save the
 * chosen template. onCreate reads id, typeid, tag and the serialized share bean from the launching
 * intent, and init loads the bean's share URL into the WebView. The action bar's left button
 * closes the screen; the right one closes it and reopens Ac_PhotoAlbumTemplate with tag "1" to
 * pick another template. A receiver registered in onCreate and removed in onDestroy closes the
 * screen on a "finish" broadcast. Saving posts id and typeid, then broadcasts "updatePhoeoAlbum"
 * and closes.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AlbumShareBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 预览模版
 */
public class Ac_PhotoAlbumPreview extends BaseActivity {

    /**
     * The fields below are filled by the ViewBinder during ButterKnife.bind in onCreate and are
     * unusable before it.
     */
    @Bind(R.id.wv_content)
    WebView wv_content;

    @Bind(R.id.myProgressBar)
    ProgressBar bar;

    @Bind(R.id.brn_save)
    Button brn_save;

    private AlbumShareBean albumShareBean;
    private GsonRequest gsonRequest;
    /**
     * Both come from the launching intent and are sent when saving and when reopening the template
     * picker.
     */
    String id, typeid;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_preview);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        // Each instance registers its own receiver, and onDestroy unregisters it.
        registerReceiver(myBroadcastReciver, filter);
        initActionBar();
        intent = getIntent();
        id = intent.getStringExtra("id");
        typeid = intent.getStringExtra("typeid");
        // The launching intent must carry a "tag" extra, or this call throws. Only "2", which
        // Ac_PhotoAlbumTemplate.getShare sends, shows the save button.
        if (intent.getStringExtra("tag").equals("2")) {
            brn_save.setVisibility(View.VISIBLE);
            brn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SavePhoeoAlbum();
                }
            });
        }
        // The "shareBean" extra must be present with non-null info, since its share URL is loaded
        // at once.
        albumShareBean = (AlbumShareBean) intent.getSerializableExtra("shareBean");
        init(albumShareBean.getInfo().getShareurl());
        actionBarView.getRightMenu().setVisibility(View.VISIBLE);
        actionBarView.setTitle(getResString(R.string.preview));
        actionBarView.setRightText("切换模板");
        actionBarView.getLeftMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading a blank page before finishing replaces the preview, so the page's
                // scripts stop, including any music started when loading completed.
                wv_content.loadUrl("about:blank");
                finish();
            }
        });
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This preview closes first. The picker it opens with tag "1" starts a new preview
                // once the user picks a template.
                wv_content.loadUrl("about:blank");
                finish();
                Intent intent = new Intent();
                intent.putExtra("tag", "1");
                intent.putExtra("id", id);
                intent.putExtra("typeid", typeid);
                intent.setClass(Ac_PhotoAlbumPreview.this, Ac_PhotoAlbumTemplate.class);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(String url) {
        WebSettings ws = wv_content.getSettings();
        ws.setJavaScriptEnabled(true);// 设置是否支持 js
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setDisplayZoomControls(false);// 不显示缩放按钮
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);// 设置允许访问文件数据
        ws.setBuiltInZoomControls(true); // 启用内置缩放
        ws.setSupportZoom(true);// 设置支持缩放
        // 缩小内容以适应屏幕宽度
        ws.setLoadWithOverviewMode(true);
        // Every link followed inside the page loads in this same WebView, which also builds the
        // history that onKeyDown steps back through.
        wv_content.setWebViewClient(new WebViewClient() {
            // 链接在当前WebView中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 使用当前WebView显示新的网页
                return true;
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置进度条
                if (newProgress == 100) {
                    // At 100 percent the bar is hidden and the page's play_music JavaScript
                    // function is called, which relies on JavaScript being enabled above.
                    bar.setVisibility(View.GONE);
                    wv_content.loadUrl("javascript:play_music()"); // 调取js代码
                } else {
                    // Only an INVISIBLE bar is shown again. After a load reaches 100 the bar is
                    // GONE, and later loads update its value while it stays GONE.
                    if (View.INVISIBLE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wv_content.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. After following two links, for example, two
        // presses return two pages and a third closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv_content.canGoBack()) {
                wv_content.goBack(); //goBack()表示返回webView的上一页面
                return true;
            } else {
                // With no history left, the page is blanked and the activity finishes, and the key
                // still goes on to the default handler.
                wv_content.loadUrl("about:blank");
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myBroadcastReciver);
        super.onDestroy();
    }

    /**
     * Closes this preview when a "finish" broadcast arrives; Ac_PhotoAlbumTemplate.getShare sends
     * one after starting a new preview.
     */
    private BroadcastReceiver myBroadcastReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish")) {
                finish();
            }
        }
    };

    //保存模版
    public void SavePhoeoAlbum() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog("保存模版中...");
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("id", id);
        parmars.put("typeid", typeid);
        gsonRequest.function("http://server.example/index.php?g=Xmsapishopq&m=albumphoto&a=albumedit", parmars, AlbumShareBean.class,
                new CallBack<AlbumShareBean>() {
                    @Override
                    public void onResponse(AlbumShareBean result) {
                        dismissProgressDialog();
                        Intent intent = new Intent();
                        // Runs for any parsed response: other screens are told the album changed,
                        // and the toast shows whatever message the server returned.
                        intent.setAction("updatePhoeoAlbum");
                        sendBroadcast(intent);
                        wv_content.loadUrl("about:blank");
                        finish();
                        CustomToast.makeText(Ac_PhotoAlbumPreview.this, result.getMessage()).show();
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the screen stays open, so the user can press save again.
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_PhotoAlbumPreview.this, error).show();
                    }
                });
    }

}
