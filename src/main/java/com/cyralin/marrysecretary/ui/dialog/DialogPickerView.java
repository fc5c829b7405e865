/*
 * Shows a three-row wheel of strings and reports which row was chosen. The constructors store the
 * list, the callback and an optional title, then init inflates the layout, styles the WheelPicker
 * and binds the buttons. Scrolling the wheel records the selected position in index. Confirm
 * passes 0 and that index to the callback's click and dismisses. Cancel, a tap outside or back
 * only closes the dialog.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class DialogPickerView extends BaseDialog {
    WheelPicker wheelView;
    TextView tv_confirm, tv_cancel, tv_title;
    /**
     * Position last selected on the wheel. It stays 0 until the user scrolls, so confirming at
     * once reports the first row, and an empty list still reports 0.
     */
    int index;
    private String title = null;
    ArrayList<String> data;
    Context context;

    public DialogPickerView(Context context, ArrayList<String> data, CustomCommentOnClick customCommentOnClick) {
        super(context);
        this.data = data;
        this.context = context;
        this.customCommentOnClick = customCommentOnClick;
        init();
    }

    public DialogPickerView(Context context, ArrayList<String> data, CustomCommentOnClick customCommentOnClick, String title) {
        super(context);
        this.data = data;
        this.context = context;
        this.customCommentOnClick = customCommentOnClick;
        this.title = title;
        init();
    }

    CustomCommentOnClick customCommentOnClick;

    /**
     * Resets the selection and index to the first row.
     */
    public void setData(ArrayList<String> data) {
        // Replacing the list also moves the wheel to row 0, keeping index in step with what is
        // shown. init must already have run, which both constructors ensure.
        this.data = data;
        wheelView.setData(data);
        wheelView.setSelectedItemPosition(0);
        index = 0;
    }

    private void init() {
        setContentView(R.layout.pickerview);
        //设置触摸对话框以外的地方取消对话框
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        wheelView = (WheelPicker) findViewById(R.id.pv_picker);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // With no title, or an empty one, the layout's own title text is kept.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        wheelView.setData(data);
        wheelView.setVisibleItemCount(3);
        wheelView.setSelectedItemTextColor(context.getResources().getColor(com.youku.player.ui.R.color.black));
        wheelView.setItemTextColor(context.getResources().getColor(R.color.gray));
        wheelView.setItemTextSize((int) context.getResources().getDimension(R.dimen.dim30));
        wheelView.setItemSpace(10);
        wheelView.setIndicator(true);
        wheelView.setCurtain(true);
        wheelView.setAtmospheric(true);
        wheelView.setCurtain(true);
        wheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                index = position;
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always 0 here, and only the position is passed, not the
                // chosen string.
                customCommentOnClick.click(0, index);
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
