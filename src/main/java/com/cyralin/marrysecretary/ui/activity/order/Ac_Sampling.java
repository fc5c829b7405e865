/*
 * Lets the user book a photo selection date on a month calendar. The calendar is a GridView backed
 * by SamplingCalendarAdapter and held in a ViewFlipper. The arrows or a horizontal fling build a
 * fresh grid and adapter for the new month offset, animate it in and drop the old grid. Each month
 * change requests that month's availability, which is handed to whichever adapter calV holds when
 * the response arrives. Tapping a day asks the server for that day's options and shows them in a
 * dialog. Confirming one posts the update, broadcasts, sets RESULT_OK and finishes.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.SamplingCalendarAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.GetselectPhotoBean;
import com.cyralin.marrysecretary.model.PhotoInfoBean;
import com.cyralin.marrysecretary.model.SelectPhotoDatetim;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.ui.dialog.SelectPhotoDateDialog;
import com.cyralin.youga.mitaoxiu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 选片预约页面
 */
public class Ac_Sampling extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.currentMonth)
    TextView currentMonth;
    @Bind(R.id.prevMonth)
    ImageView prevMonth;
    @Bind(R.id.nextMonth)
    ImageView nextMonth;
    @Bind(R.id.flipper)
    ViewFlipper flipper;
    @Bind(R.id.tv_explain)
    TextView tv_explain;

    /**
     * Dialog for the day tapped last. It is created anew on each successful day lookup and
     * dismissed by ConfirmOnclick.
     */
    SelectPhotoDateDialog selectPhotoDateDialog;
    /**
     * Availability data for the shown month, replaced on each non-null response from
     * getselectphoto.
     */
    private GetselectPhotoBean getselectPhotoBean;
    private GestureDetector gestureDetector = null;
    /**
     * Adapter for the month on screen. A month change replaces it, and the request callbacks read
     * this field only when they run.
     */
    private SamplingCalendarAdapter calV = null;
    /**
     * Always the grid built by the latest addGridView call, which the caller then fills and adds
     * to the flipper.
     */
    private GridView gridView = null;
    private int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0;  // 默认为0（即当前年）
    /**
     * year_c, month_c and day_c hold today's date, as set by the constructor.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";
    private int gvFlag = 0;// 每次添加gridview到viewflipper中时给的标记
    private String orderid;
    private String shopid;
    private Intent intent;
    private String date;
    private String enddate;
    private String startdate;
    /**
     * Day sent to getdaySelectState, stored only once the server returns code 1, and later passed
     * to updatedate as the selection date.
     */
    private String selectdate = null;
    LiveDialog liveDialog;

    // 日历点击
    CustomOnClick onclick = new CustomOnClick() {
        @Override
        public void click(View v, String date) {
            getdaySelectState(date);
        }
    };

    // 选片日期选择点击
    CustomOnClick ConfirmOnclick = new CustomOnClick() {
        @Override
        public void click(View v, String date) {
            if (date != null) {
                selectPhotoDateDialog.dismiss();
                updatedate(selectdate, date);
            } else {
                selectPhotoDateDialog.dismiss();
            }
        }
    };

    public Ac_Sampling() {
        Date date = new Date();
        // "yyyy-M-d" gives unpadded month and day, for example "7" rather than "07". Splitting on
        // "-" then yields year, month 1 to 12 and day, which parseInt reads either way.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); // 当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sampling);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.yuyue_xuanpiantime));
        ButterKnife.bind(this);
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        date = intent.getStringExtra("date");
        startdate = intent.getStringExtra("startdate");
        enddate = intent.getStringExtra("enddate");

        setListener();
        gestureDetector = new GestureDetector(this, new MyGestureListener());
        // The flipper starts empty, so the first grid is its only child, at index 0.
        flipper.removeAllViews();
        calV = new SamplingCalendarAdapter(this, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        // addGridView creates gridView, so it has to run before setAdapter.
        addGridView();
        gridView.setAdapter(calV);
        calV.setData(orderid, shopid, date, startdate, enddate, onclick);
        flipper.addView(gridView, 0);
        // The title reads the shown year and month from calV, so it is set after the adapter
        // exists.
        addTextToTopTextView(currentMonth);
        // The first month's availability and the explanation text are fetched only after the view
        // state is ready.
        getselectphoto();
        getPhotoInfo();
    }

    /**
     * 移动到下一个月
     */
    private void enterNextMonth(int gvFlag) {
        addGridView(); // 添加一个gridView
        jumpMonth++; // 下一个月

        // The request builds its month from jumpMonth, so it has to follow the increment.
        getselectphoto();

        calV = new SamplingCalendarAdapter(this, this.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);
        calV.setData(orderid, shopid, date, startdate, enddate, onclick);
        addTextToTopTextView(currentMonth); // 移动到下一月后，将当月显示在头标题中
        // Only the parameter copy is incremented, so while the field is 0 the new grid always goes
        // in at index 1, behind the displayed one.
        gvFlag++;
        flipper.addView(gridView, gvFlag);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        // showNext moves to index 1. Removing index 0 then leaves the new grid as the only child,
        // so the flipper never holds more than two grids.
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * 移动到上一个月
     */
    private void enterPrevMonth(int gvFlag) {
        addGridView(); // 添加一个gridView
        jumpMonth--; // 上一个月

        getselectphoto();

        calV = new SamplingCalendarAdapter(this, this.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);
        calV.setData(orderid, shopid, date, startdate, enddate, onclick);
        addTextToTopTextView(currentMonth); // 移动到上一月后，将当月显示在头标题中
        gvFlag++;
        flipper.addView(gridView, gvFlag);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        // With two children and index 0 displayed, showPrevious wraps to the last child, which is
        // the new grid at index 1. The old grid at index 0 is then removed.
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * 添加头部的年份和月份
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        // The result is year, "年", month, "月" and a tab. It must be called after calV is replaced,
        // or the title shows the old month.
        textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
    }

    private void addGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int Width = display.getWidth();
        int Height = display.getHeight();

        gridView = new GridView(this);
        // Seven columns, one for each day of the week.
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);
        if (Width == 720 && Height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        //去掉gridView中原有的selector
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        // Returning the detector's result lets any touch it does not claim go on to the grid's own
        // handling, such as item taps.
        gridView.setOnTouchListener(new GridView.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // 当手指滑动的时候，就不相应GridView的OnTouch方法，而是有手势识别器中的onTouchEvent(even)去处理
                return gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setLayoutParams(params);
    }

    private void setListener() {
        prevMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prevMonth:
                enterPrevMonth(gvFlag);
                break;
            case R.id.nextMonth:
                enterNextMonth(gvFlag);
                break;
            default:
                break;
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The threshold is in pixels. A fling from x 400 to x 250 differs by 150, more than
            // 120, and so moves to the next month. Flings under 120 either way return false and
            // change nothing.
            if (e1.getX() - e2.getX() > 120) {
                // 像左滑动
                enterNextMonth(gvFlag);
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                // 向右滑动
                enterPrevMonth(gvFlag);
                return true;
            }
            return false;
        }
    }

    /**
     * Turns today's year and month plus jumpMonth into "yyyy-MM". For month 11 and jumpMonth 3,
     * month is 14, so the year rises by 14 / 12 = 1 and the month becomes 14 % 12 = 2, giving
     * "-02".
     */
    public String timeFormat(int current_year, int current_month, int jumpYear, int jumpMonth) {
        int year = current_year + jumpYear;
        int month = current_month + jumpMonth;
        if (month > 0) {
            // Multiples of 12 map to December: month 12 gives current_year + 1 - 1 and month 12.
            if (month % 12 == 0) {
                year = current_year + month / 12 - 1;
                month = 12;
            } else {
                year = current_year + month / 12;
                month = month % 12;
            }
        } else {
            // Java division truncates toward zero. For month 0 this gives current_year - 1 and
            // month 12. For month -1 it gives current_year - 1 and month 11. For month -12 it
            // gives current_year - 2 and month 12.
            year = current_year - 1 + month / 12;
            month = month % 12 + 12;
            if (month % 12 == 0) ;
        }
        String timeFormat = year + "-";
        // Months below 10 get a leading zero.
        timeFormat += (month > 9 ? "" + month : "0" + month);
        return timeFormat;
    }

    public void getselectphoto() {
        // Both callbacks dismiss the progress dialog.
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("selectphototime", timeFormat(year_c, month_c, jumpYear, jumpMonth));
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=getselectphoto&", parmars, GetselectPhotoBean.class, new CallBack<GetselectPhotoBean>() {
            @Override
            public void onResponse(GetselectPhotoBean result) {
                dismissProgressDialog();
                // A null result keeps the earlier data, and the adapter is not updated.
                if (result != null) {
                    getselectPhotoBean = result;
                    calV.setData(getselectPhotoBean);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_Sampling.this, error).show();
                // The dialog cannot be cancelled by touch or back, so the user must choose either
                // retry or leave. Each failed retry builds a new dialog.
                liveDialog = new LiveDialog(Ac_Sampling.this);
                liveDialog.setCanceledOnTouchOutside(false);
                liveDialog.setCancelable(false);
                liveDialog.setContent("请求网络失败，请点击确定重新请求数据或退出本页面！");
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveDialog.dismiss();
                        getselectphoto();
                    }
                });
                liveDialog.setCancelText("退出");
                liveDialog.getCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                liveDialog.show();
            }
        });

    }

    public void getdaySelectState(String datetime) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("shopid", shopid);
        parmars.put("orderid", orderid);
        parmars.put("datetime", datetime);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=selectphotodatetime&", parmars, SelectPhotoDatetim.class, new CallBack<SelectPhotoDatetim>() {

            @Override
            public void onResponse(SelectPhotoDatetim result) {
                dismissProgressDialog();
                // Only code 1 opens the choice dialog. Any other code shows the server's message
                // as a toast.
                if (result.getCode() == 1) {
                    selectPhotoDateDialog = new SelectPhotoDateDialog(Ac_Sampling.this, result, ConfirmOnclick);
                    selectPhotoDateDialog.show();
                    // Stored here so that ConfirmOnclick can send it with the chosen option.
                    selectdate = datetime;
                } else {
                    CustomToast.makeText(Ac_Sampling.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed day lookup only hides the progress dialog and shows nothing.
                dismissProgressDialog();
            }
        });
    }

    public void updatedate(String date, String id) {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("shopid", shopid);
        parmars.put("orderid", orderid);
        // The id comes from the option confirmed in SelectPhotoDateDialog, and the date is the day
        // tapped on the calendar.
        parmars.put("selectphotoareaid", id);
        parmars.put("selectphotodate", date);
        GsonRequest gsonRequest = new GsonRequest(this);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=updateselectphotodate&",
                parmars, Common.class, new CallBack<Common>() {

                    @Override
                    public void onResponse(Common result) {
                        dismissProgressDialog();
                        if (result.getCode() == 1) {
                            Intent intent = new Intent();
                            intent.setAction("selectphotodate");
                            intent.setAction("refresh");
                            sendBroadcast(intent);
                            // A caller that started this screen for a result receives RESULT_OK
                            // before the screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CustomToast.makeText(Ac_Sampling.this, result.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_Sampling.this, error).show();
                    }
                }
        );

    }

    /**
     * Runs without a progress dialog and sets the explanation text below the calendar.
     */
    public void getPhotoInfo() {
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("shopid", shopid);
        parmars.put("orderid", orderid);
        GsonRequest gsonRequest = new GsonRequest(this);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=getselectphotoinfo&", parmars, PhotoInfoBean.class, new CallBack<PhotoInfoBean>() {
            @Override
            public void onResponse(PhotoInfoBean result) {
                // Appending "" converts the info value to text for setText.
                tv_explain.setText(result.getInfo() + "");
            }


            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Sampling.this, error).show();
            }
        });
    }
}
