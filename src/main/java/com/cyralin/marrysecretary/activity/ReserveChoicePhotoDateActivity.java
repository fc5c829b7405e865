/*
 * Shows a photo-selection booking date as digit images and lets the user act on it through one
 * booking row. onCreate reads the order id, shop id and state from the launching intent, binds the
 * views and calls HttpSample. Its callback stores the response bean, picks the row label, draws
 * the date through formartDate and getres, and only then attaches the click listener. Taps go
 * through onClick to clickCheck, which uses the stored bean to show the shared LiveDialog, dial
 * the shop through DialPhone or open Ac_Sampling. When that screen returns 888, onActivityResult
 * broadcasts an update and repeats the request.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.SelectPhotoDateBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.order.Ac_Sampling;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class ReserveChoicePhotoDateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used twice: as the result code set for the caller when state is "1", and, as text, as the
     * action of the broadcast sent after Ac_Sampling returns 888.
     */
    public static final int TOUPDATE = 1204;
    Intent intent;
    /**
     * orderid and shopid are sent as request parameters and forwarded to Ac_Sampling; states is
     * only compared with "1" in the response callback.
     */
    private String orderid, shopid,states;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    /**
     * One dialog instance serves every click case, and each case overwrites its content and
     * confirm listener before showing it.
     */
    private LiveDialog liveDialog;
    /**
     * Stays null until the first successful response; clickCheck does nothing while it is null,
     * and DialPhone relies on it being set.
     */
    private SelectPhotoDateBean selectPhotoDateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_choice_photo);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.yuyue_xuanpiantime));
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        states = intent.getStringExtra("state");
        // The request starts before liveDialog is built; the dialog is only used from click
        // handlers, and the listener for those is attached in the response callback.
        HttpSample();
        liveDialog = new LiveDialog(this);
    }


    /**
     * Shows a loading dialog and posts orderid and shopid to the select-photo-date endpoint,
     * parsing the reply as SelectPhotoDateBean; both callbacks dismiss the loading dialog, and
     * onActivityResult calls this again to refresh.
     */
    public void HttpSample() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=selectphotodate&", parmars, SelectPhotoDateBean.class, new CallBack<SelectPhotoDateBean>() {
            @Override
            public void onResponse(SelectPhotoDateBean result) {
                // When the screen was opened with state "1", marks the result for the caller on
                // every response, even a null one.
                if (states.equals("1")){
                    setResult(TOUPDATE);
                }
                if (result != null) {
                    selectPhotoDateBean = result;
                    // Online booking is the default label, so cases 2 and -1 and any unlisted
                    // value keep it.
                    tv_onlinebooking.setText(getResString(R.string.onlinebooking));
                    switch (selectPhotoDateBean.getAllow_selectphoto()) {
//                       1有客片入口启用  预约选片入口已启用
//                       0未启用//电话预约
                        case 0:
                            tv_onlinebooking.setText(getResString(R.string.phonebooking));
                            break;
                        case 1:
                            tv_onlinebooking.setText(getResString(R.string.onlinebooking));
                            break;
                        case 2:
                            break;
                        case 3:
                            tv_onlinebooking.setText(selectPhotoDateBean.getMessage());
                            break;
                        case -1:
                            break;
                    }
                }
                // The listener is attached only here, so the row ignores taps until a response
                // arrives and stays unresponsive after a failure.
                rl_onlinebooking.setOnClickListener(ReserveChoicePhotoDateActivity.this);
                // A date that differs from the placeholder resource string means a booking exists,
                // so the digits are drawn. The label changes to change-booking unless the allow
                // value is 3, in which case the server message stays.
                if (result != null && !result.getSelectphotodate().equals(getResources().getString(R.string.xuanyang_title_null))) {
                    if (selectPhotoDateBean.getAllow_selectphoto() != 3) {
                        tv_onlinebooking.setText(getResString(R.string.changebooking));
                    }
                    formartDate(result.getSelectphotodate());
                }
                // A null result or a missing explain clears the notice text instead of leaving old
                // text.
                text_toast.setText(result != null && result.getExplain() != null ? result.getExplain() : "");
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();

                // Labels, images and the listener stay as they were; the error text from the
                // request layer is shown as a toast.
                showToast(error);
            }
        });
    }

    /**
     * Expects dash-separated numeric parts, such as "YYYY-MM-DD-HH-mm". Part 0 gives four digits
     * to year_1..year_4, parts 1 and 2 give two digits each to the month and day images, and parts
     * 3 and 4 fill hour_1/hour_2 and hour_3/hour_4. Parts past index 4 are ignored, and with fewer
     * parts the remaining images keep their old picture. Only the leading characters of each part
     * are read.
     */
    public void formartDate(String date) {
        //切割日期
        String[] datas = date.split("-");
        //设置图片
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    year_1.setImageResource(getres("" + datas[i].charAt(0)));
                    year_2.setImageResource(getres("" + datas[i].charAt(1)));
                    year_3.setImageResource(getres("" + datas[i].charAt(2)));
                    year_4.setImageResource(getres("" + datas[i].charAt(3)));
                    break;
                case 1:
                    month_1.setImageResource(getres("" + datas[i].charAt(0)));
                    month_2.setImageResource(getres("" + datas[i].charAt(1)));
                    break;
                case 2:
                    day_1.setImageResource(getres("" + datas[i].charAt(0)));
                    day_2.setImageResource(getres("" + datas[i].charAt(1)));

                    break;
                case 3:
                    hour_1.setImageResource(getres("" + datas[i].charAt(0)));
                    hour_2.setImageResource(getres("" + datas[i].charAt(1)));
                    break;
                case 4:
                    hour_3.setImageResource(getres("" + datas[i].charAt(0)));
                    hour_4.setImageResource(getres("" + datas[i].charAt(1)));
                    break;

            }
        }

    }

    /**
     * Maps a one-character digit string to its time_0N drawable, so "7" gives time_07; any other
     * string returns -1.
     */
    public int getres(String index) {
        int i = -1;
        switch (index) {
            case "0":
                i = R.drawable.time_00;
                break;
            case "1":
                i = R.drawable.time_01;
                break;
            case "2":
                i = R.drawable.time_02;
                break;
            case "3":
                i = R.drawable.time_03;
                break;
            case "4":
                i = R.drawable.time_04;
                break;
            case "5":
                i = R.drawable.time_05;
                break;
            case "6":
                i = R.drawable.time_06;
                break;
            case "7":
                i = R.drawable.time_07;
                break;
            case "8":
                i = R.drawable.time_08;
                break;
            case "9":
                i = R.drawable.time_09;
                break;

        }
        return i;
    }

    @Override
    public void onClick(View v) {
        // rl_onlinebooking is the only view given this listener.
        switch (v.getId()) {
            case R.id.rl_onlinebooking:
                clickCheck();
                break;
        }
    }

    public void clickCheck() {
        if (selectPhotoDateBean != null) {

            // A remaining count of zero takes priority over allow_selectphoto: the dialog reports
            // the default number of selections, and its confirm button calls the shop.
            if (selectPhotoDateBean.getRest_count() == 0) {
                liveDialog.setContent(getResString(R.string.remindcontentstart) + selectPhotoDateBean.getDefault_orderselectphoto_nums() + getResString(R.string.remindcontentend));
                liveDialog.setConfirmText(getString(R.string.servers));
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialPhone();
                    }
                });
                liveDialog.show();
            } else {

                // Uses the same codes as the label switch: 0 calls directly, 1 opens the selection
                // screen, 2 shows the message with a button that only dismisses it, 3 puts the
                // message on the row, and 4 and 5 offer a call. Other values do nothing.
                switch (selectPhotoDateBean.getAllow_selectphoto()) {
//                       1有客片入口启用  预约选片入口已启用
//                       0未启用//电话预约
                    case 0:
                        DialPhone();
                        break;
                    case 1:
                        Intent intent = new Intent(this, Ac_Sampling.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("shopid", shopid);
                        // Keeps only the first three dash-separated parts, so "YYYY-MM-DD-HH-mm"
                        // is passed as "YYYY-MM-DD". A null date, or one equal to the fixed
                        // literal checked here, sends a fixed fallback date instead.
                        if (selectPhotoDateBean.getSelectphotodate() != null && !selectPhotoDateBean.getSelectphotodate().equals("暂未安排")) {
                            intent.putExtra("date", selectPhotoDateBean.getSelectphotodate().split("-")[0] + "-" + selectPhotoDateBean.getSelectphotodate().split("-")[1] + "-" + selectPhotoDateBean.getSelectphotodate().split("-")[2]);
                        } else {
                            intent.putExtra("date", "1970-01-01");
                        }

                        intent.putExtra("startdate", selectPhotoDateBean.getMin_interval_date());
                        intent.putExtra("enddate", selectPhotoDateBean.getMax_interval_date());
                        // The request code 111 is not checked on return; onActivityResult reacts
                        // only to result code 888.
                        startActivityForResult(intent, 111);
                        break;
                    case 2:
                        liveDialog.setContent(selectPhotoDateBean.getMessage());
                        liveDialog.getCancel().setVisibility(View.GONE);
                        liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                liveDialog.dismiss();
                            }
                        });
                        liveDialog.show();
                        break;
                    case 3:
                        tv_onlinebooking.setText(selectPhotoDateBean.getMessage());
                        break;
                    case 4:
                        liveDialog.setContent(selectPhotoDateBean.getMessage());
                        liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialPhone();
                            }
                        });
                        liveDialog.show();
                        break;

                    case 5:

                        liveDialog.setContent(selectPhotoDateBean.getMessage());
                        liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialPhone();
                            }
                        });
                        liveDialog.show();

                        break;
                }
            }
        }
    }

    public void DialPhone() {
        // Dismisses first because this is reached from the dialog's confirm button as well as
        // directly from clickCheck.
        liveDialog.dismiss();
        // An empty shop number only closes the dialog; otherwise the number is dialled directly
        // with the CALL action rather than shown in a dialer.
        if (!TextUtils.isEmpty(selectPhotoDateBean.getShop_tel_dangqi())) {
            Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + selectPhotoDateBean.getShop_tel_dangqi()));
            startActivity(phoneIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "" + resultCode);
        // Any request code that returns 888 triggers this: the broadcast carries TOUPDATE as its
        // action text, and HttpSample reloads the date, labels and count.
        if (resultCode == 888) {
            Intent intent =new Intent();
            intent.setAction(TOUPDATE + "");
            sendBroadcast(intent);
            HttpSample();
        }
    }
}
