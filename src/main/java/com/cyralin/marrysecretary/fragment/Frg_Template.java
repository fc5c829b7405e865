/*
 * Shows one procedure date for an order as a row of digit images. Once the activity exists, the
 * order and shop ids from the arguments are posted with the fixed procedure id 8. If the returned
 * date is not the placeholder text, formartDate splits it on dashes and getres maps each digit
 * character to a drawable, filling the year, month, day and hour images in order. The two
 * TextViews show the name or the placeholder, plus an explanation.
 */
package com.cyralin.marrysecretary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.TEmplateBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Frg_Template extends BaseFragment {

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
    @Bind(R.id.ll_year)
    LinearLayout ll_year;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.service_progress)
    TextView service_progress;
    /**
     * Holds the last successful response; it is only assigned inside onResponse, after a non-null
     * result.
     */
    TEmplateBean tEmplateBean;
    public final static int TOUPDATE = 1206;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned view
        // to container itself.
        View inflate = inflater.inflate(R.layout.template_activity, container, false);
        // Binding must happen before any response arrives, since the callback writes to the bound
        // views.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The argument keys here are camel-cased ("orderId", "shopId"), unlike the lowercase
        // request keys, so callers must use these exact spellings.
        String orderid = getArguments().getString("orderId");
        String shopid = getArguments().getString("shopId");
        PreselectionDate(shopid, orderid);
    }

    /**
     * Shows the loading dialog, and both callbacks dismiss it, whether the call succeeds, returns
     * null or fails. All three parameters go to the server as strings; procedureid is fixed at
     * "8", which matches the getEight section read from the response.
     */
    public void PreselectionDate(String shopid, String orderid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("procedureid","8");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_userproceduredetail", parmars, TEmplateBean.class, new CallBack<TEmplateBean>() {
            @Override
            public void onResponse(TEmplateBean result) {
                // A null result skips every view update but still reaches the dismiss call below.
                if (result != null) {
                    tEmplateBean = result;
                    // The placeholder string is compared literally. Only a real date goes through
                    // formartDate, and in that case the progress label shows the bean's name
                    // instead of the date text.
                    if (!tEmplateBean.getEight().getCompareDate().equals("暂未安排")) {
                        formartDate(tEmplateBean.getEight().getCompareDate());
                        service_progress.setText(tEmplateBean.getName());
                    } else {
                        service_progress.setText(tEmplateBean.getEight().getCompareDate());
                    }
                    // The explanation is set in both branches, so text_toast always reflects the
                    // latest non-null response.
                    text_toast.setText(tEmplateBean.getEight().getCompareDate_explain());
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * The date must split on "-" into pieces where the first has at least four characters and the
     * next four at least two each, or charAt throws. Fewer pieces leave the remaining images as
     * they were, and extra pieces or characters are ignored. For example, "1234-56-78-90-12" sets
     * the year images to 1,2,3,4, the month to 5,6, the day to 7,8, hour_1 and hour_2 to 9,0, and
     * hour_3 and hour_4 to 1,2.
     */
    public void formartDate(String date) {
        String[] datas = date.split("-");
        // The switch on the piece index picks which ImageViews a piece fills; pieces at index 5 or
        // above match no case.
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
     * Maps a one-character string "0" to "9" to its digit drawable. Any other string, including
     * multi-character ones, leaves res at -1.
     */
    public int getres(String index) {
        int res = -1;
        switch (index) {
            case "1":
                res = R.drawable.time_01;
                break;
            case "0":
                res = R.drawable.time_00;
                break;
            case "2":
                res = R.drawable.time_02;
                break;
            case "3":
                res = R.drawable.time_03;
                break;
            case "4":
                res = R.drawable.time_04;
                break;
            case "5":
                res = R.drawable.time_05;
                break;
            case "6":
                res = R.drawable.time_06;
                break;
            case "7":
                res = R.drawable.time_07;
                break;
            case "8":
                res = R.drawable.time_08;
                break;
            case "9":
                res = R.drawable.time_09;
                break;
        }
        return res;
    }
}
