/*
 * Shows the reserved pickup time as a row of digit images. onCreate reads the order id, shop id
 * and state from the launching intent, then makes the details row open Ac_PickUpDetails with the
 * same ids. It then calls HttpPickup, which sends both ids and, on a response, splits the returned
 * date into digit images through formartDate and getres and shows the explanation text. The
 * loading dialog is dismissed on success and on failure.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GetphotodateBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 预约领取时间
 */
public class ReserveExpressDateActivity extends BaseActivity {
    /**
     * Holds the launching intent; the click handler declares its own local intent of the same
     * name, which hides this field there.
     */
    Intent intent;


    /**
     * Result code handed back to the caller when the response arrives and the state extra is "1".
     */
    public static final int TOUPDATE = 1205;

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
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.rl_pick_up_details)
    RelativeLayout rl_pick_up_details;

    /**
     * Read from the intent extras; getStringExtra yields null if an extra is absent. Both are sent
     * as request parameters and forwarded to the details screen.
     */
    private String orderid;
    private String shopid;

    /**
     * Read from the "state" extra; the response handler calls equals on it, so it must be non-null
     * by then.
     */
    private String states;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_express);
        // Binding has to follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.yuyue_qujiantime));

        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        states = intent.getStringExtra("state");

        rl_pick_up_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh intent that carries only the two ids, not the state.
                Intent intent=new Intent();
                intent.putExtra("shopid",shopid);
                intent.putExtra("orderid",orderid);
                openActivityIntent(Ac_PickUpDetails.class,intent);
            }
        });

        // Runs last in onCreate, because the request reads orderid and shopid, which are only set
        // above.
        HttpPickup();
    }

    public void HttpPickup() {
        // The dialog shown here is dismissed in both onResponse and onFailure.
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=getphoto&a=getphotodate&", parmars, GetphotodateBean.class, new CallBack<GetphotodateBean>() {

            @Override
            public void onResponse(GetphotodateBean data) {
                // The result is set only for state "1"; in any other state the caller gets
                // whatever result was set before.
                if(states.equals("1")) {
                    setResult(TOUPDATE);
                }
                // If the date equals that string resource, no date is parsed and the digit images
                // keep their layout defaults.
                if(!data.getGetphotodate().equals(getResources().getString(R.string.xuanyang_title_null))) {
                    formartDate(data.getGetphotodate());
                }
                // A null explanation is shown as empty text.
                text_toast.setText(data.getGetphoto_explain()!=null?data.getGetphoto_explain():"");
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 切割日期
     */
    public void formartDate(String date){
        // The date is expected as dash-separated digit groups. For example, "1234-56-78-90-12"
        // sets the year images to 1,2,3,4, the months to 5,6, the days to 7,8, hour_1/hour_2 to
        // 9,0 and hour_3/hour_4 to 1,2. Parts past the fifth are ignored, missing parts leave
        // their images unchanged, and a part shorter than its digit count makes charAt throw.
        String[]datas=date.split("-");
        for (int i=0;i<datas.length;i++) {
            switch (i){
                case 0:
                    year_1.setImageResource(getres(datas[i].charAt(0)+""));
                    year_2.setImageResource(getres(datas[i].charAt(1)+""));
                    year_3.setImageResource(getres(datas[i].charAt(2)+""));
                    year_4.setImageResource(getres(datas[i].charAt(3)+""));
                    break;
                case 1:
                    month_1.setImageResource(getres(datas[i].charAt(0)+""));
                    month_2.setImageResource(getres(datas[i].charAt(1)+""));
                    break;
                case 2:
                    day_1.setImageResource(getres(datas[i].charAt(0)+""));
                    day_2.setImageResource(getres(datas[i].charAt(1)+""));
                    break;
                // The fourth and fifth parts both fill hour images, two digits each.
                case 3:
                    hour_1.setImageResource(getres(datas[i].charAt(0)+""));
                    hour_2.setImageResource(getres(datas[i].charAt(1)+""));
                    break;
                case 4:
                    hour_3.setImageResource(getres(datas[i].charAt(0)+""));
                    hour_4.setImageResource(getres(datas[i].charAt(1)+""));
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Maps a one-character digit string to its time_0N drawable, so "7" gives time_07. Any other
     * string returns -1.
     */
    public int getres(String index){
        int resId=-1;
        switch (index){
            case "0":
                resId=R.drawable.time_00;
                break;
            case "1":
                resId= R.drawable.time_01;
                break;
            case "2":
                resId= R.drawable.time_02;
                break;
            case "3":
                resId= R.drawable.time_03;
                break;
            case "4":
                resId= R.drawable.time_04;
                break;
            case "5":
                resId= R.drawable.time_05;
                break;
            case "6":
                resId= R.drawable.time_06;
                break;
            case "7":
                resId= R.drawable.time_07;
                break;
            case "8":
                resId= R.drawable.time_08;
                break;
            case "9":
                resId= R.drawable.time_09;
                break;
        }
        return resId;
    }
}
