/*
 * Stand-in for com.youku.player.base.YoukuRelativeLayout of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). The player's root view: a RelativeLayout
 * that reports its size and configuration changes to a YoukuRelativeListener.
 */
package com.youku.player.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class YoukuRelativeLayout extends RelativeLayout {

    private YoukuRelativeListener youkuRelativeListener;

    public YoukuRelativeLayout(Context context) {
        super(context);
    }

    public YoukuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoukuRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setYoukuRelativeListener(YoukuRelativeListener listener) {
        this.youkuRelativeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (youkuRelativeListener != null) {
            youkuRelativeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (youkuRelativeListener != null) {
            youkuRelativeListener.onConfigurationChanged(newConfig);
        }
    }
}
