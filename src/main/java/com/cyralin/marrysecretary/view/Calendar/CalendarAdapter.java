/*
 * Lays out one month as a fixed grid of 42 cells, six weeks of seven days, for a wedding-photo
 * booking picker, and draws each cell. A constructor settles the target year and month and calls
 * getCalendar. getCalendar stores the month's length and start weekday and fills dayNumber with
 * "day.lunar" strings for trailing days of the previous month, the month itself and leading days
 * of the next month. getView reads that shared state to mark today, days inside the
 * mindate–maxdate range, per-day remaining counts, a stopped weekday, the earlier booked date and
 * the chosen cell. A click on a bookable day is passed on through CustomOnClick.
 */
package com.cyralin.marrysecretary.view.Calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.PhotoDateDutyBean;
import com.cyralin.marrysecretary.model.PhotoWarningBean;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarAdapter extends BaseAdapter {

    private static final String TAG = CalendarAdapter.class.getSimpleName();
    private boolean isLeapyear = false;  //是否为闰年
    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;        //具体某一天是星期几
    private int lastDaysOfMonth = 0;  //上一个月的总天数
    private Context context;
    private String[] dayNumber = new String[42];  //一个gridview中的日期存入此数组中
    private SpecialCalendar sc = null;
    private LunarCalendar lc = null;
    /**
     * The format has no zero padding, so a month of 3 and a day of 7 come out as "-3-7". Splitting
     * on "-" still yields three integers.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
    /**
     * Grid index of today's cell. It is set only when the shown month is the system month and
     * stays -1 otherwise.
     */
    private int currentFlag = -1;     //用于标记当天
    private String showYear = "";   //用于在头部显示的年份
    private String showMonth = "";  //用于头部显示的月份
    private String leapMonth = "";  //闰哪一个月
    private String sysDate = "";  //当前年月日
    private int sys_year;
    private int sys_month;
    private int sys_day;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private ArrayList<String> scheduleFull = new ArrayList<>();
    //已预约的婚照日期
    private String oldDate = null;
    LinearLayout ll_day;
    TextView tv_day;
    private String mindate;//最小可婚照日期
    private String maxdate;//最大可婚照日期
    private CustomOnClick customOnClick;
    PhotoDateDutyBean photoDateDutyBean;

    /**
     * Records today's year, month and day. Both other constructors call this first, so these
     * values exist before getCalendar looks for today.
     */
    public CalendarAdapter() {
        Date date = new Date();
        sysDate = sdf.format(date);  //当期日期
        sys_year = Integer.parseInt(sysDate.split("-")[0]);
        sys_month = Integer.parseInt(sysDate.split("-")[1]);
        sys_day = Integer.parseInt(sysDate.split("-")[2]);

    }

    /**
     * Shifts month_c by jumpMonth and wraps the result into a valid year and month.
     */
    public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c, CustomOnClick coc, ArrayList<String> scheduleFull, String mindate, String maxdate, PhotoDateDutyBean photoDateDutyBean) {
        this();
        this.context = context;
        this.customOnClick = coc;
        this.mindate = mindate;
        this.maxdate = maxdate;
        this.photoDateDutyBean = photoDateDutyBean;
        oldDate = TextUtils.isEmpty(photoDateDutyBean.getOld_photodate()) ? "" : photoDateDutyBean.getOld_photodate();
        this.scheduleFull = scheduleFull;
        sc = new SpecialCalendar();
        lc = new LunarCalendar();
        int stepYear = year_c;
        int stepMonth = month_c + jumpMonth;
        if (stepMonth > 0) {
            //往下一个月滑动
            if (stepMonth % 12 == 0) {
                stepYear = year_c + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = year_c + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            //往上一个月滑动
            stepYear = year_c - 1 + stepMonth / 12;
            // Trace: month_c=1, jumpMonth=-1 gives 0, so the year is year_c-1 and the month is
            // 0%12+12=12. jumpMonth=-2 gives -1, so the month is 11.
            stepMonth = stepMonth % 12 + 12;
            if (stepMonth % 12 == 0) {

            }
        }

        currentYear = stepYear;
        currentMonth = stepMonth;
        currentDay = day_c;

        // Runs last because it needs sc, lc and the sys_* fields already set.
        getCalendar(currentYear, currentMonth);
    }

    /**
     * Takes jumpYear and jumpMonth as the absolute year and month, with no wrap-around. The
     * current day is taken from today's date.
     */
    public CalendarAdapter(Context context, int jumpMonth, int jumpYear, String mindate, String maxdate, PhotoDateDutyBean photoDateDutyBean, CustomOnClick coc) {
        this();
        this.context = context;
        this.customOnClick = coc;
        this.mindate = mindate;
        this.maxdate = maxdate;
        this.photoDateDutyBean = photoDateDutyBean;
        oldDate = TextUtils.isEmpty(photoDateDutyBean.getOld_photodate()) ? "" : photoDateDutyBean.getOld_photodate();
        sc = new SpecialCalendar();
        lc = new LunarCalendar();
        currentYear = jumpYear;
        currentMonth = jumpMonth;
        currentDay = sys_day;
        Log.i(TAG, "jumpYear:" + jumpYear + "jumpMonth:" + jumpMonth);
        getCalendar(currentYear, currentMonth);
    }

    @Override
    public int getCount() {
        // Always 42, whatever the month's length.
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sentinel that matches no cell until a day is clicked. Each new adapter starts with no
     * selection.
     */
    private int mSelectedPosition=-99;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Entries look like "day.lunar". The dot is escaped because split takes a regex, and the
        // part before it is the day number.
        final int day = Integer.parseInt(dayNumber[position].split("\\.")[0]);
        //点击事件返回的日期
        if (convertView == null) {
            // Views are recycled, which is why the click listener is cleared before each cell is
            // configured.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.calendar_item, null);
        }
        tv_day = (TextView) convertView.findViewById(R.id.tv_day);
        ll_day = (LinearLayout) convertView.findViewById(R.id.ll_day);
        tv_day.setText(day+"");

        // Only a date that passes check can turn this true. Later branches may turn it back off.
        Boolean clickFlag = false;
        ll_day.setOnClickListener(null);
        // Today's cell skips the whole else branch, so it never gets a listener or the selected
        // look.
        if (currentFlag == position) {// 设置选中当天
            ll_day.setBackgroundResource(R.drawable.currentday);
            tv_day.setTextColor(context.getResources().getColor(R.color.tec744d));
        } else {
            //月、日补足两位
            String cmonth = "";
            String cday = "";
            // Zero-padding gives strings like "2024-03-07", which is the format check and
            // getWeekOfDate rely on.
            if (currentMonth > 9) {
                cmonth += currentMonth;
            } else {
                cmonth = "0" + currentMonth;
            }
            if (day > 9) {
                cday += day;
            } else {
                cday = "0" + day;
            }
            // The month's own days sit at positions dayOfWeek to dayOfWeek+daysOfMonth-1. For
            // example, with dayOfWeek=3 and daysOfMonth=30 they are positions 3 to 32.
            if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) { // 当前月信息显示
                //不可婚照时间段未今天之后的未选日期
                if (currentFlag < position && currentYear == sys_year && currentMonth == sys_month) {
                    ll_day.setBackgroundResource(R.drawable.icon_notappointment);
                    tv_day.setTextColor(context.getResources().getColor(R.color.white));
                }

                if (check(currentYear + "-" + cmonth + "-" + cday)) {
                    ll_day.setBackgroundResource(R.drawable.icon_sure);
                    tv_day.setTextColor(context.getResources().getColor(R.color.white));
                    clickFlag = true;
                    //排除当天，不可婚照的日期
                    String DateStr = currentYear + "-" + cmonth + "-" + cday;
                    // Entries are matched on the two-digit day only. Count 0 makes the day
                    // unbookable, counts 1 to 3 only change the icon and other counts keep
                    // icon_sure. If several entries match, the last one wins.
                    for (final PhotoWarningBean photoWarning : photoDateDutyBean.getAllow_day()
                            ) {
                        if (photoWarning.getDays().equals(day < 10 ? "0" + day : day + "")) {
                            switch (photoWarning.getCount()) {
                                case 0:
                                    ll_day.setBackgroundResource(R.drawable.icon_surplus0);
                                    clickFlag = false;
                                    break;
                                case 1:
                                    ll_day.setBackgroundResource(R.drawable.icon_surplus1);
                                    break;
                                case 2:
                                    ll_day.setBackgroundResource(R.drawable.icon_surplus2);
                                    break;
                                case 3:
                                    ll_day.setBackgroundResource(R.drawable.icon_surplus3);
                                    break;
                            }
                        }
                    }
                    // getWeekOfDate returns 1 for Monday through 7 for Sunday. A day falling on
                    // inventory_weeks is shown as stopped and made unclickable, overriding the
                    // count icons.
                    if (getWeekOfDate(DateStr) == photoDateDutyBean.getInventory_weeks()){
                        clickFlag = false;
                        ll_day.setBackgroundResource(R.drawable.icon_stopsurplus);
                    }
                }
                // The earlier booked date overrides every state set above and can never be
                // clicked.
                if (!TextUtils.isEmpty(photoDateDutyBean.getOld_photodate()) && photoDateDutyBean.getOld_photodate().equals(currentYear + "-" + cmonth + "-" + cday)) {
                    ll_day.setBackgroundResource(R.drawable.icon_red_yi_yue);
                    tv_day.setTextColor(context.getResources().getColor(R.color.white));
                    clickFlag = false;
                }

            } else { // 非本月日期
                // Cells from the next or previous month keep clickFlag false, so they never get a
                // listener.
                ll_day.setBackgroundResource(0);
                tv_day.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The listener was cleared above, so only bookable days get one.
            if (clickFlag)
                ll_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Redrawing the grid moves the selected look from any earlier cell to this
                        // one.
                        mSelectedPosition = position;
                        notifyDataSetChanged();
                        // The date is reported unpadded, for example "…-3-7", unlike the padded
                        // string used by check.
                        customOnClick.click(v, currentYear + "-" + currentMonth + "-" + day);
                    }
                });
            // Selection is applied after every other state, so the selected icon covers whatever
            // background was set above.
            ll_day.setSelected(position == mSelectedPosition);
            if(ll_day.isSelected()) {
                    ll_day.setBackgroundResource(R.drawable.icon_red_keyue);
            }
        }
        return convertView;
    }

    /**
     * Must run before getView, because it sets daysOfMonth, dayOfWeek and dayNumber, which getView
     * reads.
     */
    public void getCalendar(int year, int month) {
        isLeapyear = sc.isLeapYear(year);              //是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);  //某月的总天数
        dayOfWeek = sc.getWeekdayOfMonth(year, month);      //某月第一天为星期几
        lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, month - 1);  //上一个月的总天数

        getweek(year, month);

    }

    //将一个月中的每一天的值添加入数组dayNuber中

    private void getweek(int year, int month) {
        // Counts the next month's days shown after the month ends, starting at 1.
        int j = 1;
        String lunarDay = "";

        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) { // 前一个月
                // First previous-month day shown. For example, with lastDaysOfMonth=31 and
                // dayOfWeek=3, cells 0 to 2 hold 29, 30 and 31.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                lunarDay = lc.getLunarDate(year, month - 1, temp + i, false);
                dayNumber[i] = (temp + i) + "." + lunarDay;
            } else if (i < daysOfMonth + dayOfWeek) { // 本月
                // Day number within the month. For example, with dayOfWeek=3, cell 3 is day 1.
                String day = String.valueOf(i - dayOfWeek + 1);   //得到的日期
                lunarDay = lc.getLunarDate(year, month, i - dayOfWeek + 1, false);
                dayNumber[i] = (i - dayOfWeek + 1) + "." + lunarDay;
                //对于当前月才去标记当前日期
                if (sys_year == year && sys_month == month && sys_day == Integer.parseInt(day)) {
                    //标记当前日期
                    currentFlag = i;
                }
                // Rewritten on every day of the month with the same values, so the header fields
                // reflect the year and month last built.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));
                setLeapMonth(lc.leapMonth == 0 ? "" : String.valueOf(lc.leapMonth));

            } else { // 下一个月
                lunarDay = lc.getLunarDate(year, month + 1, j, false);
                dayNumber[i] = j + "." + lunarDay;
                j++;
            }
        }

        String joinedDays = "";
        for (int i = 0; i < dayNumber.length; i++) {
            joinedDays = joinedDays + dayNumber[i] + ":";
        }
    }

    //点击每一个item时返回item中的日期
    public String getDateByClickItem(int position) {
        // Returns the raw "day.lunar" string, including cells from adjacent months.
        return dayNumber[position];
    }

    public String getShowYear() {
        return showYear;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    /**
     * 判断是否可以婚照(日期在最小与最大可婚照日期之间，含两端)
     */
    public Boolean check(String date) {
       // && binds tighter than ||, so the date passes when it lies strictly between the bounds or
       // equals either one. The string comparison needs both bounds to be non-null and in the same
       // zero-padded "yyyy-MM-dd" form.
       if (maxdate.compareTo(date) > 0 && mindate.compareTo(date) < 0 || mindate.equals(date) || maxdate.equals(date))
            return true;
        else
            return false;
    }

    /**
     * 根据日期计算星期(星期日返回7)
     */
    public static int getWeekOfDate(String date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int[] weekDaysCode = { 0, 1, 2, 3, 4, 5, 6};
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int intWeek = 0;
        try {
            Date DateObj = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateObj);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 to 6.
            intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        // Maps Sunday's 0 to 7, giving 1 for Monday through 7 for Sunday. An unparseable string
        // leaves intWeek at 0 and so also returns 7.
        return weekDaysCode[intWeek] != 0 ? weekDaysCode[intWeek] : 7;
    }


}
