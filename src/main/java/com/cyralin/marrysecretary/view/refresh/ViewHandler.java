package com.cyralin.marrysecretary.view.refresh;

import android.view.View;

public interface ViewHandler {
    /***
     * Adds a scroll-to-bottom listener to the content view.
     */
    void setOnScrollBottomListener(View view, OnScrollBottomListener listener);

    /***
     * Sets up the adapter of the content view together with the load-more view.
     */
    boolean handleSetAdapter(View view,ILoadViewMoreFactory.ILoadMoreView loadMoreView, final View.OnClickListener listener);
}
