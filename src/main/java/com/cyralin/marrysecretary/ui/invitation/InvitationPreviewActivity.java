/*
 * Shows a web preview of either a saved invitation or a template, and lets the user go on from
 * there. onCreate inflates the layout, binds the views and calls init. init reads the Template and
 * Invitation extras and uses the presence of an invitation to pick the toolbar menu, the action
 * button's target and the URL to load. A WebChromeClient drives the progress bar and, once a page
 * reaches full progress, calls a page script to start music. onPause and onResume call the page's
 * music() script and pause or resume the WebView, and back navigation walks the WebView history
 * before closing.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.model.TemplateForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.task.Ac_EditInvitation;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 邀请函预览
 */
public class InvitationPreviewActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate; they are null before
     * that call.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.webView) WebView mWebView;
    @Bind(R.id.btn_use) ImageButton mBtnUse;
    @Bind(R.id.myProgressBar) ProgressBar mMyProgressBar;

    /**
     * Read only when no Invitation extra was passed, so at least one of the two extras must be
     * present or init dereferences null.
     */
    TemplateForm.Template mTemplate;
    private Invitation mInvitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_preview);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init relies on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTemplate = (TemplateForm.Template) getIntent().getSerializableExtra("Template");
        mInvitation = (Invitation) getIntent().getSerializableExtra("Invitation");
        mToolbar.setTitle("预览");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // The share item is added only for an existing invitation, since postShare reads
        // mInvitation's share message without a null check.
        if (mInvitation != null) {
            mToolbar.getMenu().add("分享").setIcon(R.drawable.share_white).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    postShare();
                    return true;
                }
            });
            // For an invitation the button shows an edit image instead of the layout's default,
            // matching the edit branches of its click handler.
            mBtnUse.setBackgroundResource(R.drawable.invitation_edit);
        }

        // Any action on the launching intent hides the button; an intent with no action shows it.
        mBtnUse.setVisibility((getIntent().getAction() != null ? View.GONE : View.VISIBLE));

        mBtnUse.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //使用模板或重新编辑邀请函
                if (mInvitation != null) {
                    // isnew equal to 1 continues in InvitationMainActivity by id; any other value
                    // reopens the editor with the whole invitation. Every branch finishes this
                    // screen so back does not return to the preview.
                    if (mInvitation.getIsnew() == 1) {
                        Intent it = new Intent(mActivity, InvitationMainActivity.class);
                        it.putExtra("InvitationId", mInvitation.getId());
                        startActivity(it);
                        finish();
                    } else {//重新编辑
                        Intent it = new Intent(mActivity, Ac_EditInvitation.class);
                        it.putExtra("InvitationDelBean", mInvitation);
                        startActivity(it);
                        finish();
                    }
                } else {
                    // Without an invitation the chosen template is passed on to text entry.
                    Intent it = new Intent(mActivity, InvitationTextActivity.class);
                    it.putExtra("Template", mTemplate);
                    startActivity(it);
                    finish();
                }

            }
        });

        // JavaScript must be on for the javascript: calls made by play, pause and androidPlay; the
        // wide viewport makes the page honour its own viewport width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        if(mInvitation != null) {
            ShareMessage shareMessage = mInvitation.getSharemessage();
            mWebView.loadUrl(shareMessage.getShareURL());
        } else {
            mWebView.loadUrl(mTemplate.getPreview());
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the music script runs and the bar hides. Any lower value shows the bar
                // again if it was hidden, for example on a later link load, then sets its
                // progress.
                if (newProgress == 100) {
                    androidPlay();
                    mMyProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mMyProgressBar.getVisibility()) {
                        mMyProgressBar.setVisibility(View.VISIBLE);
                    }
                    mMyProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    //弹出分享面板
    private void postShare() {
        // Only reachable from the share menu item, which exists only when mInvitation is non-null.
        ShareMessage shareMessage = mInvitation.getSharemessage();
        CustomShareBoard shareBoard = new CustomShareBoard(this,
                shareMessage.getShareTitle(),
                shareMessage.getShareText(),
                shareMessage.getShareURL(),
                shareMessage.getShareImage());
        // Anchored to the window's decor view and shown at the bottom with no offset.
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page script is sent before the WebView and its timers are paused, so it still gets
        // to run.
        pause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // play and pause send the identical script call, so any difference between resuming and
        // pausing is left to the page's music() function.
        play();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView, and closes the activity only
        // when there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, and no WebView method may
        // be called after this.
        mWebView.destroy();
        super.onDestroy();
    }

    private void play() {
        String call = "javascript:music()";
        mWebView.loadUrl(call);
    }

    private void pause() {
        String call = "javascript:music()";
        mWebView.loadUrl(call);
    }

    //自动播放音乐文件
    private void androidPlay() {
        // Called from onProgressChanged each time a page reaches 100 percent.
        String call = "javascript:androidplay()";
        mWebView.loadUrl(call);
    }
}
