/*
 * Stand-in for com.youku.player.base.AdDetailHelper of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Opens an ad's page in the device's
 * browser and says whether that worked.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AdDetailHelper {

    public interface OnShowAdvInBrowserResult {
        void onSuccess();

        void onFail();
    }

    private final Context context;

    public AdDetailHelper(Context context) {
        this.context = context;
    }

    /**
     * onFail when the url is empty or no app can open it, onSuccess once the browser is started.
     */
    public void showInBrowser(String url, OnShowAdvInBrowserResult result) {
        if (TextUtils.isEmpty(url)) {
            if (result != null) {
                result.onFail();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (result != null) {
                result.onFail();
            }
            return;
        }
        if (result != null) {
            result.onSuccess();
        }
    }
}
