/*
 * A title bar built from view_action_bar, with a left back area, a centre title, and a right area
 * whose text or image is made visible by its setters. The constructor inflates the layout into
 * this RelativeLayout, looks up the child views once and installs a back action that finishes the
 * hosting Activity. Callers then set the title and the right menu content, and may replace the
 * back action or reach the left and right containers directly to attach listeners.
 */
package com.cyralin.marrysecretary.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 标题栏：左边返回，中间标题，右边文字或图片菜单
 */
public class ActionBarView extends RelativeLayout {

    private final View mLeftMenu;
    private final ImageView mLeftImg;
    private final TextView mTitle;
    private final View mRightMenu;
    private final TextView mRightText;
    private final ImageView mRightImg;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of the bar itself, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this, true);
        setBackgroundResource(R.color.colorPrimary);
        mLeftMenu = findViewById(R.id.action_bar_left);
        mLeftImg = (ImageView) findViewById(R.id.action_bar_left_img);
        mTitle = (TextView) findViewById(R.id.action_bar_title);
        mRightMenu = findViewById(R.id.action_bar_right);
        mRightText = (TextView) findViewById(R.id.action_bar_right_text);
        mRightImg = (ImageView) findViewById(R.id.action_bar_right_img);
        // 默认返回关闭当前界面
        setBackListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is a wrapper around an Activity rather than the Activity itself,
                // the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setBackListener(OnClickListener listener) {
        mLeftMenu.setOnClickListener(listener);
    }

    /**
     * Changes only the icon; the click listener on the left area stays.
     */
    public void setLiefImg(int resId) {
        mLeftImg.setImageResource(resId);
    }

    /**
     * Hides the whole left area, so its click target goes too, not just the icon.
     */
    public void hideLeftImg() {
        mLeftMenu.setVisibility(GONE);
    }

    /**
     * Shows the right text and its container; the right image keeps whatever visibility it had, so
     * both can show together.
     */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
        mRightMenu.setVisibility(VISIBLE);
    }

    public void setRightImg(int resId) {
        mRightImg.setImageResource(resId);
        mRightImg.setVisibility(VISIBLE);
        mRightMenu.setVisibility(VISIBLE);
    }

    public TextView getRightText() {
        return mRightText;
    }

    /**
     * Reads the text currently shown, including any change a caller made through getRightText.
     */
    public String getRightTextString() {
        return mRightText.getText().toString();
    }

    public View getLeftMenu() {
        return mLeftMenu;
    }

    public View getRightMenu() {
        return mRightMenu;
    }
}
