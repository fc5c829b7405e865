package com.cyralin.marrysecretary.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid分割线
 * Leaves a gap of dividerSize between the cells of a grid and fills it with the divider color.
 * Every column gives up the same share of the gaps, so all columns keep the same width. With
 * includeEdge the gaps also run round the outside of the grid; without it the first row has no
 * gap above it and the outer columns none on their outer side.
 */
public class RecyclerViewGridDivider extends RecyclerView.ItemDecoration {

    private final boolean mIncludeEdge;
    private final int mSpanCount;
    private final int mDividerSize;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();

    /**
     * @param includeEdge also put gaps on the outer sides of the grid
     * @param spanCount   columns of the grid; a GridLayoutManager's own count is used when present
     * @param dividerSize gap between cells, in px
     * @param color       color drawn in the gaps (-1 is white)
     */
    public RecyclerViewGridDivider(boolean includeEdge, int spanCount, int dividerSize, int color) {
        mIncludeEdge = includeEdge;
        mSpanCount = spanCount;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = mSpanCount;
        // Without a GridLayoutManager every item is taken as one cell, and mSpanCount must not be
        // 0.
        int spanIndex = position % spanCount;
        int spanSize = 1;
        int row = position / spanCount;
        boolean vertical = true;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rows that span several columns (titles, footers) are placed by the grid's own lookup.
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            // Clamped so end cannot exceed what a full-width item gets.
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            spanIndex = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            // In a horizontal grid, spans run down and rows are columns, so the sides are swapped
            // when setting outRect.
            vertical = grid.getOrientation() == LinearLayoutManager.VERTICAL;
        }
        int start;
        int end;
        int before;
        int after = 0;
        if (mIncludeEdge) {
            // With 3 columns and size 6: column 0 gets 6 and 2, column 1 gets 4 and 4, column 2
            // gets 2 and 6.
            start = mDividerSize - spanIndex * mDividerSize / spanCount;
            // A full-width item in 3 columns with size 6 gets 6 on both sides here, and 0 on both
            // sides without edges.
            end = (spanIndex + spanSize) * mDividerSize / spanCount;
            // Only the first row gets a top gap. Every row has a bottom gap, so rows are one gap
            // apart.
            before = row == 0 ? mDividerSize : 0;
            after = mDividerSize;
        } else {
            // With 3 columns and size 6: column 0 gets 0 and 4, column 1 gets 2 and 2, column 2
            // gets 4 and 0.
            start = spanIndex * mDividerSize / spanCount;
            end = mDividerSize - (spanIndex + spanSize) * mDividerSize / spanCount;
            // Every row but the first gets a top gap, and nothing goes below the last row.
            before = row == 0 ? 0 : mDividerSize;
        }
        if (vertical) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }

    /**
     * Fills the space each child's offsets leave around it, under the children.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Color 0 is fully transparent, so there is nothing to draw. -1 is opaque white and is
        // drawn.
        if (layoutManager == null || mDividerSize <= 0 || mPaint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include offsets and margins, so item margins are painted with the
            // divider color too.
            layoutManager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The bounds do not move with the child's translation, so they are shifted by the same
            // amount.
            int boundsLeft = mBounds.left + Math.round(child.getTranslationX());
            int boundsTop = mBounds.top + Math.round(child.getTranslationY());
            int boundsRight = mBounds.right + Math.round(child.getTranslationX());
            int boundsBottom = mBounds.bottom + Math.round(child.getTranslationY());
            // The top and bottom bands span the full bounds width and the side bands only the
            // child's height, so each corner is painted once.
            if (top > boundsTop) {
                c.drawRect(boundsLeft, boundsTop, boundsRight, top, mPaint);
            }
            if (bottom < boundsBottom) {
                c.drawRect(boundsLeft, bottom, boundsRight, boundsBottom, mPaint);
            }
            if (left > boundsLeft) {
                c.drawRect(boundsLeft, top, left, bottom, mPaint);
            }
            if (right < boundsRight) {
                c.drawRect(right, top, boundsRight, bottom, mPaint);
            }
        }
    }
}
