/*
 * An ExpandableListView that draws a header for the current top group over its rows. A listener
 * supplies the header view and fills it for a given group. The view registers itself as its own
 * scroll listener, and each scroll with items calls refreshHeader. That method compares the groups
 * of the first two visible rows, lays the header at the top or pushes it up by however far the
 * next group's row has come into it, then has the listener fill it. The header is measured in
 * onMeasure, positioned in onLayout and refreshHeader, and drawn after the children in
 * dispatchDraw.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 顶部固定组头的 ExpandableListView：滚动时把第一个可见组的组头画在列表顶部，
 * 下一个组头顶上来时把它推上去。组头的样子和内容由 OnHeaderUpdateListener 提供。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /** 返回组头 View，只调用一次 */
        View getPinnedHeader();

        /** 组头对应的组变了，更新组头的内容 */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    /**
     * The header from the listener. It is null when no listener is set, and measure, layout and
     * draw all skip it then.
     */
    private View mHeaderView;
    /**
     * Measured size of the header, reused by every layout of it, including the pushed position.
     */
    private int mHeaderWidth;
    private int mHeaderHeight;
    private OnHeaderUpdateListener mHeaderUpdateListener;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Fading edge is off so the top of the list, where the header sits, is not faded.
        setFadingEdgeLength(0);
        // ListView keeps a single scroll listener, so another setOnScrollListener call would
        // replace this one and stop header updates.
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        // A null listener drops the header and its size, so nothing pinned is drawn.
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        // getPinnedHeader is called once per listener set. Later refreshes reuse this view.
        mHeaderView = listener.getPinnedHeader();
        int firstVisiblePos = getFirstVisiblePosition();
        // The packed position of the first visible row yields its group. A negative group, for
        // example when no row maps to a group, skips the first fill.
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        if (firstVisibleGroupPos >= 0) {
            listener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        }
        // Relayout measures the new header, and the invalidate draws it.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) {
            return;
        }
        // Measured with the list's own specs, so the header can be as wide as the list.
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView == null) {
            return;
        }
        // The header's current top is kept, so a push applied by refreshHeader survives a layout
        // pass. For example, a top of -20 stays -20.
        int delta = mHeaderView.getTop();
        mHeaderView.layout(0, delta, mHeaderWidth, mHeaderHeight + delta);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && getExpandableListAdapter() != null
                && getExpandableListAdapter().getGroupCount() > 0) {
            // Drawn after the children so it covers the rows under it. An adapter with no groups
            // draws no header.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * 按第一个可见行更新组头：下一组的组头到达顶部组头的底边时，把顶部组头往上推
     */
    protected void refreshHeader() {
        if (mHeaderView == null || mHeaderUpdateListener == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int pos = firstVisiblePos + 1;
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        int group = getPackedPositionGroup(getExpandableListPosition(pos));

        // The header is pushed only when the second visible row belongs to the next group.
        // Otherwise it stays at the top.
        if (group == firstVisibleGroupPos + 1) {
            // Child 1 is the view for position firstVisiblePos + 1, the row that may push the
            // header.
            View view = getChildAt(1);
            if (view == null) {
                return;
            }
            if (view.getTop() <= mHeaderHeight) {
                // Example: with a header height of 60 and the next row's top at 45, delta is 15.
                // The header is laid out from -15 to 45, so its bottom meets that row.
                int delta = mHeaderHeight - view.getTop();
                mHeaderView.layout(0, -delta, mHeaderWidth, mHeaderHeight - delta);
            } else {
                mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            }
        } else {
            // Reset to the top so a shift from an earlier push does not linger.
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }
        if (firstVisibleGroupPos >= 0) {
            // Called on every scroll callback, even when the top group has not changed.
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no items there is no first row to inspect.
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
