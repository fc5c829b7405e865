/*
 * Shows a saved invitation as a web page. onCreate reads the "id" extra and sets up the WebView,
 * then asks the server for the invitation's info and loads its share URL. The WebChromeClient
 * drives the progress bar while the page loads. Back walks the page's own history before leaving,
 * and onDestroy blanks the page before the activity goes.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.annotation.SuppressLint;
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

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 预览已保存的喜帖：按 Intent 的 "id" 向服务器要喜帖信息(invitinfo)，在网页里打开它的分享地址
 */
public class Ac_Preview extends BaseActivity {

    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.myProgressBar)
    ProgressBar bar;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invitation_preview);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.preview));
        // Must be read before getInvitationInfo, which puts it in the request.
        id = getIntent().getStringExtra("id");
        // Configured before the request, so the URL loaded from the reply uses these settings and
        // clients.
        initWebView();
        getInvitationInfo();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings ws = wv_content.getSettings();
        ws.setJavaScriptEnabled(true);
        // A wide viewport with overview mode scales a page laid out for a wider screen down to the
        // WebView's width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each step below 100 shows the bar with that value, and 100 hides it. A later
                // page load shows it again.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.VISIBLE);
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 取喜帖的分享地址，成功后在网页里打开；失败或没有地址时提示
     */
    private void getInvitationInfo() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        new GsonRequest(this).function(MarryConstant.INVITINFO, params, InvitationForm.class, new CallBack<InvitationForm>() {
            @Override
            public void onResponse(InvitationForm form) {
                dismissProgressDialog();
                // Any code other than 1 counts as failure; for example, code 0 shows the server's
                // message and loads nothing.
                if (form.getCode() != 1) {
                    CustomToast.makeText(Ac_Preview.this, form.getMessage()).show();
                } else if (form.getSharemessage() == null || TextUtils.isEmpty(form.getSharemessage().getShareURL())) {
                    CustomToast.makeText(Ac_Preview.this, "暂无可预览的喜帖").show();
                } else {
                    wv_content.loadUrl(form.getSharemessage().getShareURL());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_Preview.this, error).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先退网页的历史
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            // Returning true consumes the key, so the activity stays open. With no history left,
            // the key falls through to super.
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // 停掉网页里的音乐
        wv_content.loadUrl("about:blank");
        // The page is blanked before super.onDestroy, while wv_content is still usable.
        super.onDestroy();
    }
}
