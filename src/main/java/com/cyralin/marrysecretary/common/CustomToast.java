/*
 * Collects Toast settings on any thread and turns them into a real Toast on the main thread when
 * show() is called, posting through a shared main-looper Handler when called from another thread.
 * The setters only store fields, which are read when the Toast is built. The duration in
 * milliseconds picks the short or long system length and, when positive, schedules a cancel after
 * that many milliseconds.
 */
package com.cyralin.marrysecretary.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * 对 Toast 的包装：可以在任何线程创建和 show(上传回调在 OkHttp 线程)，真正的 Toast 在主线程生成；
 * setDuration 以毫秒为单位，到时间就取消。只有 show() 才会显示，makeText 本身不显示。
 */
public class CustomToast {

    /**
     * One Handler for all instances; it both delivers shows from other threads and runs the
     * delayed cancels.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private CharSequence mText;
    private View mView;
    private boolean mHasGravity;
    private int mGravity, mXOffset, mYOffset;
    /** 显示的毫秒数，小于等于 0 时用 Toast.LENGTH_SHORT */
    private long mDuration;

    public CustomToast(Context context) {
        // The application context does not hold on to an Activity; some contexts return null here,
        // and the given context is used then.
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public static CustomToast makeText(Context context, CharSequence text) {
        CustomToast toast = new CustomToast(context);
        toast.mText = text;
        return toast;
    }

    /**
     * The string is looked up at once with the given context, on the calling thread.
     */
    public static CustomToast makeText(Context context, int resId) {
        return makeText(context, context.getString(resId));
    }

    /**
     * 直接显示一条文字提示
     */
    public static void showToast(Context context, String text) {
        makeText(context, text).show();
    }

    /**
     * 自定义的提示布局，设置后不再显示 makeText 的文字
     */
    public void setView(View view) {
        mView = view;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mHasGravity = true;
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    /**
     * @param duration 显示的毫秒数
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void show() {
        // On the main thread the toast is built and shown at once, keeping its order with other
        // main-thread work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            });
        }
    }

    private void showNow() {
        // Example: 3000 picks LENGTH_LONG with a cancel after 3000 ms; 1500 picks LENGTH_SHORT
        // with a cancel after 1500 ms; 0 picks LENGTH_SHORT with no cancel. The cancel can only
        // end a toast early, never extend it.
        int length = mDuration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        final Toast toast;
        // With a custom view the text from makeText is not used.
        if (mView != null) {
            toast = new Toast(mContext);
            toast.setView(mView);
            toast.setDuration(length);
        } else {
            toast = Toast.makeText(mContext, mText, length);
        }
        if (mHasGravity) {
            toast.setGravity(mGravity, mXOffset, mYOffset);
        }
        toast.show();
        // 到了设置的时间就提前关闭
        if (mDuration > 0) {
            // The toast is held in a final local, so this cancel targets exactly the one shown
            // here.
            sHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, mDuration);
        }
    }
}
