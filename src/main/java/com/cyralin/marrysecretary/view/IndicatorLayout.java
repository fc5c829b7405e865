/*
 * A row of dots drawn on a plain View marks the current page of a ViewPager, with the selected dot
 * larger and in its own colour. Radii, gap and colours come from XML attributes or pixel defaults.
 * setupWithViewPager takes the dot count from the adapter and registers a listener that pushes
 * each selected page into setSelectedPosition, which triggers a redraw. onMeasure and
 * drawIndicator share one width formula, so a wrap_content view fits the row exactly and an
 * exact-size view centres it.
 */
package com.cyralin.marrysecretary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.cyralin.youga.mitaoxiu.R;

public class IndicatorLayout extends View {
    private static final String TAG = "IndicatorLayout";
    private int mCount = 2;//初始默认为2个
    private Paint mPaint = new Paint();
    private ViewPager mViewPager;
    private IndicatorLayoutOnPageChangeListener mPageChangeListener;
    private int mNormalRadius;
    private int mSelectedRadius;
    private int mPaddingMiddle;
    private int mNormalColor;
    private int mSelectedColor;
    private int mSelectedPosition;

    public IndicatorLayout(Context context) {
        super(context);
        init(context,null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index within the IndicatorLayout styleable. The defaults are raw
        // pixel counts: normal radius 8, selected radius 12 and gap 10, with gray and dark gray as
        // the colours.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        mNormalRadius = t.getDimensionPixelSize(1, 8);
        mSelectedRadius = t.getDimensionPixelSize(2, 12);
        mPaddingMiddle = t.getDimensionPixelSize(3, 10);
        mNormalColor = t.getColor(4, Color.GRAY);
        mSelectedColor = t.getColor(0, Color.DKGRAY);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Content width is count-1 normal dots plus count-1 gaps plus one selected dot. With
            // the defaults and 2 pages that is 8*2 + 10 + 2*12 = 50 px, and the height is the
            // selected diameter, 24 px. AT_MOST and UNSPECIFIED both use this size, without
            // clamping to the AT_MOST bound.
            width = mNormalRadius * 2 * (mCount - 1) + mPaddingMiddle * (mCount - 1) + 2 * mSelectedRadius;
        } else {
            width = mNormalRadius * 2 * (mCount - 1) + mPaddingMiddle * (mCount - 1) + 2 * mSelectedRadius;
        }
        int height = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = 2 * mSelectedRadius;
        } else {
            height = 2 * mSelectedRadius;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mCount; i++) {
            drawIndicator(canvas, i);
        }
    }

    void drawIndicator(Canvas canvas, int i) {
        int height = getMeasuredHeight();
        int bWidth = mNormalRadius * 2 * (mCount - 1) + mPaddingMiddle * (mCount - 1) + 2 * mSelectedRadius;//总宽度
        int width = getMeasuredWidth();
        // Centres the row horizontally. If the exact width is smaller than the content, start is
        // negative and the row overflows both edges.
        int start = (width - bWidth) / 2;
        mPaint.setAntiAlias(true);
        int startX = start;
        int cx = startX;
        // Dots before the selected one are normal-sized, and every dot after it is shifted by one
        // selected diameter in place of a normal one. Example with defaults, start 0 and page 1
        // selected: dot 0 is at 8 and dot 1 at 16 + 10 + 12 = 38. With page 0 selected, dot 0 is
        // at 12 and dot 1 at 24 + 10 + 8 = 42.
        if (i == 0) {
            if (mSelectedPosition == 0) {
                cx = startX + mSelectedRadius;
            } else {
                cx = startX + mNormalRadius;
            }
        } else {
            if (i < mSelectedPosition) {
                cx = startX + mNormalRadius * 2 * i + mPaddingMiddle * i + mNormalRadius;
            } else if (i == mSelectedPosition) {
                cx = startX + mNormalRadius * 2 * i + mPaddingMiddle * i + mSelectedRadius;
            } else {
                cx = startX + mNormalRadius * 2 * (i - 1) + mSelectedRadius * 2 + mPaddingMiddle * i + mNormalRadius;
            }
        }
        // Every dot is vertically centred at half the measured height.
        if (mSelectedPosition == i) {
            mPaint.setColor(mSelectedColor);
            canvas.drawCircle(cx, height / 2, mSelectedRadius, mPaint);//画实心圆心
        } else {
            mPaint.setColor(mNormalColor);
            canvas.drawCircle(cx, height / 2, mNormalRadius, mPaint);
        }
    }

    /**
     * Removes the listener from any previous pager before adding it to the new one, and reuses a
     * single listener instance. Passing null only forgets the pager. The pager must already have
     * an adapter, and the dot count is copied from it here, so a later change in page count only
     * shows after another call.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) {
                throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
            }
            mViewPager = viewPager;
            if (mPageChangeListener == null) {
                mPageChangeListener = new IndicatorLayoutOnPageChangeListener(this);
            }
            viewPager.addOnPageChangeListener(mPageChangeListener);
            mCount = adapter.getCount();
            // A wrap_content width depends on the count, so the view is measured again.
            requestLayout();
            invalidate();
        } else {
            mViewPager = null;
        }
    }

    /**
     * A value outside 0..count-1 matches no dot, so every dot is then drawn in the normal colour
     * and size.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        invalidate();
    }

    /**
     * Only onPageSelected is handled, so the indicator jumps to a page once the pager selects it,
     * without following scroll progress.
     */
    public static class IndicatorLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        IndicatorLayout mIndicatorLayout;

        public IndicatorLayoutOnPageChangeListener(IndicatorLayout indicatorLayout) {
            mIndicatorLayout = indicatorLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mIndicatorLayout.setSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
