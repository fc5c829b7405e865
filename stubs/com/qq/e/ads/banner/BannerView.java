/*
 * Stand-in for com.qq.e.ads.banner.BannerView of the Tencent GDT ad SDK, which no Maven repository
 * serves. Plain ad stand-in: an empty FrameLayout that never serves an ad; loadAD reports "no ad"
 * through the listener's onNoAD, posted to the main looper, unless the view was destroyed first.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ADSize mSize;
    private final String mAppId;
    private final String mPosId;
    private AbstractBannerADListener mListener;
    private int mRefreshSeconds;
    private boolean mDestroyed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        mSize = size;
        mAppId = appId;
        mPosId = posId;
    }

    /** Seconds between banner rotations; kept, but there is nothing to rotate. */
    public void setRefresh(int seconds) {
        mRefreshSeconds = seconds;
    }

    public void setADListener(AbstractBannerADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onNoAD(new AdError(AdError.NO_AD,
                            "no ad for " + mSize + " at " + mPosId + " (ad stand-in serves none)"));
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}
