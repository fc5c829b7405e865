/*
 * Lists a hotel's cases. onCreate reads the hotel id from the hotelid extra, attaches an adapter
 * to the ListView, and then requests that hotel's cases from the server. A successful response
 * hands its list to the adapter, while a failure shows the callback's error text in a toast.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.HotelCaseAdapater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.HotelCaseBean;
import com.cyralin.marrysecretary.model.HotelDetails;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 酒店案例列表
 */
public class Ac_HotelCaseList extends BaseActivity {

    private String hotelId;
    private Intent intent;
    private GsonRequest gsonRequest;
    /**
     * Null when the adapter is created; filled only by a successful response whose caselist is
     * non-null.
     */
    private ArrayList<HotelDetails.JhxmsCase> datas;
    private HotelCaseAdapater hotelCaseAdapater;

    @Bind(R.id.lv_caselist)
    ListView lv_caselist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_caselist);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("案例");

        intent = getIntent();
        hotelId = intent.getStringExtra("hotelid");

        gsonRequest = new GsonRequest(this);

        /**
         * ListView Adapter
         */
        hotelCaseAdapater = new HotelCaseAdapater(this, datas);
        lv_caselist.setAdapter(hotelCaseAdapater);

        // Runs after the adapter is attached, so the response can hand its list straight to it.
        getHotelCase();
    }

    private void getHotelCase() {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("hotelid",hotelId);

        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Ecshop&a=get_hotelcases", parmars, HotelCaseBean.class, new CallBack<HotelCaseBean>() {
            @Override
            public void onResponse(HotelCaseBean result) {
                dismissProgressDialog();
                // A null caselist keeps whatever the adapter already holds, which at first is the
                // null list it was built with.
                if (result.getCaselist() != null) {
                    datas = result.getCaselist();
                    hotelCaseAdapater.setDatas(datas);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The dialog is dismissed before the error string from the callback is shown as a
                // toast.
                CustomToast.makeText(Ac_HotelCaseList.this, error).show();
            }
        });
    }

}
