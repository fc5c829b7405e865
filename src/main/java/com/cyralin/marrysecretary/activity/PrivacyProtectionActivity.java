/*
 * Static screen that shows the privacy protection layout under an action bar titled with the
 * privacy_protection string.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 隐私保护（关于我们里的服务条款）
 */
public class PrivacyProtectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy_protection);
        initActionBar();
        actionBarView.setTitle(getString(R.string.privacy_protection));
    }
}
