/*
 * Displays a loading dialog on a transparent background, with an animated frame image and a
 * message that defaults to a loading string. The animation runs only while the dialog window has
 * focus. showLoadDialog sets the message and shows the dialog, and setMessage changes the text of
 * a dialog that is already open.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

public class LoadDialog extends Dialog {

    private TextView mLoadingTv;
    private ImageView mImageView;
    private final String mLoadingTip;
    private AnimationDrawable mAnimation;

    Context mContext;

    public LoadDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        mLoadingTip = mContext.getResources().getString(com.youga.recyclerview.R.string.loading);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_myloading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mLoadingTv = (TextView) findViewById(R.id.loadingTv);
        mImageView = (ImageView) findViewById(R.id.loadingIv);
        mImageView.setBackgroundResource(R.drawable.load_animators);
        // The background drawable set just above must be an AnimationDrawable, or this cast
        // throws.
        mAnimation = (AnimationDrawable) mImageView.getBackground();
        mLoadingTv.setText(mLoadingTip);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The frames start once the window is displayed and focused, and they stop when focus is
        // lost, such as after dismissal or when another window covers the dialog.
        if (hasFocus) {
            mAnimation.start();
        } else {
            mAnimation.stop();
        }
    }


    public void showLoadDialog(int strId) {
        showLoadDialog(mContext.getString(strId));
    }

    public void showLoadDialog(String msg) {
        if (mLoadingTv != null) {
            mLoadingTv.setText(msg);
        }
        // The context is cast to Activity, so an Activity must have been passed in. Nothing is
        // shown once that activity is finishing, because its window can no longer host a dialog.
        if (!((Activity) mContext).isFinishing()) {
            show();
        }
    }

    public void setMessage(String msg) {
        if (mLoadingTv != null) {
            mLoadingTv.setText(msg);
        }
    }
}
