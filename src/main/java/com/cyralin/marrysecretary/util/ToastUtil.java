/*
 * Keeps one static toast on the application context and touches it only on the main thread:
 * showMessage either calls show directly or posts show through a handler on the main looper.
 */
package com.cyralin.marrysecretary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyralin.marrysecretary.AppApplication;

/**
 * 不需要 Context 的提示，用 AppApplication 显示。可以在任何线程调用(上传回调在 OkHttp 线程)：
 * 在主线程直接显示，其他线程切到主线程；新的提示会替换还在显示的旧提示。
 */
public class ToastUtil {

    /**
     * Runnables posted here run on the main thread, where the toast can be built and shown.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
        }
    }

    private static void show(String message) {
        // sToast stays null until the first message, so there is nothing to cancel on the first
        // call.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppApplication.app, message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
