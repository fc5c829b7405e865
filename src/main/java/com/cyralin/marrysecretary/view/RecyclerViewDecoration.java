/*
 * Reserves spacing around each RecyclerView item and paints a divider bar into that spacing,
 * picking the rule from the layout manager's type and orientation. getItemOffsets sets the gap for
 * each child, and onDraw paints bars over it, using the Builder's Paint if one was set and
 * otherwise a Drawable. When neither was given, that Drawable comes from the theme's list divider.
 * All settings live in the Builder, which the decoration keeps and also writes to when it loads
 * the theme drawable. With the footer flag on, the last attached child gets no bar.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView分割线
 * LinearLayoutManager-->linear
 * GridLayoutManager-->grid
 * StaggeredGridLayoutManager-->staggered
 */

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "LinearDecoration";

    private Builder mBuilder;

    private RecyclerViewDecoration(Builder builder) {
        this.mBuilder = builder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() != null) { //LayoutManager不为空
            if (parent.getLayoutManager() instanceof GridLayoutManager || parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Grid or Staggered
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (parent.getLayoutManager() instanceof GridLayoutManager) { //是GridLayoutManager
                    GridLayoutManager gm = (GridLayoutManager) parent.getLayoutManager();
                    int spanCount = gm.getSpanCount(); //获取列数
                    int orientation = gm.getOrientation();
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        // The column is the position modulo spanCount, which matches the grid when
                        // each item takes one span. Left and right are split so every item gives
                        // up the same width and every inner gap is one full divider: with size 12
                        // and 3 columns, column 0 gets 0/8, column 1 gets 4/4 and column 2 gets
                        // 8/0, so the gaps are 8+4 and 4+8.
                        int leftNumber = (adapterPosition % spanCount); //获取左边个数
                        outRect.left = mBuilder.mDividerSize * leftNumber / spanCount;
                        outRect.right = mBuilder.mDividerSize - (leftNumber + 1) * mBuilder.mDividerSize / spanCount;
                        // Only items from the second row on get a top gap, so the first row sits
                        // flush with the top edge.
                        if (adapterPosition >= spanCount) {
                            outRect.top = mBuilder.mDividerSize; //item top
                        }
                    } else {
                        int topNumber = (adapterPosition % spanCount); //获取上面个数
                        // Here the spans are rows, so top and bottom share the divider the same
                        // way left and right do in the vertical case, and every item gets a full
                        // gap to its right.
                        outRect.top = mBuilder.mDividerSize * topNumber / spanCount;
                        outRect.bottom = mBuilder.mDividerSize - (topNumber + 1) * mBuilder.mDividerSize / spanCount;
                        outRect.right = mBuilder.mDividerSize; //item right
                    }
                } else { //StaggeredGridLayoutManager
                    StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) parent.getLayoutManager();
                    int orientation = sgm.getOrientation();
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = lp.getSpanIndex();
                    int spanCount = sgm.getSpanCount(); //获取行数或列数
                }
            } else { //LinearLayoutManager
                LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
                // A vertical list reserves the divider below each item and a horizontal one to its
                // right; drawLinearVertical and drawLinearHorizontal paint exactly into that
                // space.
                if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
                    // vertical
                    outRect.set(0, 0, 0, mBuilder.mDividerSize);
                } else {
                    // horizontal
                    outRect.set(0, 0, mBuilder.mDividerSize, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Runs before any drawing so that, when neither a Paint nor a Drawable was configured, the
        // theme drawable is loaded and mDivider is set for the Drawable branches below.
        getDivider(parent);
        if (parent.getLayoutManager() != null) { //LayoutManager不为空
            if (parent.getLayoutManager() instanceof GridLayoutManager || parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Grid or Staggered
                if (parent.getLayoutManager() instanceof GridLayoutManager) { //是GridLayoutManager
                    GridLayoutManager gm = (GridLayoutManager) parent.getLayoutManager();
                    int orientation = gm.getOrientation();
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        // vertical
                        drawGridVertical(c, parent);
                    } else {
                        // horizontal
                        drawGridHorizontal(c, parent);
                    }
                } else { //StaggeredGridLayoutManager
                    StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) parent.getLayoutManager();
                    int orientation = sgm.getOrientation();
                }
            } else { //LinearLayoutManager
                LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
                if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
                    // vertical
                    drawLinearVertical(c, parent);
                } else {
                    // horizontal
                    drawLinearHorizontal(c, parent);
                }
            }
        }
    }

    private void drawLinearVertical(Canvas canvas, RecyclerView recyclerView) {
        // The bar spans the list's width inside its padding and starts just under the child's
        // bottom margin, filling the gap that getItemOffsets reserved.
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getMeasuredWidth() - recyclerView.getPaddingRight();
        int childSize = recyclerView.getChildCount();
        // The footer flag drops the last attached child, so with 5 children on screen only 4 bars
        // are drawn; with no children the count becomes -1 and the loop does not run.
        childSize = mBuilder.mFooter ? childSize - 1 : childSize;
        for (int i = 0; i < childSize; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mBuilder.mDividerSize;
            // A Paint, set through setDivider(height, color), takes precedence over any Drawable.
            if (mBuilder.mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mBuilder.mPaint);
            } else {
                mBuilder.mDivider.setBounds(left, top, right, bottom);
                mBuilder.mDivider.draw(canvas);
            }
        }
    }

    private void drawLinearHorizontal(Canvas canvas, RecyclerView recyclerView) {
        // Mirrors drawLinearVertical: the bar spans the list's height inside its padding and sits
        // just right of each child's right margin.
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getMeasuredHeight() - recyclerView.getPaddingBottom();
        int childSize = recyclerView.getChildCount();
        childSize = mBuilder.mFooter ? childSize - 1 : childSize;
        for (int i = 0; i < childSize; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mBuilder.mDividerSize;
            if (mBuilder.mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mBuilder.mPaint);
            } else {
                mBuilder.mDivider.setBounds(left, top, right, bottom);
                mBuilder.mDivider.draw(canvas);
            }
        }
    }

    private void getDivider(RecyclerView recyclerView) { //读取Theme
        // Reads the theme only when nothing was configured; mDividerSize is then replaced by the
        // drawable's intrinsic height instead of the default of 2.
        if (mBuilder.mDivider == null && mBuilder.mPaint == null) {
            Context context = recyclerView.getContext();
            final TypedArray typedArray = context.obtainStyledAttributes(Builder.ATTRS);
            this.mBuilder.mDivider = typedArray.getDrawable(0);
            this.mBuilder.mDividerSize = mBuilder.mDivider.getIntrinsicHeight();
            typedArray.recycle();
        }
    }

    public void drawGridVertical(Canvas canvas, RecyclerView recyclerView) {
        // For each child, draws a bar under the child and, in Paint mode, a second bar at its
        // right edge.
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        int childSize = recyclerView.getChildCount(); //设置Footer时最后一个不画
        childSize = mBuilder.mFooter ? childSize - 1 : childSize;
        for (int i = 0; i < childSize; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) child.getLayoutParams();
            //横线
            int leftH = child.getLeft() + layoutParams2.rightMargin - mBuilder.mDividerSize;
            int rightH = child.getRight() + layoutParams2.rightMargin + mBuilder.mDividerSize;
            int topH = child.getBottom() + layoutParams2.bottomMargin;
            int bottomH = topH + mBuilder.mDividerSize;
            if (mBuilder.mPaint != null) {
                canvas.drawRect(leftH, topH, rightH, bottomH, mBuilder.mPaint);

                //竖线
                int leftV = child.getRight() + layoutParams2.rightMargin;
                int rightV = leftV + mBuilder.mDividerSize;
                // The vertical bar likewise extends one divider size above and below the child, so
                // bars in stacked rows join across the row gaps.
                int topV = child.getTop() - layoutParams2.topMargin - mBuilder.mDividerSize;
                int bottomV = child.getBottom() + layoutParams2.bottomMargin + mBuilder.mDividerSize;
                canvas.drawRect(leftV, topV, rightV, bottomV, mBuilder.mPaint);
            } else {
                mBuilder.mDivider.setBounds(leftH, topH, rightH, bottomH);
                mBuilder.mDivider.draw(canvas);

                // TODO: 竖线绘制
            }

        }

    }

    public void drawGridHorizontal(Canvas canvas, RecyclerView recyclerView) {
        // Draws the same two bars as drawGridVertical, with the vertical one first; there is no
        // early return, but with zero children the loop does not run.
        int childSize = recyclerView.getChildCount(); //设置Footer时最后一个不画
        childSize = mBuilder.mFooter ? childSize - 1 : childSize;
        for (int i = 0; i < childSize; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) child.getLayoutParams();
            //竖线
            int leftV = child.getRight() + layoutParams2.rightMargin;
            int rightV = leftV + mBuilder.mDividerSize;
            int topV = child.getTop() - layoutParams2.topMargin - mBuilder.mDividerSize;
            int bottomV = child.getBottom() + layoutParams2.bottomMargin + mBuilder.mDividerSize;
            if (mBuilder.mPaint != null) {
                canvas.drawRect(leftV, topV, rightV, bottomV, mBuilder.mPaint);

                //横线
                int leftH = child.getLeft() + layoutParams2.rightMargin - mBuilder.mDividerSize;
                int rightH = child.getRight() + layoutParams2.rightMargin + mBuilder.mDividerSize;
                int topH = child.getBottom() + layoutParams2.bottomMargin;
                int bottomH = topH + mBuilder.mDividerSize;
                canvas.drawRect(leftH, topH, rightH, bottomH, mBuilder.mPaint);
            } else {
                mBuilder.mDivider.setBounds(leftV, topV, rightV, bottomV);
                mBuilder.mDivider.draw(canvas);

                // TODO: 横线绘制
            }

        }
    }

    public static class Builder {
        private static final int[] ATTRS = new int[]{android.R.attr.listDivider}; //读取系统分割线
        /**
         * This thickness in pixels applies until a setter or the theme drawable replaces it.
         */
        private int mDividerSize = 2; //分割线高度
        private Paint mPaint; //画笔可优先替代drawable
        private Drawable mDivider; //分割线Drawable
        private boolean mFooter; //设置Footer不画分割线

        public Builder setDivider(Context context, int resId) { //设置Drawable分割线
            mDivider = ContextCompat.getDrawable(context, resId);
            // The intrinsic height serves both as the reserved gap and as the bar thickness.
            mDividerSize = mDivider.getIntrinsicHeight();
            return this;
        }

        /**
         * Once set, this Paint wins over any Drawable, even one set later by the other overload;
         * mDividerSize keeps the value from whichever setter ran last.
         */
        public Builder setDivider(int height, int color) { //设置画笔颜色构建分割线
            mDividerSize = height;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
            return this;
        }

        public Builder setFooter(boolean footer) {
            mFooter = footer;
            return this;
        }

        /**
         * Passes this builder itself, so later setter calls on it also change the built
         * decoration.
         */
        public RecyclerViewDecoration build() {
            return new RecyclerViewDecoration(this);
        }

    }

}
