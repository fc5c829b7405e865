/*
 * Screen that requests one record for the order, shop and procedure ids it was started with, and
 * shows that record's compare date as digit images together with its name. onCreate binds the
 * views, reads the three extras from the launching intent and calls PreselectionDate right away.
 * The returned date is split by formartDate into hyphen-separated parts, and getres maps each
 * single-digit character to a numbered drawable for the matching image slot.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.TEmplateBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class TemplateActivity extends BaseActivity {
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
    private Intent intent;
    private String orderid;
    @Bind(R.id.text_toast)
    TextView text_toast;
    private String shopid;
    public static final int TOUPDATE = 1207;
    private String procedureid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_activity);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.template_date));
        // Any of these extras is null if the intent did not carry it, and it is passed into the
        // request unchanged.
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        procedureid = intent.getStringExtra("procedureid");
        Log.e(orderid + "", shopid + "");
        PreselectionDate();

    }


    public void PreselectionDate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("procedureid", procedureid);
        // Both callbacks dismiss the progress dialog. A null bean leaves the images and text
        // unchanged. Otherwise the date is drawn only when it differs from the fixed string
        // compared below, and the name is shown in either case.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_userproceduredetail", parmars, TEmplateBean.class, new CallBack<TEmplateBean>() {
            @Override
            public void onResponse(TEmplateBean bean) {
                if (bean != null) {
                    if (!(bean.getEight().getCompareDate().equals("未安排"))) {
                        formartDate(bean.getEight().getCompareDate().trim());
                    }
                    text_toast.setText(bean.getName());
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });


    }

    /**
     * Parts are used by position. Part 0 feeds four year images, parts 1 to 4 feed two images
     * each, and any parts after the fifth are ignored. For "1234-56-78-90-12" the year shows
     * 1,2,3,4, month 5,6, day 7,8, hour_1 and hour_2 show 9,0, and hour_3 and hour_4 show 1,2. A
     * part shorter than the characters read makes charAt throw. Fewer than five parts leaves the
     * remaining images as they were.
     */
    public void formartDate(String data) {
        String[] datas = data.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    year_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    year_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    year_3.setImageResource(getres(datas[i].charAt(2) + ""));
                    year_4.setImageResource(getres(datas[i].charAt(3) + ""));
                    break;
                case 1:
                    month_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    month_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 2:
                    day_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    day_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 3:
                    hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 4:
                    hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
            }
        }
    }

    /**
     * Maps the one-character strings "0" to "9" to the drawables time_00 to time_09. Any other
     * string, including a longer or empty one, returns -1.
     */
    public int getres(String res) {
        switch (res) {
            case "0":
                return R.drawable.time_00;

            case "1":
                return R.drawable.time_01;
            case "2":
                return R.drawable.time_02;

            case "3":
                return R.drawable.time_03;

            case "4":
                return R.drawable.time_04;

            case "5":
                return R.drawable.time_05;

            case "6":
                return R.drawable.time_06;

            case "7":
                return R.drawable.time_07;

            case "8":
                return R.drawable.time_08;

            case "9":
                return R.drawable.time_09;

        }
        return -1;
    }

}
