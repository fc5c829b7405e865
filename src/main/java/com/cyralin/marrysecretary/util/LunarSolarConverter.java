/*
 * Converts between Gregorian and lunar dates by counting days from the lunar base date, using
 * year, month and leap-month lengths from LunarCalendar. converterDate subtracts whole lunar
 * years, then months, from the day offset, with a leap month placed after its regular month.
 * lunarToSolar adds the same lengths back up. civilFromDays turns the day count into a Gregorian
 * date.
 */
package com.cyralin.marrysecretary.util;

import com.cyralin.marrysecretary.view.Calendar.LunarCalendar;

import java.util.Date;

/**
 * 公历和农历互相换算，用 view.Calendar.LunarCalendar 里1900到2100年的农历年信息表
 * (农历1900年正月初一是公历1900年1月31日)。表的范围之外换算不了，抛 IllegalArgumentException。
 */
public class LunarSolarConverter {

    /** 公历1900年1月31日距1970年1月1日的天数 */
    private static final long LUNAR_BASE_DAYS = LunarCalendar.daysFromCivil(LunarCalendar.MIN_YEAR, 1, 31);

    /**
     * 公历日期。月份和 java.util.Calendar.MONTH 一样从0开始(0为一月)。
     */
    public static class Solar {
        public int solarYear;
        /** 0到11 */
        public int solarMonth;
        public int solarDay;
        /** 调用处带来的同一天，可以为 null */
        public Date date;

        public Solar(int solarYear, int solarMonth, int solarDay, Date date) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
            this.date = date;
        }

        public int getYear() {
            return solarYear;
        }

        /** 0到11，同 Calendar.MONTH */
        public int getMonth() {
            return solarMonth;
        }

        public int getDay() {
            return solarDay;
        }
    }

    /**
     * 农历日期。月份从1开始(1为正月)，isLeap 为 true 表示闰月。
     */
    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isLeap;

        public Lunar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
            this.lunarYear = lunarYear;
            this.lunarMonth = lunarMonth;
            this.lunarDay = lunarDay;
            this.isLeap = isLeap;
        }

        public int getYear() {
            return lunarYear;
        }

        /** 1到12 */
        public int getMonth() {
            return lunarMonth;
        }

        public int getDay() {
            return lunarDay;
        }

        public boolean isLeap() {
            return isLeap;
        }
    }

    /**
     * 公历换农历
     */
    public static Lunar converterDate(Solar solar) {
        // daysFromCivil takes 1-based months, hence solarMonth + 1. The offset is the number of
        // days since the lunar base date.
        long offset = LunarCalendar.daysFromCivil(solar.solarYear, solar.solarMonth + 1, solar.solarDay)
                - LUNAR_BASE_DAYS;
        if (offset < 0) {
            throw new IllegalArgumentException("早于农历1900年正月初一: " + solar.solarYear);
        }
        int year = LunarCalendar.MIN_YEAR;
        // Whole lunar years are removed one at a time. If the offset outlasts MAX_YEAR, the loop
        // leaves year at MAX_YEAR + 1.
        for (; year <= LunarCalendar.MAX_YEAR; year++) {
            int daysOfYear = LunarCalendar.yearDays(year);
            if (offset < daysOfYear) {
                break;
            }
            offset -= daysOfYear;
        }
        if (year > LunarCalendar.MAX_YEAR) {
            throw new IllegalArgumentException("超出农历表的范围: " + solar.solarYear);
        }
        // A leapMonth that matches none of months 1 to 12 means no month is doubled.
        int leapMonth = LunarCalendar.leapMonth(year);
        // 闰月排在同号的正常月之后
        boolean leap = false;
        int month = 1;
        while (month <= 12) {
            // With leapMonth 4, the walk goes 1, 2, 3, 4, leap 4, 5, and so on. Each leap step
            // uses leapDays rather than monthDays.
            int daysOfMonth = leap ? LunarCalendar.leapDays(year) : LunarCalendar.monthDays(year, month);
            if (offset < daysOfMonth) {
                break;
            }
            offset -= daysOfMonth;
            if (!leap && month == leapMonth) {
                leap = true;
            } else {
                leap = false;
                month++;
            }
        }
        // The remaining offset is 0-based, hence +1. An offset of 0 gives the first day of the
        // first month of MIN_YEAR.
        return new Lunar(year, month, (int) offset + 1, leap);
    }

    /**
     * 农历换公历。isLeap 为 true 而那年那月没有闰月时，按正常月算。
     */
    public static Solar lunarToSolar(Lunar lunar) {
        int year = lunar.lunarYear;
        if (year < LunarCalendar.MIN_YEAR || year > LunarCalendar.MAX_YEAR) {
            throw new IllegalArgumentException("超出农历表的范围: " + year);
        }
        long offset = 0;
        // Days of all whole lunar years before the target year are added.
        for (int y = LunarCalendar.MIN_YEAR; y < year; y++) {
            offset += LunarCalendar.yearDays(y);
        }
        int leapMonth = LunarCalendar.leapMonth(year);
        for (int m = 1; m < lunar.lunarMonth; m++) {
            offset += LunarCalendar.monthDays(year, m);
            // The leap month follows the regular month with the same number, so its days count
            // once that month is passed.
            if (m == leapMonth) {
                offset += LunarCalendar.leapDays(year);
            }
        }
        // For a leap month, the regular month of the same number comes first, so its days are
        // added.
        if (lunar.isLeap && lunar.lunarMonth == leapMonth) {
            offset += LunarCalendar.monthDays(year, lunar.lunarMonth);
        }
        // Day 1 adds nothing. No check is made against the month's length.
        offset += lunar.lunarDay - 1;
        return civilFromDays(LUNAR_BASE_DAYS + offset);
    }

    /** 距1970年1月1日的天数换成公历日期(daysFromCivil 的反算) */
    private static Solar civilFromDays(long z) {
        // 719468 moves day 0 from 1970-01-01 to 0000-03-01. Years then start in March, so the leap
        // day falls at the end of a year.
        z += 719468;
        // 146097 is the number of days in 400 Gregorian years, 400 × 365 + 97. The subtraction
        // makes the division round down for negative z.
        long era = (z >= 0 ? z : z - 146096) / 146097;
        long doe = z - era * 146097;
        // This removes the leap days of each 4-, 100- and 400-year cycle, giving the year within
        // the era. It ranges from 0 to 399.
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        // mp counts months from March, 0 to 11, and uses 153 days per five months.
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        // January and February belong to the next civil year. Trace for z = 0: era 4, doe 135080,
        // yoe 369, doy 306, mp 10, which gives 1970-01-01.
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        java.util.Calendar ca = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so date is local midnight of that day.
        ca.clear();
        ca.set(year, month - 1, day);
        return new Solar(year, month - 1, day, ca.getTime());
    }
}
