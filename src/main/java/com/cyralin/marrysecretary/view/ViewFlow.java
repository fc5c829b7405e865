/*
 * Lays out every adapter item side by side, each one as wide as the view, and shows a page by
 * scrolling horizontally to page × width. Touches drag the scroll position. On release, the
 * nearest page or a fling's direction picks a target, and a Scroller animates there through
 * computeScroll. When the settled page changes, setCurrent notifies the FlowIndicator and the
 * ViewSwitchListener. Each scroll step also goes to the indicator, and any adapter data change
 * rebuilds all pages through resetViews.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * 横向翻页的 AdapterView：每页一个 Adapter 的条目，宽度与本控件相同；手指拖动、快速滑动后停到整页。
 * 翻到新的一页时通知 ViewSwitchListener 和 FlowIndicator，滚动时把位置交给 FlowIndicator。
 */
public class ViewFlow extends AdapterView<Adapter> {

    /**
     * 翻到新的一页时回调
     */
    public interface ViewSwitchListener {
        /**
         * @param view     当前页的 View
         * @param position 当前页在 Adapter 里的位置
         */
        void onSwitched(View view, int position);
    }

    /**
     * Fling speed, in pixels per second, above which a release moves one page in the fling's
     * direction even if less than half a page was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private Adapter mAdapter;
    /**
     * Any change or invalidation rebuilds every page; there is no partial update.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };
    private ViewSwitchListener mViewSwitchListener;
    private FlowIndicator mIndicator;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    /**
     * Index of the settled page. It is also the child index, because children are added in adapter
     * order.
     */
    private int mCurrentPosition;
    private float mLastMotionX;
    /**
     * Set once a move passes the touch slop. It is shared by interception and onTouchEvent, so a
     * drag detected in one continues in the other.
     */
    private boolean mDragging;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Unregistering means the old adapter's changes no longer trigger rebuilds.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        // A new adapter always starts on the first page.
        mCurrentPosition = 0;
        resetViews();
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        if (mIndicator != null) {
            // Hands the indicator a reference back to this flow.
            mIndicator.setViewFlow(this);
        }
    }

    @Override
    public View getSelectedView() {
        // Guards the index, so an empty flow returns null.
        return mCurrentPosition < getChildCount() ? getChildAt(mCurrentPosition) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrentPosition;
    }

    /**
     * 直接跳到指定页（超出范围时取最近的一页）
     */
    @Override
    public void setSelection(int position) {
        // Bounds come from the pages actually built, e.g. with 5 pages a position of 9 becomes 4.
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        // Any running snap is stopped first; otherwise computeScroll would keep moving away from
        // the page set here.
        mScroller.forceFinished(true);
        scrollTo(position * getWidth(), 0);
        setCurrent(position);
    }

    /** 按 Adapter 重建所有页 */
    private void resetViews() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Each page is created fresh with no convertView, so no view is reused across
                // rebuilds.
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Adding in layout skips a layout request per page; requestLayout runs once after
                // the loop.
                addViewInLayout(child, -1, lp, true);
            }
        }
        int count = getChildCount();
        // If the data shrank, the page is clamped, e.g. on page 5 with 3 pages left it moves to
        // page 2; with none left it becomes 0.
        if (mCurrentPosition > count - 1) {
            mCurrentPosition = Math.max(0, count - 1);
        }
        mScroller.forceFinished(true);
        // getWidth can still be 0 before the first layout; onLayout aligns the scroll again once
        // the size is known.
        scrollTo(mCurrentPosition * getWidth(), 0);
        requestLayout();
        invalidate();
        if (count > 0) {
            // Pages were replaced, so listeners are told even when the index did not change.
            notifySwitched();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The height is that of the tallest page, fitted to the parent's spec by resolveSize.
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i starts at i × width, so a scrollX of i × width shows exactly page i.
            int left = i * width;
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        // After a size change the scroll is realigned to the current page, but not while an
        // animation runs, which would make it jump.
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrentPosition * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                // A DOWN during a snap animation is intercepted at once, so the finger catches the
                // moving pages.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
                    mDragging = true;
                    // Resetting the start point makes the drag begin without a jump the size of
                    // the slop.
                    mLastMotionX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the touch is refused, so views behind the flow can take it.
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping the animation keeps the page under the finger.
                mScroller.forceFinished(true);
                mLastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                if (!mDragging && Math.abs(x - mLastMotionX) > mTouchSlop) {
                    mDragging = true;
                    mLastMotionX = x;
                }
                if (mDragging) {
                    if (getParent() != null) {
                        // Once dragging, the parent is asked not to take the rest of the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    int maxScroll = (getChildCount() - 1) * getWidth();
                    // The scroll moves opposite to the finger: moving left 30px adds 30 to
                    // scrollX. The result is clamped between the first and last page, e.g. 0 to
                    // 800 for 3 pages 400px wide.
                    int target = Math.max(0, Math.min(getScrollX() + (int) (mLastMotionX - x), maxScroll));
                    scrollTo(target, 0);
                    mLastMotionX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getXVelocity();
                // At least 1, so the division below cannot fail before layout.
                int width = Math.max(1, getWidth());
                // Nearest page by rounding, e.g. scrollX 650 at width 400 gives (650 + 200) / 400
                // = 2.
                int page = (getScrollX() + width / 2) / width;
                // A fling overrides rounding, but only in the direction already dragged. E.g. on
                // page 1, dragged to 350 and flung right at 800 px/s: rounding gives 1, but the
                // fling picks page 0.
                if (velocity > SNAP_VELOCITY && getScrollX() < mCurrentPosition * width) {
                    page = mCurrentPosition - 1;
                } else if (velocity < -SNAP_VELOCITY && getScrollX() > mCurrentPosition * width) {
                    page = mCurrentPosition + 1;
                }
                snapToPage(page);
                releaseVelocityTracker();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel has no fling, so only rounding decides the page.
                snapToPage((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                releaseVelocityTracker();
                mDragging = false;
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void snapToPage(int page) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        int dx = page * getWidth() - getScrollX();
        // Already aligned, so there is no animation and the page is settled here instead of in
        // computeScroll.
        if (dx == 0) {
            setCurrent(page);
            return;
        }
        // The duration is twice the distance in ms, capped at 500: a 120px snap takes 240ms, and
        // any snap from 250px up takes 500ms.
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx) * 2, 500));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Schedules another frame so computeScroll runs again until the scroller ends.
            postInvalidate();
        }
        if (mScroller.isFinished()) {
            // The settled page is read back from the final scroll position, so listeners run once,
            // when the animation ends.
            setCurrent((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (mIndicator != null) {
            // The indicator receives every scroll change, including those made while dragging.
            mIndicator.onScrolled(h, v, oldh, oldv);
        }
    }

    /** 停到某页；页码变了才通知 */
    private void setCurrent(int position) {
        // Snapping back to the same page sends no second notice.
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        notifySwitched();
    }

    private void notifySwitched() {
        // Can be null when there are no pages.
        View view = getSelectedView();
        if (mIndicator != null) {
            mIndicator.onSwitched(view, mCurrentPosition);
        }
        if (mViewSwitchListener != null) {
            mViewSwitchListener.onSwitched(view, mCurrentPosition);
        }
    }
}
