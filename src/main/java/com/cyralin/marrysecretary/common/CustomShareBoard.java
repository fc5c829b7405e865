/*
 * A popup share panel whose buttons send the title, description and link as one plain-text share
 * Intent, to a fixed app package, to any app through a chooser, or to the clipboard. Showing it
 * through showAtLocation dims the whole Activity window to half alpha, and the dismiss listener
 * sets it back to full. Each button click does its action and then dismisses the panel, cancel
 * included. A target app that is missing, or a share with no receiver, shows a CustomToast instead
 * of throwing.
 */
package com.cyralin.marrysecretary.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 底部弹出的分享面板：通过系统的分享 Intent 把标题、描述和链接发给微信、QQ、微博或其他应用，
 * 也可以复制链接。图片地址不随文字发送(系统文字分享不带网络图片)
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    /**
     * Setting one of these as the Intent package limits the share to that single app.
     */
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_WEIBO = "com.sina.weibo";

    /**
     * The host Activity: its window is dimmed, and it starts the share activities and supplies the
     * clipboard.
     */
    private Activity mActivity;
    private String title;
    private String text;
    private String url;

    public CustomShareBoard(Activity activity, String title, String text, String url, String image) {
        super(activity);
        this.mActivity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
        // A null parent is enough here, since the popup sets its own width and height below.
        View rootView = View.inflate(activity, R.layout.custom_share_board, null);
        rootView.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_more).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back; together with outside touch and a
        // background drawable, touching outside the panel dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is needed for the outside-touch dismissal to work on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        // 关闭后界面恢复亮度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 弹出时界面变暗
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show call dims the window; the dismiss listener restores full alpha however
        // the panel was shown.
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Window alpha dims the entire Activity window, not just the area behind the panel.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareTo(PACKAGE_WECHAT, "微信");
                break;
            case R.id.tv_share_qq:
                shareTo(PACKAGE_QQ, "QQ");
                break;
            case R.id.tv_share_weibo:
                shareTo(PACKAGE_WEIBO, "微博");
                break;
            case R.id.tv_share_copy:
                copyLink();
                break;
            case R.id.tv_share_more:
                try {
                    // The chooser lists every app that accepts plain text; starting it when
                    // nothing matches throws, and the catch turns that into a toast.
                    mActivity.startActivity(Intent.createChooser(buildShareIntent(), "分享到"));
                } catch (ActivityNotFoundException e) {
                    CustomToast.makeText(mActivity, "没有可以分享的应用").show();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so the panel closes whether the action worked, showed an error
        // toast, or was cancel.
        dismiss();
    }

    /**
     * 标题、描述、链接各占一行，空的跳过
     */
    private String buildShareText() {
        // Example: title "T", empty text and url "U" give "T\nU"; all three empty give an empty
        // string.
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{title, text, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    private Intent buildShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is set only when there is a title; apps that ignore it still get the title
        // as the first line of the text.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        return intent;
    }

    /**
     * 交给指定的应用分享；没安装时提示
     */
    private void shareTo(String packageName, String appName) {
        Intent intent = buildShareIntent();
        intent.setPackage(packageName);
        // resolveActivity returns null when no activity in that package handles the Intent, for
        // instance when the app is not installed.
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            CustomToast.makeText(mActivity, "没有安装" + appName).show();
            return;
        }
        mActivity.startActivity(intent);
    }

    private void copyLink() {
        // With no url nothing is copied; only a toast is shown.
        if (TextUtils.isEmpty(url)) {
            CustomToast.makeText(mActivity, "没有可以复制的链接").show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the title, or an empty string when there is none.
        clipboard.setPrimaryClip(ClipData.newPlainText(title == null ? "" : title, url));
        CustomToast.makeText(mActivity, "链接已复制").show();
    }
}
