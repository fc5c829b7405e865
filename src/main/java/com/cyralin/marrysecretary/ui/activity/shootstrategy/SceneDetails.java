/*
 * Shows a scene's web page and lets the user collect or uncollect it. initView reads the url,
 * title, collect flag and ids from the intent, sets the right action-bar text from the flag, and
 * loads the url in a JavaScript-enabled WebView. The page's title replaces the action-bar title.
 * Tapping the right text calls requestNetWork, which posts the ids and flips the button text when
 * the server returns a success code; the button text is the only record of the current collect
 * state.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.BaseBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class SceneDetails extends BaseActivity {
    /**
     * When url is null, init skips all WebView setup and nothing is loaded.
     */
    String url;
    private String title;
    private String mIscollect;
    private String mOrderId;
    private String mShopid;
    private String mLineId;
    private String mId;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.rootView)
    LinearLayout mRootView;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mIscollect = getIntent().getStringExtra("iscollect");
        title = getIntent().getStringExtra("title");
        mOrderId = getIntent().getStringExtra("orderid");
        mShopid = getIntent().getStringExtra("shopid");
        mLineId = getIntent().getStringExtra("lineid");
        url = getIntent().getStringExtra("url");
        mId = getIntent().getStringExtra("id");
        // An iscollect value of "0" picks the label that requestNetWork later maps to typeid "1";
        // any other value picks the label mapped to "2".
        mActionBarRoot.setRightText(mIscollect.equals("0") ? "收藏该主题" : "取消该主题");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String str) {
                super.onReceivedTitle(view, str);
                mActionBarRoot.setTitle(str);
            }
        });
        if (title != null) {
            mActionBarRoot.setTitle(title);
        }
        init(url);
        mActionBarRoot.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNetWork();
            }
        });
    }

    private void init(String url) {
        if (url != null) {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // A wide viewport together with overview mode makes the page honour its viewport meta
            // tag and start zoomed out to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Every finished load, including navigations to followed links, schedules the
                    // page-defined script function car2.audio_contorl to run on this view 500 ms
                    // later.
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:car2.audio_contorl()");
                        }
                    }, 500);
                }
            });
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is no earlier page does the key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void requestNetWork() {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mLineId != null) {
            mParams.put("lineid", mLineId);
        } else {
            mParams.put("lineid", "0");
        }
        if (mIscollect != null) {
            // typeid comes from the visible label: "1" while the label still shows the text set
            // for iscollect "0", and "2" otherwise. After a successful toggle, the next tap
            // therefore sends the opposite type.
            mParams.put("typeid", mActionBarRoot.getRightTextString().equals("收藏该主题") ? "1" : "2");
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        if (mId != null) {
            mParams.put("sceneid", mId);
        }
        OkHttpUtils.post()
                .url("http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=collectscene&token=YOUR_API_TOKEN&")
                .params(mParams)
                .build()
                .execute(new Callback<BaseBean>() {
                    @Override
                    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The dialog is dismissed as soon as a response arrives, before the body
                        // is parsed; onError dismisses it when the call fails.
                        dismissProgressDialog();
                        String string = response.body().string();
                        return new Gson().fromJson(string, BaseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // A code of "1" flips the label; any other code leaves it unchanged and
                        // shows the server's message.
                        if (response.getCode().equals("1")) {
                            //采集成功修改按钮显示
                            mActionBarRoot.setRightText(mActionBarRoot.getRightTextString().equals("收藏该主题") ? "取消该主题" : "收藏该主题");
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // The same page script function is called on each resume and on each pause.
            mWebView.loadUrl("javascript:car2.audio_contorl()");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.loadUrl("javascript:car2.audio_contorl()");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy, so destroy acts on a view
            // that is no longer attached to the layout.
            mRootView.removeView(mWebView);
            mWebView.destroy();
        }
    }
}
