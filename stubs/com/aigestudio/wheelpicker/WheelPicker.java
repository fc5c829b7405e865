/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker.WheelPicker), which no Maven
 * repository serves. A small working replacement with the members the app calls: a view that draws
 * a list of items (their toString()) as a vertical wheel, scrolls and flings by touch, snaps to the
 * nearest item and reports the selected item to an OnItemSelectedListener when the wheel comes to
 * rest on a new item. Tapping an item above or below the middle scrolls to it. Setting the
 * position in code does not call the listener, as in the library. Built in code; it needs no
 * resources.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /**
     * Called when the wheel settles on an item other than the one it was on.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;

    private int visibleItemCount = 7;
    private int selectedItemPosition;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF000000;
    private int itemTextSize;
    private int itemSpace;
    private boolean indicator;
    private boolean curtain;
    private boolean atmospheric;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /** Scroll offset in pixels: item i is in the middle when offset == i * itemHeight. */
    private int offset;
    private float lastTouchY;
    private float downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are not read here, unlike the library, which takes its text size, colours
     * and similar settings from attrs; only the setters change them.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(itemTextSize);
    }

    /**
     * Shows the given list. The list is kept, not copied. A selected position past the new end
     * moves to the last item (or 0 for an empty list).
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        int count = this.data.size();
        if (selectedItemPosition > count - 1) {
            selectedItemPosition = Math.max(0, count - 1);
        }
        scroller.forceFinished(true);
        offset = selectedItemPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to the given item at once, clamped to the list; the listener is not called.
     */
    public void setSelectedItemPosition(int position) {
        int count = data.size();
        position = Math.max(0, Math.min(position, count - 1));
        scroller.forceFinished(true);
        selectedItemPosition = position;
        offset = position * getItemHeight();
        invalidate();
    }

    /**
     * Number of rows shown; an even count is raised to the next odd one so one row sits in the
     * middle.
     */
    public void setVisibleItemCount(int count) {
        if (count < 1) count = 1;
        if (count % 2 == 0) count++;
        visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    /** Text size in pixels. */
    public void setItemTextSize(int size) {
        itemTextSize = size;
        textPaint.setTextSize(size);
        offset = selectedItemPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    /** Space between rows in pixels. */
    public void setItemSpace(int space) {
        itemSpace = space;
        offset = selectedItemPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    /** Draws a line above and below the middle row. */
    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    /** Shades the middle row. */
    public void setCurtain(boolean hasCurtain) {
        curtain = hasCurtain;
        invalidate();
    }

    /** Fades rows the further they are from the middle. */
    public void setAtmospheric(boolean hasAtmospheric) {
        atmospheric = hasAtmospheric;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int getItemHeight() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return Math.max(1, fm.bottom - fm.top + itemSpace);
    }

    private int getMaxOffset() {
        return Math.max(0, data.size() - 1) * getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxTextWidth = 0;
        for (Object item : data) {
            maxTextWidth = Math.max(maxTextWidth, (int) Math.ceil(textPaint.measureText(String.valueOf(item))));
        }
        int width = maxTextWidth + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        int contentTop = getPaddingTop();
        int contentBottom = getHeight() - getPaddingBottom();
        int centerY = (contentTop + contentBottom) / 2;
        int centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        int selectedTop = centerY - itemHeight / 2;
        int selectedBottom = selectedTop + itemHeight;

        if (curtain) {
            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor((selectedItemTextColor & 0x00FFFFFF) | 0x1A000000);
            canvas.drawRect(getPaddingLeft(), selectedTop, getWidth() - getPaddingRight(), selectedBottom, decorPaint);
        }
        if (indicator) {
            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor(selectedItemTextColor);
            float lineHeight = Math.max(1f, getResources().getDisplayMetrics().density);
            canvas.drawRect(getPaddingLeft(), selectedTop, getWidth() - getPaddingRight(), selectedTop + lineHeight, decorPaint);
            canvas.drawRect(getPaddingLeft(), selectedBottom - lineHeight, getWidth() - getPaddingRight(), selectedBottom, decorPaint);
        }
        if (data.isEmpty()) {
            return;
        }

        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int baselineShift = -(fm.ascent + fm.descent) / 2;
        int middle = Math.round((float) offset / itemHeight);
        int half = (contentBottom - contentTop) / itemHeight / 2 + 1;
        float fadeDistance = Math.max(1f, (contentBottom - contentTop) / 2f + itemHeight / 2f);

        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentBottom);
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            int itemCenterY = centerY + i * itemHeight - offset;
            int color = i == middle ? selectedItemTextColor : itemTextColor;
            int alpha = Color.alpha(color);
            if (atmospheric) {
                float ratio = 1f - Math.abs(itemCenterY - centerY) / fadeDistance;
                alpha = (int) (alpha * Math.max(0f, Math.min(1f, ratio)));
            }
            textPaint.setColor((color & 0x00FFFFFF) | (alpha << 24));
            canvas.drawText(String.valueOf(data.get(i)), centerX, itemCenterY + baselineShift, textPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                downY = lastTouchY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset - Math.round(y - lastTouchY));
                    invalidate();
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, getMaxOffset());
                        scroller.setFinalY(snap(scroller.getFinalY()));
                        invalidate();
                    } else {
                        scrollToOffset(snap(offset));
                    }
                } else {
                    // A tap on a row above or below the middle scrolls to it
                    int itemHeight = getItemHeight();
                    int centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    scrollToOffset(snap(clamp(offset + rows * itemHeight)));
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToOffset(snap(offset));
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, getMaxOffset()));
    }

    private int snap(int value) {
        int itemHeight = getItemHeight();
        return clamp(Math.round((float) value / itemHeight) * itemHeight);
    }

    private void scrollToOffset(int target) {
        if (target == offset) {
            settle();
            return;
        }
        scroller.startScroll(0, offset, 0, target - offset, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            invalidate();
        }
        if (scroller.isFinished()) {
            settle();
        }
    }

    /** The wheel came to rest: take the middle item and report it if it changed. */
    private void settle() {
        if (data.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(Math.round((float) offset / getItemHeight()), data.size() - 1));
        offset = position * getItemHeight();
        invalidate();
        if (position != selectedItemPosition) {
            selectedItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
