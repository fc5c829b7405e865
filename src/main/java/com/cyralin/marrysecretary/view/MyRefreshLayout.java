package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh of the screens that have a banner (ConvenientBanner) at the top of their list:
 * a sideways drag is left to the banner, a downward drag from the top refreshes.
 */
public class MyRefreshLayout extends CustomSwipeRefreshLayout {

    /**
     * All touch handling comes from CustomSwipeRefreshLayout.
     */
    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
