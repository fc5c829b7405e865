/*
 * Builds the footer shown under a list that loads more items. The factory creates a
 * LoadMoreHelper, whose init adds the footer layout through a FootViewAdder, looks up its text,
 * progress bar and root, and keeps the load-more click listener. The show methods then switch the
 * footer between states: normal and failed reattach that listener, while loading and no-more
 * detach it and disable the root. Until init has run, each show method does nothing.
 */
package com.cyralin.marrysecretary.view.refresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

public class DefaultLoadMoreFooter implements ILoadViewMoreFactory {

    private Context mContext;

    public DefaultLoadMoreFooter() {
    }

    public DefaultLoadMoreFooter(Context context) {
        mContext = context;
    }

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return  new LoadMoreHelper();
    }

    /**
     * An inner class, so showNomore can read the outer mContext.
     */
    private class LoadMoreHelper implements ILoadMoreView {
        protected TextView footerTv;
        protected ProgressBar footerBar;
        protected LinearLayout footer_root;
        protected View.OnClickListener onClickRefreshListener;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            // The views looked up here are null until init runs, which is why each show method
            // checks footerTv first.
            View footView = footViewHolder.addFootView(R.layout.loadmore_default_footer);
            footerTv = (TextView) footView.findViewById(R.id.loadmore_default_footer_tv);
            footer_root = (LinearLayout) footView.findViewById(R.id.footer_root);
            footerBar = (ProgressBar)footView.findViewById(R.id.loadmore_default_footer_progressbar);
            this.onClickRefreshListener = onClickLoadMoreListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            if(footerTv != null){
                footerTv.setText("点击加载更多");
                footerBar.setVisibility(View.GONE);
                footer_root.setOnClickListener(onClickRefreshListener);
                footer_root.setEnabled(true);
            }

        }

        @Override
        public void showLoading() {
            if(footerTv != null){
                footerTv.setText("...");
                footerBar.setVisibility(View.VISIBLE);
                // Removing the listener and disabling the root blocks further taps from starting
                // another load while one is running.
                footer_root.setOnClickListener(null);
                footer_root.setEnabled(false);
            }

        }

        @Override
        public void showFail(Exception exception) {
            if(footerTv != null){
                footerTv.setText("加载失败，点击重新");
                footerBar.setVisibility(View.GONE);
                footer_root.setOnClickListener(onClickRefreshListener);
                footer_root.setEnabled(true);
            }
        }

        @Override
        public void showNomore() {
            if(footerTv != null){
                // Only a footer built with a Context clears the text. With the no-arg constructor
                // the previous text stays.
                if (mContext != null) {
                    footerTv.setText("");
                }
                footerBar.setVisibility(View.GONE);
                footer_root.setOnClickListener(null);
                footer_root.setEnabled(false);
            }
        }

    }
}
