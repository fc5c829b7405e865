/*
 * Converts a Gregorian date to a lunar month and day by counting days from lunar new year 1900 and
 * walking the per-year table, first by whole lunar years and then by months, with the leap month
 * right after its normal month. getLunarDate moves months 0 and 13 into the neighbouring year,
 * calls convert, and formats the stored result in Chinese. The result and the year's leap month
 * stay on the instance, so each call overwrites them. The static helpers index the table by y -
 * MIN_YEAR, so a year outside MIN_YEAR..MAX_YEAR throws ArrayIndexOutOfBoundsException.
 */
package com.cyralin.marrysecretary.view.Calendar;

/**
 * 公历转农历：按1900到2100年的农历年信息表推算某个公历日期的农历月日。
 * 表中每年一个数：低4位是闰哪个月(0为无闰月)，第5到16位从高到低依次是1到12月的大小(1为大月30天，
 * 0为小月29天)，第17位是闰月的大小。农历1900年正月初一是公历1900年1月31日。
 */
public class LunarCalendar {

    /**
     * The table holds one entry per lunar year, read at index y - MIN_YEAR.
     */
    private static final long[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090-2099
            0x0d520                                                                                    // 2100
    };

    /** 表的范围，util.LunarSolarConverter 也用它和下面几个换算方法 */
    public static final int MIN_YEAR = 1900;
    /**
     * Derived from the table length: 201 entries give 1900 + 201 - 1 = 2100.
     */
    public static final int MAX_YEAR = MIN_YEAR + LUNAR_INFO.length - 1;

    /**
     * Shared by month names (index month - 1) and day units (index day % 10 - 1).
     */
    private static final String[] CHINESE_NUMBER = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    /**
     * Indexed by day / 10, which is 0 to 3 for days 1 to 30.
     */
    private static final String[] CHINESE_TEN = {"初", "十", "廿", "三"};

    /** 最近一次换算的农历年闰哪个月，0为无闰月 */
    public int leapMonth = 0;

    /** 最近一次换算的结果 */
    private int lunarYear;
    /**
     * These fields are written by convert and read right after by getLunarDate, so one instance
     * must not serve two conversions at once.
     */
    private int lunarMonth;
    private int lunarDay;
    private boolean isLeapMonth;

    /**
     * 公历日期的农历文字。isday 为 false 时给日历格子用：初一显示月份(如"正月"、"闰四月")，其余显示日
     * (如"初二"、"廿三")；isday 为 true 时给出月和日(如"腊月初八")。
     * 月份可以是0或13(相邻年份的十二月、一月)。日期不在表的范围内时返回空字符串。
     */
    public String getLunarDate(int year, int month, int day, boolean isday) {
        // 把月份0或13换算到相邻的年份
        while (month < 1) {
            // For example, year 2024 with month 0 becomes year 2023 with month 12, and month 13
            // becomes month 1 of the next year.
            month += 12;
            year--;
        }
        while (month > 12) {
            month -= 12;
            year++;
        }

        if (!convert(year, month, day)) {
            // A date outside the table also clears the leap month, so stale data from an earlier
            // call is not kept.
            leapMonth = 0;
            return "";
        }
        String monthText = (isLeapMonth ? "闰" : "") + getChinaMonthString(lunarMonth);
        if (isday) {
            return monthText + getChinaDayString(lunarDay);
        }
        // For the grid only the 1st shows the month name, so the start of each lunar month stands
        // out.
        return lunarDay == 1 ? monthText : getChinaDayString(lunarDay);
    }

    /**
     * 换算到农历，结果存进 lunarYear、lunarMonth、lunarDay、isLeapMonth 和 leapMonth
     */
    private boolean convert(int year, int month, int day) {
        // 与农历1900年正月初一(公历1900年1月31日)相差的天数
        long offset = daysFromCivil(year, month, day) - daysFromCivil(MIN_YEAR, 1, 31);
        // A negative offset means a date before 1900-01-31, which the table cannot cover.
        if (offset < 0) {
            return false;
        }
        int y = MIN_YEAR;
        int daysOfYear = 0;
        // Whole lunar years are subtracted until the remainder fits inside year y.
        for (; y <= MAX_YEAR; y++) {
            daysOfYear = yearDays(y);
            if (offset < daysOfYear) {
                break;
            }
            offset -= daysOfYear;
        }
        // Running past MAX_YEAR means the date lies after the last lunar year in the table.
        if (y > MAX_YEAR) {
            return false;
        }
        lunarYear = y;
        // This also updates the public leapMonth field for the converted year.
        leapMonth = leapMonth(y);

        // 按月减去天数，闰月排在同号的正常月之后
        boolean leap = false;
        int mon = 1;
        while (mon <= 12) {
            // While leap is set, the month being measured is the leap copy of mon, with its own
            // length.
            int daysOfMonth = leap ? leapDays(y) : monthDays(y, mon);
            if (offset < daysOfMonth) {
                break;
            }
            offset -= daysOfMonth;
            // For example, with leapMonth 4 the order is 1, 2, 3, 4, leap 4, 5. After normal month
            // 4, mon stays 4 and leap turns on; after the leap month, leap turns off and mon moves
            // to 5.
            if (!leap && mon == leapMonth) {
                leap = true;
            } else {
                leap = false;
                mon++;
            }
        }
        lunarMonth = mon;
        isLeapMonth = leap;
        // The remaining offset counts from 0, so adding 1 gives the day of the month.
        lunarDay = (int) offset + 1;
        return true;
    }

    /** 农历某年的总天数 */
    public static int yearDays(int y) {
        // 348 is 12 months of 29 days. Each set bit from 0x8000 down to 0x10 (12 bits) adds one
        // day, so a year with 7 big months and no leap month has 355 days.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - MIN_YEAR] & i) != 0) {
                sum += 1;
            }
        }
        return sum + leapDays(y);
    }

    /** 农历某年闰月的天数，无闰月为0 */
    public static int leapDays(int y) {
        if (leapMonth(y) != 0) {
            // Bit 0x10000 is read only when the year has a leap month; otherwise the result is 0.
            return (LUNAR_INFO[y - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
        }
        return 0;
    }

    /** 农历某年闰哪个月，无闰月为0 */
    public static int leapMonth(int y) {
        // The low 4 bits give the leap month number, 0 to 12.
        return (int) (LUNAR_INFO[y - MIN_YEAR] & 0xf);
    }

    /** 农历某年某月(非闰月)的天数 */
    public static int monthDays(int y, int m) {
        // m = 1 tests bit 0x8000 and m = 12 tests bit 0x10, the same bits yearDays counts.
        return (LUNAR_INFO[y - MIN_YEAR] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    /** 公历日期距1970年1月1日的天数(不受时区和夏令时影响) */
    public static long daysFromCivil(int y, int m, int d) {
        // January and February count as the end of the previous year, so the leap day falls last
        // in the shifted year.
        y -= m <= 2 ? 1 : 0;
        // Subtracting 399 for negative years makes the division round down, so era is the floor of
        // y / 400.
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        // The day of the year counted from March 1. The 153 / 5 formula gives the total days of
        // the months before m, counted from March.
        long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // For example, 1970-01-01 gives y = 1969, era 4, yoe 369 and doy 306. Then doe = 134685 +
        // 92 - 3 + 306 = 135080, and 4 * 146097 + 135080 - 719468 = 0.
        return era * 146097 + doe - 719468;
    }

    /** 月份的叫法：正月、二月 …… 十月、冬月、腊月 */
    private static String getChinaMonthString(int month) {
        switch (month) {
            case 1:
                return "正月";
            case 11:
                return "冬月";
            case 12:
                return "腊月";
            default:
                // Months 2 to 10 are built from the number table, for example month 5 gives "五月".
                return CHINESE_NUMBER[month - 1] + "月";
        }
    }

    /** 日的叫法：初一 …… 初十、十一 …… 二十、廿一 …… 三十 */
    private static String getChinaDayString(int day) {
        // Days 10, 20 and 30 need their own case because day % 10 - 1 would be index -1.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Day 23 gives CHINESE_TEN[2] "廿" plus CHINESE_NUMBER[2] "三", so "廿三". Day 15 gives "十五",
        // and day 1 gives "初一".
        return CHINESE_TEN[day / 10] + CHINESE_NUMBER[day % 10 - 1];
    }
}
