/*
 * Draws a solid divider between items of a linear RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels after each item except the last, and onDraw paints a rectangle of the same
 * size in exactly those gaps for every attached child. Both methods use the same skip rule, so
 * painted areas always match the reserved space.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线：a plain colored gap of a fixed size between the items of a linear list.
 * With LinearLayoutManager.HORIZONTAL the gap is on the right of each item, with VERTICAL below
 * it; the last item gets none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    /**
     * The paint is built once in the constructor and reused for every rectangle.
     */
    private final Paint mPaint;

    /**
     * @param orientation   LinearLayoutManager.HORIZONTAL or LinearLayoutManager.VERTICAL
     * @param dividerHeight size of the gap in pixels
     * @param dividerColor  color the gap is painted in
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any other value fails here, so both methods only ever see the two orientations.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is found through state.getItemCount(), so adding or removing items moves
        // the missing gap to the new last item.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal lists get the gap on the right, vertical lists below the item.
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children attached to the RecyclerView right now are painted.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This uses the same skip rule as getItemOffsets, so no rectangle is painted where no
            // gap was reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The gap starts past the child's right margin. Adding translation makes the
                // divider follow children that are moving in an animation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // The rectangle runs over the parent's height inside its top and bottom padding.
                // For example, child right 300, margin 8 and a 2 px divider fill x 308 to 310.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                // The gap starts past the child's bottom margin, shifted by translation in the
                // same way.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            }
        }
    }
}
