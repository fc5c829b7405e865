package com.cyralin.marrysecretary.view.swipe;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides the swipe view of a SwipeViewHolder sideways to uncover the views hidden under it, and
 * keeps at most one row open. A row opens when it is let go past half its hidden size, otherwise
 * it closes again. A touch on another row, or a scroll of the list, closes the open row; with
 * setCloseOnAction(true) a tap inside the open row (on its uncovered button) closes it too.
 */
public class SwipeTouchHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Length in milliseconds of the slide to the open or closed position.
     */
    private static final long SETTLE_DURATION = 200;

    private final SimpleCallback mCallback;
    private RecyclerView mRecyclerView;
    private boolean mCloseOnAction;
    /**
     * Minimum drag in pixels before a move counts as a swipe; it is read from the list's context
     * on attach, so it follows that display's density.
     */
    private int mTouchSlop;

    /**
     * The finger position at the down. Once a swipe starts, mDownX moves to the finger so the row
     * starts moving from there.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The translation of the swipe view at the down, so a drag on a row that is already open goes
     * on from where the row rests.
     */
    private float mStartTranslation;
    /** The row under the finger of the current gesture, null when it is not a SwipeViewHolder. */
    private SwipeViewHolder mTouched;
    /** The row left open, if any. */
    private SwipeViewHolder mOpened;
    /**
     * True from the move that passes the slop until the up or cancel; while true, RecyclerView
     * sends the events to onTouchEvent.
     */
    private boolean mSwiping;
    /** The current gesture only closed the open row and is swallowed. */
    private boolean mSwallow;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only a drag of the list counts; settling after a fling or a programmatic scroll
            // leaves the open row open.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                closeOpened();
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // A recycled row must come back closed.
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                    if (holder instanceof SwipeViewHolder) {
                        View swipeView = ((SwipeViewHolder) holder).getSwipeView();
                        // Stop a running slide first, otherwise it would keep moving the view
                        // after the reset.
                        swipeView.animate().cancel();
                        swipeView.setTranslationX(0);
                        // Forget the row so that no later closeOpened or gesture moves a view now
                        // bound to another position.
                        if (holder == mOpened) {
                            mOpened = null;
                        }
                        if (holder == mTouched) {
                            mTouched = null;
                            // The rest of that gesture is ignored, because onTouchEvent returns
                            // early while mTouched is null.
                            mSwiping = false;
                        }
                    }
                }
            };

    public SwipeTouchHelper(SimpleCallback callback) {
        mCallback = callback;
    }

    /**
     * Starts handling the rows of the list; null detaches from the current one.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again would add every listener twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            // Leave no row open on the list being left.
            closeOpened();
            mRecyclerView.removeOnItemTouchListener(this);
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addOnItemTouchListener(this);
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.addOnChildAttachStateChangeListener(mAttachListener);
        }
    }

    /**
     * Whether a tap inside the open row closes it after the tap has been handled.
     */
    public void setCloseOnAction(boolean closeOnAction) {
        mCloseOnAction = closeOnAction;
    }

    /**
     * Slides the open row back, if there is one.
     */
    public void closeOpened() {
        if (mOpened != null) {
            settle(mOpened, 0);
            // The row counts as closed at once, while its slide back may still be running.
            mOpened = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returns true once a horizontal swipe starts, or when a down only closes another row; in
        // every other case the rows keep their own clicks and the list its scrolling.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                mSwallow = false;
                // A touch on a gap, or on a row that is not a SwipeViewHolder, leaves mTouched
                // null, so no row is swiped.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                mTouched = holder instanceof SwipeViewHolder ? (SwipeViewHolder) holder : null;
                if (mOpened != null && mOpened != mTouched) {
                    // A touch anywhere else only closes the open row.
                    closeOpened();
                    mTouched = null;
                    // The rest of this gesture reaches onTouchEvent, which drops it until the up
                    // or cancel.
                    mSwallow = true;
                    return true;
                }
                if (mTouched != null) {
                    View swipeView = mTouched.getSwipeView();
                    // A row caught in the middle of a slide stops where it is, and the drag starts
                    // from that visible position.
                    swipeView.animate().cancel();
                    mStartTranslation = swipeView.getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mTouched != null && !mSwiping) {
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Needs a mostly horizontal move past the slop that would actually move the
                    // row. Example in LTR with only START allowed and an end view of 200: min is
                    // -200 and max is 0, so a drag of +30 from closed clamps to 0, canMove is
                    // false, and the list keeps the gesture.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                            && canMove(mTouched, mStartTranslation + dx)) {
                        mSwiping = true;
                        // Start from the current finger position, so the row does not jump by
                        // the slop.
                        mDownX = e.getX();
                        if (rv.getParent() != null) {
                            // Stops enclosing parents from taking over the horizontal drag.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // Once this returns true, RecyclerView cancels the touch on its children and sends
                // the following events to onTouchEvent.
                return mSwiping;
            }
            case MotionEvent.ACTION_UP: {
                // The up only arrives here when no swipe started, so this is a tap on the open row
                // itself.
                if (mCloseOnAction && mOpened != null && mOpened == mTouched) {
                    // Let the tap reach the uncovered view first, then close the row.
                    final SwipeViewHolder opened = mOpened;
                    // Posted so the uncovered view handles the tap first. The check inside skips
                    // the close when the row has closed or another row has opened in the meantime.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mOpened == opened) {
                                closeOpened();
                            }
                        }
                    });
                }
                mTouched = null;
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                mTouched = null;
                mSwiping = false;
                return false;
            default:
                // Other actions, such as a second finger, stay intercepted only during a swipe.
                return mSwiping;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Drops the whole gesture whose down only closed another row, so it causes no click and no
        // scroll.
        if (mSwallow) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mSwallow = false;
            }
            return;
        }
        if (!mSwiping || mTouched == null) {
            return;
        }
        View swipeView = mTouched.getSwipeView();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger from the position where the swipe started, clamped to the
                // allowed range.
                swipeView.setTranslationX(clamp(mTouched, mStartTranslation + e.getX() - mDownX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float translation = swipeView.getTranslationX();
                float min = minTranslation(mTouched);
                float max = maxTranslation(mTouched);
                float target = 0;
                // Opens when let go past half the hidden size. Example: an end view of 200 in LTR
                // gives min -200; a release at -120 opens to -200, a release at -80 closes to 0.
                if (translation < 0 && min < 0 && translation < min / 2) {
                    target = min;
                } else if (translation > 0 && max > 0 && translation > max / 2) {
                    target = max;
                }
                settle(mTouched, target);
                if (target != 0) {
                    mOpened = mTouched;
                } else if (mOpened == mTouched) {
                    mOpened = null;
                }
                mTouched = null;
                mSwiping = false;
                break;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void settle(SwipeViewHolder holder, float target) {
        holder.getSwipeView().animate().translationX(target).setDuration(SETTLE_DURATION).start();
    }

    private boolean isRtl() {
        // In RTL the start is on the right, so start and end swap their signs.
        return ViewCompat.getLayoutDirection(mRecyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Size uncovered by a swipe towards the start (the end-side view), 0 when not allowed.
     */
    private float towardsStart(SwipeViewHolder holder) {
        int dirs = mCallback.getSwipeDirs(mRecyclerView, holder);
        return (dirs & ItemTouchHelper.START) != 0 ? holder.getEndHiddenViewSize() : 0;
    }

    /**
     * Size uncovered by a swipe towards the end (the start-side view), 0 when not allowed.
     */
    private float towardsEnd(SwipeViewHolder holder) {
        int dirs = mCallback.getSwipeDirs(mRecyclerView, holder);
        return (dirs & ItemTouchHelper.END) != 0 ? holder.getStartHiddenViewSize() : 0;
    }

    private float minTranslation(SwipeViewHolder holder) {
        // A negative translation moves the view left. In LTR that is towards the start and
        // uncovers the end view; in RTL it uncovers the start view. The value is 0 when that
        // direction is not allowed.
        return -(isRtl() ? towardsEnd(holder) : towardsStart(holder));
    }

    private float maxTranslation(SwipeViewHolder holder) {
        return isRtl() ? towardsStart(holder) : towardsEnd(holder);
    }

    private float clamp(SwipeViewHolder holder, float translation) {
        // Example with min -200 and max 0: 50 gives 0 and -250 gives -200.
        return Math.max(minTranslation(holder), Math.min(maxTranslation(holder), translation));
    }

    private boolean canMove(SwipeViewHolder holder, float translation) {
        // False when the row already rests at the limit that the drag points to.
        return clamp(holder, translation) != holder.getSwipeView().getTranslationX();
    }

    /**
     * Says in which directions a row may be swiped, as ItemTouchHelper.START and/or
     * ItemTouchHelper.END (16 and 32; 48 for both).
     */
    public static class SimpleCallback {

        private final int mSwipeDirs;

        public SimpleCallback(int swipeDirs) {
            // With 0, min and max are 0 for every row, so no row ever swipes.
            mSwipeDirs = swipeDirs;
        }

        /**
         * The same directions for every row; override to decide per row.
         */
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mSwipeDirs;
        }
    }
}
