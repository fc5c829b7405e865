/*
 * Dialog base that passes R.style.dialog to the Dialog constructor, so every subclass gets the
 * same theme.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 对话框基类，统一样式
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
    }
}
