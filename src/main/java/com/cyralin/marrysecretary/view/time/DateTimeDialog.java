/*
 * Builds an AlertDialog around the dialog_timepicker layout and a WheelMain in date-and-time mode.
 * The wheels start at the given Date, or at the current time when it is null. The confirm button
 * reads the wheels through WheelMain.getCalendar and passes the resulting Date to the listener;
 * cancel only closes the dialog. The dialog is created once in the constructor and reused by every
 * hideOrShow call.
 */
package com.cyralin.marrysecretary.view.time;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 选日期和时间的对话框：滚轮从传入的时间开始，点确定时把选中的时间交给 MyOnDateSetListener。
 * hideOrShow 在显示时关闭，关闭时显示。
 */
public class DateTimeDialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private final AlertDialog mDialog;
    private final WheelMain mWheelMain;

    public DateTimeDialog(Context context, Date date, final MyOnDateSetListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timepicker, null);
        // Type 0 keeps the hour and minute wheels visible, so getCalendar returns the picked time
        // rather than midnight.
        mWheelMain = new WheelMain(view, 0);
        if (context instanceof Activity) {
            // The height must be set before initDateTimePicker, because setup reads it there to
            // size the text. A context that is not an Activity leaves it at 0, and the wheels keep
            // their own text size.
            mWheelMain.screenheight = new ScreenInfo((Activity) context).getHeight();
        }
        Calendar ca = Calendar.getInstance();
        if (date != null) {
            ca.setTime(date);
        }
        mWheelMain.initDateTimePicker(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH), ca.get(Calendar.HOUR_OF_DAY), ca.get(Calendar.MINUTE));
        mDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(mWheelMain.getCalendar().getTime());
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .create();
    }

    public void hideOrShow() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }
}
