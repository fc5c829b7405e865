/*
 * A single-choice dialog whose radio buttons come from R.array.sex_dialog. The constructor adds
 * one RadioButton per array entry and checks the one at index selected. Clicking any button
 * dismisses the dialog and passes the button's index, as a string, to the CustomOnClick. The title
 * text can be changed after construction.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 单选对话框：列出性别选项(R.array.sex_dialog，下标即 sex 的值)，
 * 点中一项后关闭，并把下标以字符串交给 CustomOnClick
 */
public class LiveSelectDialog extends BaseDialog {

    private final TextView tv_title;

    public LiveSelectDialog(Context context, int selected, final CustomOnClick onClick) {
        super(context);
        setContentView(R.layout.dialog_live_select);
        tv_title = (TextView) findViewById(R.id.tv_title);
        RadioGroup rg_select = (RadioGroup) findViewById(R.id.rg_live_select);

        // The array order defines the values, so reordering it changes what each choice reports.
        String[] items = context.getResources().getStringArray(R.array.sex_dialog);
        for (int i = 0; i < items.length; i++) {
            RadioButton button = new RadioButton(context);
            // Each button gets a generated unique id, which RadioGroup needs to track the checked
            // state.
            button.setId(View.generateViewId());
            button.setText(items[i]);
            // A selected value outside the array's range leaves no button checked.
            button.setChecked(i == selected);
            final int position = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs. A null listener just
                    // closes it.
                    dismiss();
                    if (onClick != null) {
                        // For example, clicking the second entry reports "1".
                        onClick.click(v, String.valueOf(position));
                    }
                }
            });
            rg_select.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
}
