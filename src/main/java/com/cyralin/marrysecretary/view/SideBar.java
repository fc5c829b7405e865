/*
 * Draws a vertical strip of index letters and maps a touch's Y position to one of them. Each
 * letter gets an equal slice of the height inside the padding. While a finger is down, the strip
 * gets a translucent background and the touched letter is drawn bold and red. The listener fires
 * only when the touched index changes. Lifting or cancelling clears choose and the background.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条。手指按下或滑过某个字母时回调 onTouchingLetterChanged，
 * 字母默认是 A-Z 和 #，setLetters 可换成列表里实际有的字母。
 */
public class SideBar extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** 字母的最大字号(sp)，字母多而高度不够时会变小 */
    private static final float MAX_TEXT_SIZE_SP = 14;

    private String[] letters = DEFAULT_LETTERS;
    /** 正在按着的字母下标，-1 表示没有按着 */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 换一组字母，null 或空数组时用默认的 A-Z 和 #
     */
    public void setLetters(String[] letters) {
        // The caller's array is kept as given, not copied, so later changes to it show at the next
        // redraw.
        this.letters = letters == null || letters.length == 0 ? DEFAULT_LETTERS : letters;
        // An index into the old array could lie past the end of the new one, so the highlight is
        // dropped.
        choose = -1;
        invalidate();
    }

    public String[] getLetters() {
        return letters;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Covers a view that is not yet laid out, or is padded down to nothing, where a slice
        // would be zero or negative.
        if (letters.length == 0 || height <= 0) {
            return;
        }
        // 每个字母占同样的高度，例如高 540px、27 个字母时每个 20px
        float singleHeight = (float) height / letters.length;
        float maxSize = MAX_TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
        // Text is capped at 80% of a slice so neighbouring letters don't touch, e.g. a 20px slice
        // allows at most 16px, and it never exceeds 14sp converted with the screen's scaled
        // density.
        paint.setTextSize(Math.min(maxSize, singleHeight * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? Color.parseColor("#E64B50") : Color.parseColor("#727272"));
            paint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = getPaddingTop() + singleHeight * i + singleHeight / 2;
            // Ascent is negative, so subtracting the average of ascent and descent shifts the
            // baseline until the glyph's vertical middle sits on centerY.
            canvas.drawText(letters[i], width / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (letters.length == 0 || height <= 0) {
            return super.dispatchTouchEvent(event);
        }
        // Y is taken relative to the top padding and scaled to an index. E.g. with 540px and 27
        // letters, Y 105 gives 105 / 540 * 27 = 5.25, so index 5 and the letter F. Touches well
        // outside the strip give an index out of range, which the check below ignores.
        int index = (int) ((event.getY() - getPaddingTop()) / height * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling only resets the highlight; no callback is sent.
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // 只有换到另一个字母时才回调，手指在同一个字母上移动不重复回调
                if (index != choose && index >= 0 && index < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[index]);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Returning true for every event claims the whole gesture, so MOVE and UP keep arriving
        // here even after the finger slides past the letters.
        return true;
    }

    /**
     * 按到的字母变化时的回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
