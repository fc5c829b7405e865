/*
 * Drives five WheelPicker views found in a given layout. The selected year, zero-based month, day,
 * hour and minute are kept in fields that the wheels' selection listeners update.
 * initDateTimePicker must run first: it clamps the start values, fills each wheel with zero-padded
 * labels and wires the listeners. A change of year or month rebuilds the day wheel, so it never
 * offers more days than that month has. getTime and getCalendar read only the fields, so they
 * reflect the last selection the wheels reported.
 */
package com.cyralin.marrysecretary.view.time;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日时分滚轮，放在 dialog_timepicker 布局里。type 为 0 时选日期和时间，其它值只选日期
 * (时、分两个滚轮隐藏)。getTime 给出 "yyyy-MM-dd HH:mm"(只选日期时是 "yyyy-MM-dd")。
 */
public class WheelMain {

    public static final int START_YEAR = 1950;
    public static final int END_YEAR = 2100;

    /** 屏幕高度(像素)，initDateTimePicker 之前设置，用来定字号；为0时用滚轮自带的字号 */
    public int screenheight;

    private final View view;
    private final boolean hasSelectTime;
    private WheelPicker wvYear;
    private WheelPicker wvMonth;
    private WheelPicker wvDay;
    private WheelPicker wvHour;
    private WheelPicker wvMinute;

    private int year;
    /** 0到11 */
    private int month;
    private int day;
    private int hour;
    private int minute;

    public WheelMain(View view, int type) {
        this.view = view;
        this.hasSelectTime = type == 0;
    }

    public View getView() {
        return view;
    }

    /**
     * 设置初始时间，month 从0开始(同 Calendar.MONTH)。超出范围的值会被拉回范围内。
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        // Year and month are clamped before day, because the day's upper bound depends on both.
        // For example, day 31 in month 1 (February) of a non-leap year becomes 28.
        this.year = clamp(year, START_YEAR, END_YEAR);
        this.month = clamp(month, 0, 11);
        this.day = clamp(day, 1, daysOfMonth(this.year, this.month));
        this.hour = clamp(hour, 0, 23);
        this.minute = clamp(minute, 0, 59);

        wvYear = (WheelPicker) view.findViewById(R.id.wheel_year);
        wvMonth = (WheelPicker) view.findViewById(R.id.wheel_month);
        wvDay = (WheelPicker) view.findViewById(R.id.wheel_day);
        wvHour = (WheelPicker) view.findViewById(R.id.wheel_hour);
        wvMinute = (WheelPicker) view.findViewById(R.id.wheel_minute);

        // Wheel positions are offsets into the label lists. A year of START_YEAR + 40 sits at
        // position 40, the zero-based month maps directly, and day 1 is position 0.
        setup(wvYear, numbers(START_YEAR, END_YEAR, "年"), this.year - START_YEAR);
        setup(wvMonth, numbers(1, 12, "月"), this.month);
        setup(wvDay, numbers(1, daysOfMonth(this.year, this.month), "日"), this.day - 1);
        setup(wvHour, numbers(0, 23, "时"), this.hour);
        setup(wvMinute, numbers(0, 59, "分"), this.minute);
        // Hidden time wheels still hold values, which is why getTime and getCalendar test
        // hasSelectTime instead of relying on the wheels.
        wvHour.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
        wvMinute.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);

        wvYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                WheelMain.this.year = START_YEAR + position;
                updateDays();
            }
        });
        wvMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                WheelMain.this.month = position;
                updateDays();
            }
        });
        wvDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                WheelMain.this.day = position + 1;
            }
        });
        wvHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                WheelMain.this.hour = position;
            }
        });
        wvMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                WheelMain.this.minute = position;
            }
        });
    }

    /**
     * 选中的时间，"yyyy-MM-dd HH:mm"，只选日期时 "yyyy-MM-dd"
     */
    public String getTime() {
        if (hasSelectTime) {
            return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
        }
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * 选中的时间(本地时区，秒为0)
     */
    public Calendar getCalendar() {
        Calendar ca = Calendar.getInstance();
        ca.clear();
        // clear resets every field, including milliseconds, that would otherwise keep the current
        // time's value. Together with the explicit zero second, the result is a whole minute.
        ca.set(year, month, day, hasSelectTime ? hour : 0, hasSelectTime ? minute : 0, 0);
        return ca;
    }

    /** 年或月变了：日滚轮换成那个月的天数，选中的日超出时取最后一天 */
    private void updateDays() {
        int max = daysOfMonth(year, month);
        // The day shrinks before the list is rebuilt, so the selection stays in range. For
        // example, 31 with February of a leap year becomes 29, at position 28.
        day = Math.min(day, max);
        wvDay.setData(numbers(1, max, "日"));
        wvDay.setSelectedItemPosition(day - 1);
    }

    /**
     * Text size changes only when a screen height was supplied. The selected position is set after
     * the data, so it refers to the new list.
     */
    private void setup(WheelPicker wheel, List<String> data, int position) {
        if (screenheight > 0) {
            // 与屏幕高度成比例，1920 高的屏幕约 46 像素
            wheel.setItemTextSize(screenheight / 42);
        }
        wheel.setVisibleItemCount(5);
        wheel.setData(data);
        wheel.setSelectedItemPosition(position);
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Numbers below ten get a leading zero, so 5 with unit 月 becomes 05月, while 12 stays
            // 12月.
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    private static int daysOfMonth(int year, int month) {
        Calendar ca = Calendar.getInstance();
        ca.clear();
        ca.set(year, month, 1);
        // getActualMaximum accounts for leap years because the calendar is set to day 1 of that
        // year and month. Month uses the same zero base as the month field.
        return ca.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int clamp(int value, int min, int max) {
        // Both bounds are inclusive: clamp(0, 1, 31) gives 1, and clamp(40, 1, 31) gives 31.
        return Math.max(min, Math.min(value, max));
    }
}
