/*
 * Builds one TextView tab per title inside a horizontal LinearLayout and keeps the tabs in step
 * with a ViewPager through a page-change listener. Scroll callbacks store mCurrentPosition and
 * mCurrentOffset. onDraw uses them to slide the underline between tabs, and scrollToChild uses
 * them to keep the current tab centred. Page selection recolours the tabs, and a tap on a tab sets
 * the pager's page. Nothing is built until initTab is called.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 与ViewPager联动的横向标签栏：每个标题一个标签，选中的标签文字变色，
 * 下方的指示条随页面滑动；点击标签切换到对应页面。标签少时平分宽度，多时可横向滚动。
 */
public class SlideTabView extends HorizontalScrollView {

    /** 选中的文字和指示条颜色 */
    private static final int SELECTED_COLOR = 0xFFE9546B;
    private static final int NORMAL_COLOR = 0xFF666666;

    /**
     * The scroll view's only child. Its children are the tabs in title order, so child index
     * equals page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint;
    /** 指示条高度（像素） */
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private final int mTabMinWidth;

    /**
     * Null until initTab runs; tab clicks and the idle callback check it before use.
     */
    private ViewPager mViewPager;
    /**
     * The page at the left of the pager's scroll. mCurrentOffset is the fraction, from 0 up to
     * below 1, scrolled toward the next page; together they place the underline.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    public SlideTabView(Context context) {
        this(context, null);
    }

    public SlideTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to full width when the tabs are narrower, so their
        // weights can share the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // 需要自己画指示条
        setWillNotDraw(false);

        mIndicatorHeight = dp(2);
        mTabPadding = dp(12);
        mTabMinWidth = dp(60);

        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(SELECTED_COLOR);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 用标题建立标签并与 viewPager 绑定；标题 i 对应第 i 页
     */
    public void initTab(List<String> titles, ViewPager viewPager) {
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            addTab(i, titles.get(i));
        }
        // Starts from the pager's current page, so a pager that is already past page 0 shows the
        // right tab and underline at once.
        mCurrentPosition = viewPager.getCurrentItem();
        mCurrentOffset = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When dragging back toward the previous page, position is that previous page and
                // the offset falls from near 1, so one formula covers both directions.
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling stops, the state snaps to the settled page with a zero offset, so
                // a last fractional callback cannot leave the underline between two tabs.
                if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
                    mCurrentPosition = mViewPager.getCurrentItem();
                    mCurrentOffset = 0;
                    scrollToChild(mCurrentPosition, 0);
                    invalidate();
                }
            }
        });
        // onPageSelected only fires on a change, so the starting page is coloured here.
        updateTabStyles(mCurrentPosition);
        invalidate();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        // A null title becomes an empty tab rather than failing in setText.
        tab.setText(title == null ? "" : title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setMinimumWidth(mTabMinWidth);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    // position is captured per tab, so tab i always selects page i.
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        // 权重 1：标签少时平分整行
        mTabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            // Only TextViews are recoloured, so any other child is left as it is.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    /**
     * 让当前标签尽量处在可见区域的中间
     */
    private void scrollToChild(int position, float offset) {
        View child = mTabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        // The offset moves the target part of the way by this tab's width, e.g. a tab at left 300
        // with width 120 at offset 0.5 gives 360.
        int left = child.getLeft() + (int) (offset * child.getWidth());
        // Centring subtracts half the free width: in a 480px bar, 360 - (480 - 120) / 2 = 180.
        // HorizontalScrollView clamps values below 0 or past the end of the content.
        scrollTo(left - (getWidth() - child.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mCurrentPosition can point past the tabs, for example before initTab or with fewer
        // titles than pages; a null child then draws nothing.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // 滑动途中指示条在当前标签和下一个标签之间插值
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mCurrentOffset > 0f) {
            // Linear interpolation: a current tab spanning 0-100, a next tab spanning 100-220 and
            // offset 0.25 give left 25 and right 130.
            left = left + mCurrentOffset * (next.getLeft() - left);
            right = right + mCurrentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The bar fills the bottom mIndicatorHeight pixels. The canvas in onDraw is translated by
        // the scroll, so the bar moves with the tabs.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
