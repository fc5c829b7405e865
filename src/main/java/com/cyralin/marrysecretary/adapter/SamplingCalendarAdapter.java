/*
 * Shows one month as 42 day cells and marks each cell as booked, bookable with its remaining
 * quota, full, or unavailable. The constructor turns a month offset from a given date into the
 * shown year and month, then fills dayNumber with day numbers for the tail of the previous month,
 * this month and the head of the next. The first setData supplies the booked date, the allowed
 * range and the click callback. The second supplies per-day quotas and may replace the booked
 * date, and both redraw. Dates are compared as zero-padded "yyyy-MM-dd" strings, so every incoming
 * date is normalized to that form first.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.AllowDayBena;
import com.cyralin.marrysecretary.model.GetselectPhotoBean;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 选样日历：一页固定 42 格（6 周，星期日在第一列），前后补上月和下月的日期。
 * 本月中晚于今天、在可选范围 [startdate, enddate] 内、且晚于已约日期的日子可以点击，
 * 点击后以 "yyyy-MM-dd" 回调；allow_day 中名额为 0 的日子不可点击。
 */
public class SamplingCalendarAdapter extends BaseAdapter {

    private Context context;
    private Resources res;
    private int currentYear;
    private int currentMonth;
    /**
     * 本月 1 号所在的列（星期日为 0）
     */
    private int dayOfWeek;
    private int daysOfMonth;
    private int lastDaysOfMonth;
    /**
     * 42 cells are 6 weeks of 7 days. Each holds a day number, not a date.
     */
    private int[] dayNumber = new int[42];
    /**
     * 今天，yyyy-MM-dd
     */
    private String today;

    /**
     * 已约的选样日期，没有时为 null
     */
    private String bookedDate;
    private String startdate;
    private String enddate;
    private CustomOnClick customOnClick;
    /**
     * Empty until the second setData, so every day counts as having no quota record before that.
     */
    private ArrayList<AllowDayBena> allowDays = new ArrayList<>();
    /**
     * 当前点中的格子，-1 为没有
     */
    private int selectedPosition = -1;

    public SamplingCalendarAdapter(Context context, Resources res, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.context = context;
        this.res = res;
        // 把月份偏移换算成年和 1~12 的月
        int total = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        currentYear = total >= 0 ? total / 12 : (total - 11) / 12;
        currentMonth = total - currentYear * 12 + 1;
        today = format(year_c, month_c, day_c);

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set next matters.
        calendar.clear();
        calendar.set(currentYear, currentMonth - 1, 1);
        daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK is 1 for Sunday, so this yields 0 to 6 with Sunday in column 0.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Stepping back one month from the 1st gives the previous month's length.
        calendar.add(Calendar.MONTH, -1);
        lastDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) {
                // Example: if the 1st falls on a Wednesday (dayOfWeek 3) and the previous month
                // has 30 days, cells 0 to 2 hold 28, 29 and 30.
                dayNumber[i] = lastDaysOfMonth - dayOfWeek + 1 + i;
            } else if (i < dayOfWeek + daysOfMonth) {
                dayNumber[i] = i - dayOfWeek + 1;
            } else {
                // Cells after the month restart at 1 for the next month.
                dayNumber[i] = i - dayOfWeek - daysOfMonth + 1;
            }
        }
    }

    /**
     * 已约日期、可选范围和点击回调（订单和门店由页面自己请求时使用）
     */
    public void setData(String orderid, String shopid, String date, String startdate, String enddate, CustomOnClick onClick) {
        this.bookedDate = normalize(date);
        // "1970-01-01" 表示还没有约过
        if ("1970-01-01".equals(bookedDate)) {
            bookedDate = null;
        }
        this.startdate = normalize(startdate);
        this.enddate = normalize(enddate);
        this.customOnClick = onClick;
        notifyDataSetChanged();
    }

    /**
     * 本月每天的剩余名额和服务器记录的已约日期
     */
    public void setData(GetselectPhotoBean bean) {
        if (bean == null) {
            return;
        }
        // A null allow_day list becomes empty, so countOf returns -1 and those days show as
        // bookable with no number.
        allowDays = bean.getAllow_day() == null ? new ArrayList<AllowDayBena>() : bean.getAllow_day();
        String old = normalize(bean.getOld_selectphotodate());
        // A missing or unparseable server date keeps the booked date from the first setData.
        if (old != null) {
            bookedDate = old;
        }
        notifyDataSetChanged();
    }

    public String getShowYear() {
        return String.valueOf(currentYear);
    }

    public String getShowMonth() {
        return String.valueOf(currentMonth);
    }

    @Override
    public int getCount() {
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sampling_day, parent, false);
        }
        LinearLayout ll_day = (LinearLayout) convertView.findViewById(R.id.ll_sampling_day);
        TextView tv_day = (TextView) convertView.findViewById(R.id.tv_sampling_day);
        TextView tv_state = (TextView) convertView.findViewById(R.id.tv_sampling_state);

        final int day = dayNumber[position];
        tv_day.setText(String.valueOf(day));
        // Text, background and click state are reset on every bind, because a recycled cell may
        // have shown a bookable day before.
        tv_state.setText("");
        ll_day.setBackgroundColor(res.getColor(R.color.transparent));
        ll_day.setOnClickListener(null);
        ll_day.setClickable(false);

        // 非本月的日期只显示灰色数字
        if (position < dayOfWeek || position >= dayOfWeek + daysOfMonth) {
            tv_day.setTextColor(res.getColor(R.color.gray));
            return convertView;
        }

        final String date = format(currentYear, currentMonth, day);
        int textColor = R.color.gray;
        boolean clickable = false;
        // A booked date takes priority over bookability and is never clickable.
        if (date.equals(bookedDate)) {
            ll_day.setBackgroundColor(res.getColor(R.color.te64b50));
            textColor = R.color.white;
            tv_state.setText("已约");
        } else if (selectable(date)) {
            int count = countOf(day);
            // A quota of 0 means the day is full. A count of 3 shows the remaining 3. A count of
            // -1 (no record) is bookable and shows the generic label with no number.
            if (count == 0) {
                tv_state.setText("约满");
            } else {
                clickable = true;
                textColor = R.color.black;
                tv_state.setText(count > 0 ? "余" + count : "可约");
                ll_day.setBackgroundColor(res.getColor(R.color.white));
            }
        }
        // Today's label replaces any other state text. Today is never clickable, because
        // selectable requires a date after today.
        if (date.equals(today)) {
            tv_state.setText("今天");
        }
        // The highlight is drawn only while the cell is clickable, so a selection on a day that
        // became unavailable shows nothing.
        if (clickable && position == selectedPosition) {
            ll_day.setBackgroundColor(res.getColor(R.color.colorPrimary));
            textColor = R.color.white;
        }
        tv_day.setTextColor(res.getColor(textColor));
        tv_state.setTextColor(res.getColor(textColor));

        if (clickable) {
            ll_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the position and redrawing moves the highlight before the callback
                    // receives the "yyyy-MM-dd" date.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (customOnClick != null) {
                        customOnClick.click(v, date);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 晚于今天、在可选范围内（含两端，范围缺省时不限）、并且晚于已约日期
     */
    private boolean selectable(String date) {
        // String comparison works because both sides are zero-padded. For example, "2024-03-05"
        // sorts before "2024-03-10".
        if (date.compareTo(today) <= 0) {
            return false;
        }
        if (startdate != null && date.compareTo(startdate) < 0) {
            return false;
        }
        if (enddate != null && date.compareTo(enddate) > 0) {
            return false;
        }
        // With a booking present, only dates strictly after it can be chosen.
        return bookedDate == null || date.compareTo(bookedDate) > 0;
    }

    /**
     * allow_day 中这一天的剩余名额，没有记录时为 -1
     */
    private int countOf(int day) {
        for (AllowDayBena allowDay : allowDays) {
            try {
                // Day strings are trimmed and parsed, so " 5", "5" and "05" all match day 5. A
                // non-numeric entry is skipped.
                if (allowDay.getDays() != null && Integer.parseInt(allowDay.getDays().trim()) == day) {
                    return allowDay.getCount();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // -1 means no record, which is distinct from a quota of 0.
        return -1;
    }

    private static String format(int year, int month, int day) {
        // Pads month and day to two digits. For example, (2024, 3, 5) gives "2024-03-05".
        return year + "-" + (month > 9 ? "" + month : "0" + month) + "-" + (day > 9 ? "" + day : "0" + day);
    }

    /**
     * 把 "2024-3-5" 或 "2024-03-05-09-30" 之类的日期统一成 "2024-03-05"，无法识别时返回 null
     */
    private static String normalize(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Only the first three dash-separated parts are used, so trailing time parts are dropped.
        String[] parts = date.trim().split("-");
        if (parts.length < 3) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
            // Strict parsing rejects impossible dates. For example, "2024-2-30" returns null.
            sdf.setLenient(false);
            Date d = sdf.parse(parts[0] + "-" + parts[1] + "-" + parts[2]);
            return new SimpleDateFormat("yyyy-MM-dd").format(d);
        } catch (ParseException e) {
            return null;
        }
    }
}
