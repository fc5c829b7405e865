/*
 * onCreate runs showDate once for today, and the calendar listener runs it again on every
 * selection. showDate fills three text rows from the chosen date: the formatted solar date with
 * its weekday, the lunar month and day written in Chinese numerals, and the signed number of days
 * from local midnight today.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.util.LunarSolarConverter;
import com.cyralin.youga.mitaoxiu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 结婚吉日：在日历上选一天，显示它的公历、星期、农历(LunarSolarConverter)和距今的天数，
 * 帮用户挑选婚期。
 */
public class AuspiciousCalendarActivity extends BaseActivity {

    /**
     * Indexed by lunar month minus one, so month 1 gives 正, month 11 gives 冬 and month 12 gives 腊.
     */
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Indexed by day / 10 to get the tens prefix, and used with LUNAR_DAYS_ONE, which is indexed
     * by (day - 1) % 10.
     */
    private static final String[] LUNAR_DAYS_TEN = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DAYS_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    @Bind(R.id.calendar_auspicious)
    CalendarView calendar_auspicious;
    @Bind(R.id.tv_auspicious_solar)
    TextView tv_auspicious_solar;
    @Bind(R.id.tv_auspicious_lunar)
    TextView tv_auspicious_lunar;
    @Bind(R.id.tv_auspicious_days)
    TextView tv_auspicious_days;

    /**
     * EEEE with Locale.CHINA gives the full Chinese weekday name after the date.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_auspicious_calendar);
        // Binding comes after setContentView because the views must exist in the layout before
        // they can be found.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("结婚吉日");
        calendar_auspicious.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView passes a 0-based month, the same convention Calendar.set and
                // showDate use.
                showDate(year, month, dayOfMonth);
            }
        });
        Calendar today = Calendar.getInstance();
        showDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 显示选中那天的信息；month 从0开始
     */
    private void showDate(int year, int month, int day) {
        Calendar selected = Calendar.getInstance();
        // Clearing first sets the time fields to zero, so the selected date is midnight and
        // differences to todayStart are close to whole days.
        selected.clear();
        selected.set(year, month, day);
        tv_auspicious_solar.setText("公历：" + mFormat.format(selected.getTime()));
        try {
            LunarSolarConverter.Lunar lunar = LunarSolarConverter.converterDate(
                    new LunarSolarConverter.Solar(year, month, day, selected.getTime()));
            // A leap month gets the 闰 prefix, and month 1 maps to index 0 of LUNAR_MONTHS.
            tv_auspicious_lunar.setText("农历：" + (lunar.isLeap() ? "闰" : "") + LUNAR_MONTHS[lunar.getMonth() - 1]
                    + "月" + lunarDay(lunar.getDay()));
        } catch (IllegalArgumentException e) {
            // If the conversion throws IllegalArgumentException, the lunar row is blanked instead
            // of showing stale text.
            tv_auspicious_lunar.setText("");
        }
        Calendar today = Calendar.getInstance();
        Calendar todayStart = Calendar.getInstance();
        todayStart.clear();
        todayStart.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // 四舍五入，夏令时的那天不是整24小时
        long days = Math.round((selected.getTimeInMillis() - todayStart.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
        // For example, three days ahead across a daylight-saving change is 71 hours, which is
        // 2.958 days and rounds to 3, so the text reads 距今还有 3 天.
        if (days > 0) {
            tv_auspicious_days.setText("距今还有 " + days + " 天");
        } else if (days == 0) {
            tv_auspicious_days.setText("就是今天");
        } else {
            tv_auspicious_days.setText("已过去 " + (-days) + " 天");
        }
    }

    /** 农历日的写法：初一 ... 初十、十一 ... 二十、廿一 ... 三十 */
    private static String lunarDay(int day) {
        // Without this case, day 10 would give LUNAR_DAYS_TEN[1] + LUNAR_DAYS_ONE[9], which is 十十,
        // and day 20 would give 廿十.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Covers every other day from 1 to 29, for example 5 gives 初五, 15 gives 十五 and 21 gives
        // 廿一.
        return LUNAR_DAYS_TEN[day / 10] + LUNAR_DAYS_ONE[(day - 1) % 10];
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
