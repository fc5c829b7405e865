/*
 * Page-by-page scrolling for a RecyclerView that treats every page as one RecyclerView width or
 * height. A scroll listener adds each scroll delta to a running offset, derives the current page
 * index from it, and scales the current and neighbouring items along Y. The page size is stored
 * from the first layout that gives a non-zero size, and index and scaling are skipped until then.
 * Snapping is done by an inner LinearSnapHelper that returns a zero distance when the list is idle
 * exactly at its first or last page.
 */
package com.cyralin.marrysecretary.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class PageSnapHelper {
    private String TAG = "PageSnapHelper";
    private int mOrientation;
    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private int mCurrentItemOffset;
    private int mOnePageSize;
    private float mScale = .9f;

    ILinearSnapHelper mLinearSnapHelper = new ILinearSnapHelper();

    /**
     * The layout manager must be a LinearLayoutManager, a subclass of it, or a
     * StaggeredGridLayoutManager, and any other type fails the cast. Its orientation decides
     * whether dx or dy is accumulated.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            mOrientation = linearLayoutManager.getOrientation();
        } else {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
            mOrientation = staggeredGridLayoutManager.getOrientation();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When idle, snapping is suppressed only while the offset sits exactly at 0 or
                    // at the last page. Example with 1080 px pages and 5 items: offsets 0 and 4320
                    // suppress it. Any drag or settle clears the flag again.
                    mLinearSnapHelper.mNoNeedToScroll = mCurrentItemOffset == 0 ||
                            mCurrentItemOffset == getDestItemOffset(mRecyclerView.getAdapter().getItemCount() - 1);
                } else {
                    mLinearSnapHelper.mNoNeedToScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is the sum of every delta since attach, and nothing in this class
                // resets it.
                mCurrentItemOffset += (mOrientation != OrientationHelper.HORIZONTAL ? dy : dx);
                computeCurrentItemPos();
                onScrolledChangedCallback();
            }
        });
        initPageSize();
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * 记录页面的大小，判断的是position的变化
     */
    private void initPageSize() {
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getWidth or getHeight can still be 0 on an early layout, so the check repeats on
                // later layouts until a non-zero size is stored. The listener stays registered
                // afterwards.
                if (mOnePageSize == 0) {
                    mOnePageSize = mOrientation == OrientationHelper.HORIZONTAL ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
                }
            }
        });
    }

    /**
     * Sets only the index and leaves the accumulated offset as is, so the next scroll is measured
     * against the new page's aligned offset.
     */
    public void setCurrentItemPos(int mCurrentItemPos) {
        this.mCurrentItemPos = mCurrentItemPos;
    }

    public int  getCurrentItemPos() {
        return this.mCurrentItemPos;
    }

    /**
     * 求出每个item view正常显示状态时的offset
     */
    private int getDestItemOffset(int destPos) {
        // Returns the offset at which page destPos is exactly aligned; for example, page 3 with
        // 1080 px pages is at 3240.
        return mOnePageSize * destPos;
    }

    /**
     * 计算mCurrentItemPos
     */
    private void computeCurrentItemPos() {
        if (mOnePageSize <= 0) return;
        boolean pageChanged = false;
        //获取最新偏移量
        if (Math.abs(mCurrentItemOffset - mCurrentItemPos * mOnePageSize) >= mOnePageSize) {
            pageChanged = true;
        }
        // 如果达到新页 记录
        if (pageChanged) {
            int tempPos = mCurrentItemPos;
            mCurrentItemPos = mCurrentItemOffset / mOnePageSize;
            Log.d(TAG, String.format("=======onCurrentItemPos Changed======= tempPos=%s, mCurrentItemPos=%s", tempPos, mCurrentItemPos));
        }

    }

    /**
     * 滚动时调用，计算放大缩小
     */
    private void onScrolledChangedCallback() {
        if (mOnePageSize <= 0) return;
        // scale is the fraction of a page the list has moved from the current page's aligned
        // offset, kept just above zero. The current item shrinks from 1 towards mScale while both
        // neighbours grow from mScale towards 1. Example with mScale 0.9 and half a page moved:
        // all three get scaleY 0.95.
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageSize;
        float scale = (float) Math.max(Math.abs(offset) * 1.0 / mOnePageSize, .0001);
        Log.d(TAG, String.format("offset=%s, percent=%s", offset, scale));
        View leftView = null;
        View currentView;
        View rightView = null;
        if (mCurrentItemPos > 0) {
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }
        currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        // findViewByPosition returns null for items that are not laid out, so only attached
        // neighbours are scaled.
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }
        if(leftView != null){
            leftView.setScaleY((1 - mScale) * scale + mScale);
        }
        if (currentView != null){
            currentView.setScaleY((mScale - 1) * scale + 1);
        }
        if(rightView != null){
            rightView.setScaleY((1 - mScale) * scale + mScale);
        }
    }

    /**
     * Takes effect on the next scroll callback, and views already scaled keep their values until
     * then.
     */
    public void setScale(float scale) {
        this.mScale = scale;
    }

    /**
     * 真正实现吸附效果
     */
    public class ILinearSnapHelper extends LinearSnapHelper {
        /**
         * 用此变量来判断是否需要滚动到下一个位置，手指滑动的时候我们不进行滚动操作，让手指自由滑动<br>
         * 即onScrollStateChanged方法中判断<br>
         * {@link RecyclerView#SCROLL_STATE_IDLE} 的时候进行mNoNeedToScroll标志位处理
         */
        public boolean mNoNeedToScroll = false;

        /**
         * Returning {0, 0} leaves the list where it stopped. Otherwise the usual LinearSnapHelper
         * distance centres the target view.
         */
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            return mNoNeedToScroll ? new int[]{0, 0} : super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }


}
