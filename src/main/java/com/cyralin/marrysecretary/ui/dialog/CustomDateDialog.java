/*
 * Shows a centered date picker dialog, seeded with today's date or a yyyy-MM-dd string, and
 * returns the chosen date to a DateDialogListener as a zero-padded yyyy-MM-dd string. The
 * constructors and setdate store the year, zero-based month and day in fields, then call init.
 * init inflates the layout, loads those fields into the picker and binds the buttons. Confirm
 * formats the picker's date, passes it to the listener and dismisses; cancel only dismisses. A
 * listener must be set, through the constructor or setDateDialogListener, before confirm is
 * tapped, since it is called without a null check.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义日期选择框
 */

public class CustomDateDialog extends Dialog {
    private TextView tvTitile;
    public DatePicker picker;
    private TextView btOk;
    private TextView btCancel;
    //当前年份
    private int year;
    //当前月份
    private int monthOfYear;
    //当前日期
    private int dayOfMonth;

    public CustomDateDialog(Context mContext) {
        super(mContext, R.style.custom_dialog);
        // Calendar.MONTH is zero-based, so monthOfYear holds 0 to 11, the form DatePicker.init
        // expects.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        init();
    }

    public CustomDateDialog(Context mContext, DateDialogListener mDateDialogListener) {
        this(mContext);
        this.mDateDialogListener = mDateDialogListener;
    }

    // 日期格式为 yyyy-MM-dd
    public void setdate(String customdate) {
        // The string is split on '-'. Fewer than three parts, or a part that is not an integer,
        // throws, and fields parsed before the failure keep their new values. The month part is
        // shifted down by one, so 03 is stored as 2.
        year = Integer.parseInt(customdate.split("-")[0]);
        monthOfYear = Integer.parseInt(customdate.split("-")[1]) - 1;
        dayOfMonth = Integer.parseInt(customdate.split("-")[2]);
        // init runs again, inflating the layout anew and rebinding the buttons, so the picker
        // shows the new date.
        init();
    }

    private void init() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        setContentView(R.layout.dialog_date_custom);
        this.tvTitile = (TextView) window.findViewById(R.id.tv_title);
        picker = (DatePicker) window.findViewById(R.id.dp_dialog_date);
        btOk = (TextView) window.findViewById(R.id.tv_confirm);
        btCancel = (TextView) window.findViewById(R.id.tv_cancel);

        // setCalendarViewShown exists from API 11; hiding the calendar leaves only the spinners.
        if (Build.VERSION.SDK_INT >= 11)
            picker.setCalendarViewShown(false);
        //初始化日期
        picker.init(year, monthOfYear, dayOfMonth, null);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus makes a spinner commit a value still being typed before the
                // picker is read.
                picker.clearFocus();
                int month = picker.getMonth();
                int date = picker.getDayOfMonth();
                // The month goes back to one-based, and a month or day below 10 gets a leading
                // zero: month index 8 and day 7 end the string with -09-07.
                String day = picker.getYear() + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + ((date < 10) ? ("0" + date) : date);
                mDateDialogListener.refreshPickerDate(day);
                dismiss();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showDialog(String title, String message) {
        this.tvTitile.setText(title);
        this.show();
    }

    DateDialogListener mDateDialogListener;

    public interface DateDialogListener {
        void refreshPickerDate(String date);
    }

    public void setDateDialogListener(DateDialogListener mDateDialogListener) {
        this.mDateDialogListener = mDateDialogListener;
    }
}
