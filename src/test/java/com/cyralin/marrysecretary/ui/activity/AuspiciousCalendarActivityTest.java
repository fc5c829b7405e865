package com.cyralin.marrysecretary.ui.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CalendarView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The auspicious-day calendar: a picked day's solar and lunar date and its distance from today. */
@RunWith(RobolectricTestRunner.class)
public class AuspiciousCalendarActivityTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void showsTheLunarDateAndDaysOfThePickedDay() throws Exception {
        Activity activity = AppStartTest.tool(4);
        // Before any pick the screen shows today, which reads 就是今天.
        assertEquals("就是今天", text(activity, R.id.tv_auspicious_days));
        CalendarView calendar = (CalendarView) activity.findViewById(R.id.calendar_auspicious);
        Calendar picked = Calendar.getInstance();
        // Ten days from the device clock, so the distance below reads 10 on any run day.
        picked.add(Calendar.DATE, 10);
        // the listener the screen set, as a tap on a day calls it
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // The month argument counts from 0: 1 is February, matching 2月6日.
        listener.onSelectedDayChange(calendar, 2027, 1, 6);
        // 2027-02-06 is the first day of the first lunar month (the spring festival)
        assertEquals("公历：2027年2月6日 星期六", text(activity, R.id.tv_auspicious_solar));
        assertEquals("农历：正月初一", text(activity, R.id.tv_auspicious_lunar));
        listener.onSelectedDayChange(calendar, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DATE));
        assertEquals("距今还有 10 天", text(activity, R.id.tv_auspicious_days));
    }
}
