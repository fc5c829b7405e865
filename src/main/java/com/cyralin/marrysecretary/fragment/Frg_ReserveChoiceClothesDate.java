/*
 * When the parent's visibility hook runs, the fragment reads an order id and a shop id from its
 * arguments and requests the booked dress date with GsonRequest. On a non-null response it draws
 * the date as a row of digit images and sets a status line and an explanation text. formartDate
 * splits the date on hyphens, and getres maps each digit character to a drawable. A loading dialog
 * is shown before the request and dismissed in both callbacks.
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
import com.cyralin.marrysecretary.model.BookdressdateBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Frg_ReserveChoiceClothesDate extends BaseFragment {




    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_reserve_choice_clothes, container, false);
        // The views that the response handler writes to stay null until this bind has run.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
            // getArguments() must not be null. A missing key gives a null id, which is put into
            // the request parameters as is.
            String orderid = getArguments().getString("orderId");
            String shopid = getArguments().getString("shopId");
            PreselectionDate(shopid, orderid);
    }


    /**
     * 判断是穿衣日期
     */
    public void PreselectionDate(String shopid,String orderid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=myorders&a=bookdressdate&", parmars, BookdressdateBean.class, new CallBack<BookdressdateBean>() {
            @Override
            public void onResponse(BookdressdateBean result) {
                // The result is stored even when it is null. The UI updates below run only for a
                // non-null result.
                bookdressdateBean = result;
                if (result != null) {
                    // A null date or a field too short for its charAt calls throws here, and the
                    // status falls back to the other text. Digit images set before the throw stay
                    // as drawn.
                    try {
                        formartDate(result.getBookdressdate().trim());
                        service_progress.setText("预选服装时间已安排");

                    } catch (Exception e) {
                        service_progress.setText("暂未安排");
                        e.printStackTrace();
                    }

                    // The explanation is shown whether or not the date parsed, and a null
                    // explanation becomes an empty string.
                    text_toast.setText("" + (result.getBookdress_explain() == null ? "" : result.getBookdress_explain()));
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
     * For example, "2016-05-20-14-30" splits into five fields: year 2,0,1,6; month 0,5; day 2,0;
     * hour_1/hour_2 get 1,4; hour_3/hour_4 get 3,0. A sixth field hits no case and is skipped.
     * With fewer fields, the images for the missing fields keep whatever they showed before.
     */
    public void formartDate(String date) throws Exception {

        String[] datas = date.split("-");

        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    // Each case reads fixed character positions, so the year needs at least four
                    // characters and every other field needs at least two. Extra characters in a
                    // field are ignored.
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
     * Only a single character "0" through "9" maps to a drawable. Any other string returns -1.
     */
    public int getres(String index) {
        int id = -1;
        switch (index) {
            case "0":
                id = R.drawable.time_00;
                break;
            case "1":
                id = R.drawable.time_01;
                break;
            case "2":
                id = R.drawable.time_02;
                break;
            case "3":
                id = R.drawable.time_03;
                break;
            case "4":
                id = R.drawable.time_04;
                break;
            case "5":
                id = R.drawable.time_05;
                break;
            case "6":
                id = R.drawable.time_06;
                break;
            case "7":
                id = R.drawable.time_07;
                break;
            case "8":
                id = R.drawable.time_08;
                break;
            case "9":
                id = R.drawable.time_09;
                break;

        }

        return id;
    }



    /**
     * These fields are filled by ButterKnife.bind in onCreateView from the inflated layout.
     */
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
    /**
     * This holds the last response, including null. It is written in onResponse and not read
     * anywhere in this class.
     */
    BookdressdateBean bookdressdateBean;
    @Bind(R.id.service_progress)
    TextView service_progress;


}
