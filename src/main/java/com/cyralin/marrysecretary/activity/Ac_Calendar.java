/*
 * Shows the current photo date and the allowed range from the intent, then limits the CalendarView
 * to that range. The date-change listener records the day the user picks as a yyyy-MM-dd string.
 * Confirm checks that a day was picked and that it differs from the old date, then posts it to
 * UPDATEPHOTODATE. If the server returns code 1, the screen finishes with RESULT_UPDATED.
 * Otherwise it stays open and shows the message.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 在线预定拍照日期：在 mindate~maxdate 之间选一天，提交 OrderManager/updatePhotodate。
 * Intent: date(当前拍照日期), uid, orderid, shopid, mindate, maxdate (日期都是 yyyy-MM-dd)
 * 修改成功后以 RESULT_UPDATED 返回。
 */
public class Ac_Calendar extends BaseActivity {

    /** 预约拍照时间界面收到这个结果码后刷新 */
    public static final int RESULT_UPDATED = 1011;

    @Bind(R.id.tv_current_date)
    TextView mTvCurrentDate;
    @Bind(R.id.tv_range)
    TextView mTvRange;
    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * One format both parses the extras and formats the picked day, so the picked day and mOldDate
     * can be compared as plain strings.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * The "date" extra as passed in. It may be null or empty when no date is set yet.
     */
    private String mOldDate;
    /** 选中的日期，没选时为 null */
    private String mSelectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_calendar);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("预定拍照时间");

        mOldDate = getIntent().getStringExtra("date");
        String minDate = getIntent().getStringExtra("mindate");
        String maxDate = getIntent().getStringExtra("maxdate");
        mTvCurrentDate.setText("当前拍照日期: " + (TextUtils.isEmpty(mOldDate) ? "暂未安排" : mOldDate));
        mTvRange.setText(String.format("可选日期: %s 至 %s", TextUtils.isEmpty(minDate) ? "" : minDate,
                TextUtils.isEmpty(maxDate) ? "" : maxDate));

        // 先放宽最大日期再设最小日期，避免 min 大于旧的 max
        long max = parse(maxDate);
        // parse returns -1 for a missing or invalid date, so a value of 0 or below means that
        // bound is not set.
        long min = parse(minDate);
        if (max > 0) {
            mCalendarView.setMaxDate(max);
        }
        // The minimum is applied only when it does not exceed the maximum. For example, if mindate
        // is later than maxdate, only the maximum is used. With no maximum, the minimum always
        // applies.
        if (min > 0 && (max <= 0 || min <= max)) {
            mCalendarView.setMinDate(min);
        }
        long old = parse(mOldDate);
        // The old date is pre-selected only when it lies within whichever bounds are set. Because
        // this happens before the listener is added, it does not fill mSelectedDate.
        if (old > 0 && (min <= 0 || old >= min) && (max <= 0 || old <= max)) {
            mCalendarView.setDate(old);
        }

        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // clear() resets the time fields, so the formatted result is that day at midnight.
                // month is zero-based here, which is what Calendar.set expects (0 is January).
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                // This is the only place mSelectedDate is set, so the user must tap a day before
                // confirming.
                mSelectedDate = mFormat.format(calendar.getTime());
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedDate == null) {
                    showToast("请选择拍照日期");
                } else if (mSelectedDate.equals(mOldDate)) {
                    showToast("请选择新的拍照日期");
                } else {
                    updatePhotoDate(mSelectedDate);
                }
            }
        });
    }

    /**
     * yyyy-MM-dd 转成毫秒，空或格式不对时返回 -1
     */
    private long parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        try {
            // The result is local midnight of that day in milliseconds, the same form CalendarView
            // uses for its limits and date.
            return mFormat.parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private void updatePhotoDate(String photoDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid());
        params.put("orderid", extra("orderid"));
        params.put("shopid", extra("shopid"));
        params.put("photodate", photoDate);
        showLoadingProgressDialog();
        new GsonRequest(mActivity).function(MarryConstant.UPDATEPHOTODATE, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // Success is the integer code 1. An empty success message is not shown, but the
                // result is still set and the screen still closes.
                if (entity.getCode() == 1) {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                    setResult(RESULT_UPDATED);
                    finish();
                } else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Turns a missing extra into "" so no value in the request map is null.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * 调用方传的 uid 为空时用登录用户的 id
     */
    private String uid() {
        // A uid from the caller takes priority. Only when it is empty does the logged-in user's id
        // apply. With neither, "" is returned.
        String uid = getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            UserCommon userCommon = AppApplication.app.getUserCommon();
            if (userCommon != null && userCommon.getData() != null) {
                uid = userCommon.getData().getId();
            }
        }
        return uid == null ? "" : uid;
    }
}
