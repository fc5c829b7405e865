/*
 * A horizontally scrolling strip of text tabs, laid out as TextViews in one horizontal
 * LinearLayout and decorated in onDraw with a bar under each tab and a vertical line between
 * neighbours. Titles, the selected index and the listener are set through chained setters, and
 * then init or notifyDataSetChanged builds the tabs. Both of those read mTabTitles, and with
 * execute set to true they also call the listener, so setTitle and setOnTabSelectedListener must
 * come first. A tap on a different tab moves the selection, notifies the listener, scrolls that
 * tab toward the centre, recolours the text and repaints. The selected index is kept across state
 * save and restore by SavedState.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

public class TabStripLayout extends HorizontalScrollView {

    private static final String TAG = "TabStripLayout";


    /**
     * Receives the tab index and the entry of mTabTitles at that index. It is called from
     * notifyDataSetChanged when execute is true, and when a tab other than the current one is
     * tapped.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index, String titile);
    }

    /**
     * 指示器高度
     */
    private int mIndicatorHeight = 8;
    /**
     * 指示器颜色
     */
    private int mIndicatorColor = 0xFF666666;
    /**
     * 指示器选中颜色
     */
    private int mIndicatorSelectedColor = 0xFFFFFFFF;

    /**
     * 分隔符宽度
     */
    private int mDividerWidth = 1;
    /**
     * 分隔符颜色
     */
    private int mDividerColor = 0xFF666666;

    /**
     * 指示器
     */
    private Paint mIndicatorPaint;
    /**
     * 分隔符
     */
    private Paint mDividerPaint;

    /**
     * Tab文字大小（像素）
     */
    private int mTabTextSize = 15;

    /**
     * Tab文字颜色
     */
    private int mTabTextColor = 0xFF666666;

    /**
     * 选中Tab文字颜色
     */
    private int mTabSelectedTextColor = 0xFFFFFFFF;

    /**
     * The index used both into mTabTitles and into the container's children. It picks the selected
     * text colour and the selected indicator colour. The setter does no range check.
     */
    private int mCurrentPosition;

    private LinearLayout mTabsContainer;

    /**
     * Shared by every tab: WRAP_CONTENT with weight 1. When fill-viewport stretches the container
     * past the tabs' total width, the extra space is split evenly among them.
     */
    private final LinearLayout.LayoutParams mDefaultTabLayoutParams;

    private OnTabSelectedListener mOnTabSelectedListener;

    private String[] mTabTitles;

    /**
     * Mirrors setEnabled; the click handler reads it, so a disabled strip ignores taps and keeps
     * its selection.
     */
    private boolean mEnabled = true;

    public TabStripLayout(Context context) {
        this(context, null);
    }

    public TabStripLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /************************************* 设置相关Api开始 *************************************/

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEnabled = enabled;
    }

    public TabStripLayout setTitle(String[] tabTitles) {
        // Only the reference is stored; nothing is rebuilt until init or notifyDataSetChanged
        // runs.
        mTabTitles = tabTitles;
        return this;
    }

    public TabStripLayout setCurrentPosition(int currentPosition) {
        // Only stored; colours and scroll follow on the next notifyDataSetChanged or tap.
        mCurrentPosition = currentPosition;
        return this;
    }

    public TabStripLayout setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
        return this;
    }

    public void init(boolean execute) {
        notifyDataSetChanged(execute);
    }

    /************************************* 设置相关Api结束 *************************************/

    /************************************* Bind data *************************************/

    public void notifyDataSetChanged(boolean execute) {
        // Clearing first keeps repeated calls from stacking duplicate tabs, and it keeps tab i as
        // child i, which updateTabStyles, onDraw and scrollToChild rely on.
        mTabsContainer.removeAllViews();
        for(int i = 0; i < mTabTitles.length; i++) {
            addTextTab(i, mTabTitles[i]);
        }
        updateTabStyles();
        // With execute false, the tabs are rebuilt and styled but the listener is not called and
        // nothing scrolls.
        if(execute) {
            mOnTabSelectedListener.onTabSelected(mCurrentPosition, mTabTitles[mCurrentPosition]);
            scrollToChild(mCurrentPosition);
        }
    }


    /**
     * 创建并添加tab
     */
    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        // A null entry becomes an empty string, so every title still gets its own tab and the
        // indices stay aligned.
        title = title == null ? "" : title;
        // The title is shown as is, so a '%' in it is displayed literally.
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        addTab(position, tab);
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected tab, or any tab while disabled, does nothing and
                // does not call the listener.
                if(mCurrentPosition != position && mEnabled) {
                    mCurrentPosition = position;
                    mOnTabSelectedListener.onTabSelected(position, mTabTitles[position]);
                    scrollToChild(position);
                    updateTabStyles();
                    // updateTabStyles recolours only the text, so invalidate is needed for onDraw
                    // to repaint the indicator colours.
                    invalidate();
                }
            }
        });
        // The padding is 30 raw pixels per side, while the minimum width is 60dp converted by
        // screen density; at density 2.0 that gives 120 px.
        tab.setPadding(30, 0, 30, 0);
        int recommendWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        tab.setMinimumWidth(recommendWidth);
        // Inserted at its own index, so child order matches title order.
        mTabsContainer.addView(tab, position, mDefaultTabLayoutParams);
    }

    /************************************* Bind data End *************************************/

    public TabStripLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to at least the visible width, so the weighted
        // tabs fill a short strip; setWillNotDraw(false) keeps onDraw running for the indicators
        // and dividers.
        setFillViewport(true);
        setWillNotDraw(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer);

        // 属性按 R.styleable.TabStripLayout 中的下标读取
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabStripLayout);
        // Each field's current value is the fallback when the attribute is absent; dimensions come
        // back already in pixels.
        mTabTextSize = array.getDimensionPixelSize(0, mTabTextSize);
        mTabTextColor = array.getColor(1, mTabTextColor);
        mTabSelectedTextColor = array.getColor(2, mTabSelectedTextColor);

        mIndicatorHeight = array.getDimensionPixelSize(3, mIndicatorHeight);
        mIndicatorColor = array.getColor(4, mIndicatorColor);
        mIndicatorSelectedColor = array.getColor(5, mIndicatorSelectedColor);

        mDividerWidth = array.getDimensionPixelSize(6, mDividerWidth);
        mDividerColor = array.getColor(7, mDividerColor);

        array.recycle();
        mDefaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.FILL);

        mDividerPaint = new Paint();
        mDividerPaint.setAntiAlias(true);
        // The stroke width is set again in onDraw before the dividers are drawn.
        mDividerPaint.setStrokeWidth(mDividerWidth);
    }


    /**
     * 更新tab的属性值比如文字颜色、大小
     */
    private void updateTabStyles() {
        // Loops over the title count; the instanceof check also skips any missing child, because
        // getChildAt returns null past the end. The size unit is PX because mTabTextSize already
        // holds pixels.
        for(int i = 0; i < mTabTitles.length; i++) {
            View v = mTabsContainer.getChildAt(i);
            if(v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                tab.setTextColor(i == mCurrentPosition ? mTabSelectedTextColor: mTabTextColor);
            }
        }
    }

    /**
     * 将选中的子View滑动到中间
     */
    private void scrollToChild(int position) {
        if(mTabTitles == null || mTabTitles.length == 0) {
            return;
        }
        int newScrollX = calculateScrollXForTab(position, 0);
        scrollTo(newScrollX, 0);
    }

    /**
     * The result is tab left + (tab width + next width) × offset / 2 + tab width / 2 − strip width
     * / 2, which puts the tab's centre at the strip's centre. The only caller passes offset 0. For
     * example, left 300, width 120 and strip width 400 give 300 + 60 − 200 = 160.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {

        final View selectedChild = mTabsContainer.getChildAt(position);
        // There is no next tab after the last one, so its width counts as 0.
        final View nextChild = position + 1 < mTabsContainer.getChildCount() ? mTabsContainer.getChildAt(position + 1) : null;

        int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // base scroll amount: places center of tab in center of parent
        int scrollBase = selectedChild.getLeft() + (int)((selectedWidth + nextWidth) * positionOffset * 0.5f) + selectedChild.getWidth() / 2 - getWidth() / 2;
        return scrollBase;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before titles are set.
        if (isInEditMode() || mTabTitles == null || mTabTitles.length == 0) {
            return;
        }

        final int height = getHeight();

        // draw indicator line
        {
            // Each tab gets a filled bar across its full width, covering the bottom
            // mIndicatorHeight pixels of this view; only the selected tab uses the selected
            // colour.
            int i = 0;
            for(; i < mTabTitles.length; i++) {
                View lastTab = mTabsContainer.getChildAt(i);
                float left = lastTab.getLeft();
                float right = lastTab.getRight();

                mIndicatorPaint.setColor(mCurrentPosition == i ? mIndicatorSelectedColor: mIndicatorColor);
                canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
            }
        }

        // draw divider line
        {
            mDividerPaint.setColor(mDividerColor);
            mDividerPaint.setStrokeWidth(mDividerWidth);
            int i = 0;
            // Runs length − 1 times, drawing a line from top to bottom at the right edge of every
            // tab except the last. For 4 tabs that makes 3 dividers.
            for(; i < mTabTitles.length - 1; i++) {
                View tab = mTabsContainer.getChildAt(i);
                float startX = tab.getRight();
                float startY = tab.getTop();
                float endX = startX;
                float endY = tab.getBottom();
                canvas.drawLine(startX, startY, endX, endY, mDividerPaint);

            }
        }
    }

    /**
     * 保存并恢复当前选中的位置
     */

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the object produced by onSaveInstanceState below.
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.mCurrentPosition = savedState.currentPosition;
        // Only the index is restored; text colours follow it on the next updateTabStyles call.
        this.requestLayout();
    }
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = this.mCurrentPosition;
        return savedState;
    }
    /**
     * Writes currentPosition after the superclass state, and the Parcel constructor reads it back
     * in that same order.
     */
    static class SavedState extends View.BaseSavedState {
        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPosition);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
