package com.cyralin.marrysecretary.ui.cashback;

import com.cyralin.marrysecretary.ui.activity.WebViewActivity;

/**
 * 返现说明：打开 "URL" 传来的说明网页
 */
public class MessageCashActivity extends WebViewActivity {
}
