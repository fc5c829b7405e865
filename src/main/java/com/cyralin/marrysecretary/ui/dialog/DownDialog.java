/*
 * A dialog with no layout and no behavior of its own beyond the shared dialog style.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;

/**
 * 新版本下载进度对话框；主界面只创建它，还没有显示过，所以没有布局
 */
public class DownDialog extends BaseDialog {

    public DownDialog(Context context) {
        super(context);
    }
}
