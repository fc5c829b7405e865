/*
 * Shows the photo-shoot date booked for one order and lets the user act on it from a single
 * booking button. The order and shop ids come from the launching intent, and HttpRequestPhotodate
 * sends them. On the response it fills the explanation text, hands the current date back to the
 * caller through update, draws the date digit by digit with checkNum, and picks the button label
 * and click action from the response code and allow_advance. Depending on that value, a click
 * dials the shop, opens Ac_Calendar to pick a date, or shows one of two dialogs. The request runs
 * again on every onResume, and a calendar result is turned into a broadcast.
 */
package com.cyralin.marrysecretary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.PhotoDataBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**预约拍照日期*/
public  class ReservePhotographDateActivity extends BaseActivity {
    /**
     * Last response received. The click listeners and dialog buttons read this field when clicked,
     * not when attached, so they always see the most recently stored response.
     */
    private PhotoDataBean photoDataBean;
    /**
     * Used both as the result code that update hands to the caller and, as the text "1201", as the
     * broadcast action.
     */
    public static final int TOUPDATE = 1201;

    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.icon_onlinebooking)
    ImageView icon_onlinebooking;
    private Intent intent;

    /**
     * Order and shop ids from the launching intent. Both are sent with every request and passed on
     * to Ac_Calendar, and either is null if its extra is missing.
     */
    private String orderid;
    private String shopid;
    private String states;
    /**
     * Holds the dialog last shown by showDialog or showDialog1. Each call replaces it, and the
     * button listeners dismiss whatever this field holds when they run.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_photograph_date);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs. Until then the fields are null.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.yuyue_paizhaotime));
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        states = intent.getStringExtra("state");
        HttpRequestPhotodate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a date changed in Ac_Calendar is shown again
        // without onActivityResult touching the views.
        HttpRequestPhotodate();
    }

    /**
     * 请求预约拍照日期信息
     */
    public void HttpRequestPhotodate() {

        // The progress dialog shown here is closed in both callbacks, including when the response
        // is null.
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(ReservePhotographDateActivity.this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        Log.d(TAG, orderid + ":" + shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=OrderManager&a=photodate&", parmars, PhotoDataBean.class,
                new CallBack<PhotoDataBean>() {
                    @Override
                    public void onResponse(PhotoDataBean result) {
                        // A null result leaves the screen, the listener and the stored response
                        // unchanged; only the progress dialog is closed.
                        if (result != null) {
                            photoDataBean = result;
                            text_toast.setText(photoDataBean.getExplain() != null ? photoDataBean.getExplain() : "");
                            // Runs before the label and listener are chosen, so the caller's
                            // result is refreshed with every non-null response.
                            update();
                            // A date equal to the placeholder string resource counts as no
                            // booking. Otherwise the text is read as a ten-character
                            // year-month-day value: positions 0 to 3 are the year digits, 5 and 6
                            // the month, and 8 and 9 the day. Positions 4 and 7 hold separators
                            // and are skipped. Any shorter text makes charAt throw.
                            if (photoDataBean.getPhotodate() != null
                                    && !photoDataBean.getPhotodate().equals(getResString(R.string.xuanyang_title_null))) {
                                tv_onlinebooking.setText("更改预约");
                                // Each character is wrapped as a one-character string for
                                // checkNum. For example, if the first character is '2', year_1
                                // shows time_02.
                                year_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(0))));
                                year_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(1))));
                                year_3.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(2))));
                                year_4.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(3))));
                                month_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(5))));
                                month_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(6))));
                                day_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(8))));
                                day_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(9))));
                            } else {
                                tv_onlinebooking.setText("在线预约");
                            }
                            // Only code "1" looks at allow_advance. Any other code makes a click
                            // show this response's message as a toast, and keeps the label chosen
                            // above.
                            if (result.getCode().equals("1")) {
                                // Each case replaces the button's previous listener. The default
                                // case sets none, so a listener from an earlier response stays in
                                // place.
                                switch (photoDataBean.getAllow_advance()) {
                                    case "0":
                                        // This is the only case that changes the icon and
                                        // overrides the label chosen above.
                                        icon_onlinebooking.setImageResource(R.drawable.icon_phonebooking);
                                        tv_onlinebooking.setText("电话预约");

                                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Without a shop number the click does nothing.
                                                if (!TextUtils.isEmpty(photoDataBean.getShop_tel_dangqi())) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + photoDataBean.getShop_tel_dangqi()));
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                        break;
                                    case "1":

                                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opening the calendar needs a rest count above
                                                // zero. With zero or less, the dialog text is the
                                                // two string resources with the default change count
                                                // between them, and its confirm button dials the
                                                // shop.
                                                if (photoDataBean.getRest_count() > 0) {
                                                    Intent intent = new Intent(ReservePhotographDateActivity.this, Ac_Calendar.class);
                                                    intent.putExtra("date", photoDataBean.getPhotodate());
                                                    intent.putExtra("uid", AppApplication.app.getUserCommon().getUid());
                                                    intent.putExtra("orderid", orderid);
                                                    intent.putExtra("shopid", shopid);
                                                    intent.putExtra("mindate", photoDataBean.getMin_interval_date());
                                                    intent.putExtra("maxdate", photoDataBean.getMax_interval_date());
                                                    startActivityForResult(intent, 101);
                                                } else {
                                                    showDialog(getString(R.string.remindcontentstart) + photoDataBean.getDefault_orderModify_nums() + getString(R.string.remindcontentend));
                                                }


                                            }
                                        });


                                        break;

                                    case "2":
                                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // This dialog has only a confirm button, which just
                                                // closes it.
                                                showDialog1(photoDataBean.getMessage());

                                            }
                                        });

                                        break;

                                    case "3":
                                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Cases 3 and 4 behave the same way: they show the
                                                // message in the dialog whose confirm button dials
                                                // the shop.
                                                showDialog(photoDataBean.getMessage() + "");

                                            }
                                        });
                                        break;


                                    case "4":

                                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialog(photoDataBean.getMessage() + "");

                                            }
                                        });
                                        break;


                                    default:

                                        break;
                                }
                            } else {
                                // The message is copied into a final local when the listener is
                                // set. The toast therefore shows this response's text even after
                                // photoDataBean is replaced.
                                final String str = result.getMessage();
                                rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CustomToast.makeText(ReservePhotographDateActivity.this, str).show();
                                    }
                                });

                            }
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the previous text, date images and button listener stay as
                        // they were; only the error text is shown.
                        dismissProgressDialog();
                        showToast(error);

                    }
                });
    }


    /**
     * 将数字转化为对应的图标
     * @param str
     * @return
     */
    public Drawable checkNum(String str) {
        // Maps a one-character digit string to its drawable, from time_00 to time_09. Any other
        // string, such as a separator character, leaves drawable null, and setting null on an
        // ImageView clears its image.
        Drawable drawable = null;
        switch (str) {
            case "1":
                drawable = getResources().getDrawable(R.drawable.time_01);
                break;
            case "2":
                drawable = getResources().getDrawable(R.drawable.time_02);
                break;
            case "3":
                drawable = getResources().getDrawable(R.drawable.time_03);
                break;
            case "4":
                drawable = getResources().getDrawable(R.drawable.time_04);
                break;
            case "5":
                drawable = getResources().getDrawable(R.drawable.time_05);
                break;
            case "6":
                drawable = getResources().getDrawable(R.drawable.time_06);
                break;
            case "7":
                drawable = getResources().getDrawable(R.drawable.time_07);
                break;
            case "8":
                drawable = getResources().getDrawable(R.drawable.time_08);
                break;
            case "9":
                drawable = getResources().getDrawable(R.drawable.time_09);
                break;
            case "0":
                drawable = getResources().getDrawable(R.drawable.time_00);
        }
        return drawable;
    }


    private void showDialog(String msg) {
        // The custom layout is set on the window after show(), replacing the dialog's own content.
        // The three text views are then found inside that layout.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_appointment);
        TextView appointment_context = (TextView) window.findViewById(R.id.appointment_context);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        appointment_context.setText(msg);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm dials the shop only when a number is present, and closes the dialog
                // either way.
                if (!TextUtils.isEmpty(photoDataBean.getShop_tel_dangqi())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + photoDataBean.getShop_tel_dangqi()));
                    startActivity(intent);
                }


                alertDialog.dismiss();

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void showDialog1(String msg) {
        // Uses the same layout as showDialog, but confirm only closes the dialog and the cancel
        // button is hidden, leaving one button.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_appointment);
        TextView appointment_context = (TextView) window.findViewById(R.id.appointment_context);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        appointment_context.setText(msg);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        tv_cancel.setVisibility(View.GONE);

    }



    /**
     * 处理页面返回的数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only result code Ac_Calendar.RESULT_UPDATED from the calendar leads to a broadcast. Its action is the string
        // "1201", built from TOUPDATE.
        if (resultCode == Ac_Calendar.RESULT_UPDATED) {
            // Neither data nor the request code is read, and the broadcast carries no extras.
            Intent intent = new Intent();
            intent.setAction(ReservePhotographDateActivity.TOUPDATE+"");
            sendBroadcast(intent);
        }

    }

    /**
     * 将预约日期传回上一个页面
     */
    public void update() {
        // The date extra is null when the stored date is null or empty; any other text, the
        // placeholder included, is passed as it is. setResult only records the result, which the
        // caller receives with code TOUPDATE once this activity finishes. Each response overwrites
        // the previous result.
        Intent date = new Intent();
        date.putExtra("date", TextUtils.isEmpty(photoDataBean.getPhotodate()) ?  null:photoDataBean.getPhotodate());

        setResult(TOUPDATE, date);
    }
}
