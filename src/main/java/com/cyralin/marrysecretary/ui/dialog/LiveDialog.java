/*
 * A two-button prompt built on BaseDialog. The constructor inflates dialog_live, keeps its four
 * text views, and wires cancel to dismiss. The setters only change text. The confirm view has no
 * listener here: callers attach one through getConfirm and decide themselves whether to dismiss.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 提示对话框：标题、内容、取消和确定，取消默认关闭对话框
 */
public class LiveDialog extends BaseDialog {

    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_cancel;
    private final TextView tv_confirm;

    public LiveDialog(Context context) {
        super(context);
        // The content must be set first, otherwise the findViewById calls below return null.
        setContentView(R.layout.dialog_live);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // Cancel dismisses by default. A caller can replace this listener through getCancel, and
        // then it must dismiss the dialog itself.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setConfirmText(String text) {
        tv_confirm.setText(text);
    }

    public void setCancelText(String text) {
        tv_cancel.setText(text);
    }

    /**
     * Returned as a View, so callers can set a click listener but not change the text through it.
     */
    public View getConfirm() {
        return tv_confirm;
    }

    public View getCancel() {
        return tv_cancel;
    }
}
