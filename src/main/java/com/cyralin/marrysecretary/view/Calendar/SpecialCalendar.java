/*
 * Gregorian month helpers for the calendar grid: a leap-year rule, month lengths from a fixed
 * table with February adjusted, and the weekday of a month's first day from java.util.Calendar.
 */
package com.cyralin.marrysecretary.view.Calendar;

import java.util.Calendar;

/**
 * 公历月份的计算：闰年、某月的天数、某月第一天是星期几(用于日历表格的列)
 */
public class SpecialCalendar {

    /** 平年各月天数，二月闰年另算 */
    private static final int[] DAYS_OF_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * 是否为闰年：能被4整除但不能被100整除，或能被400整除
     */
    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 某月的天数。月份超出1到12时按相邻年份换算(0是上一年的十二月，13是下一年的一月)，
     * 这两个月都不是二月，所以闰年标志只对本年的二月起作用。
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        // Java's % keeps the sign, so month 0 gives (-1 + 12) % 12 + 1 = 12, and month 13 gives 12
        // % 12 + 1 = 1.
        int m = ((month - 1) % 12 + 12) % 12 + 1;
        if (m == 2 && isLeapyear) {
            return 29;
        }
        return DAYS_OF_MONTH[m - 1];
    }

    /**
     * 某月第一天是星期几：星期日为0，星期一为1 …… 星期六为6(日历表格从星期日开始)
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() resets every field, so the fields set below alone decide the date.
        cal.clear();
        // lenient 的 Calendar 会把月份0或13换算到相邻的年份
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK is SUNDAY = 1 up to SATURDAY = 7, so subtracting 1 gives 0 for Sunday.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
