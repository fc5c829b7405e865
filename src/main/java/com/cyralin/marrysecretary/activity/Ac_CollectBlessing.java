/*
 * Shows the blessings collected for one record. onCreate reads the shopid and id extras, binds the
 * list view, attaches an adapter and then calls GetCollectBless. That method sends both values as
 * request parameters and, on success, hands the response's info list to the adapter. On failure it
 * only dismisses the progress dialog, so the list stays as it was.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.BlessAdpater;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CollectBless;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Ac_CollectBlessing extends BaseActivity {
    String shopid, id;
    Intent intent;
    @Bind(R.id.lv_collect_bless)
    ListView lv_collect_bless;
    BlessAdpater blessAdpater;
    ArrayList<CollectBless.InfoEntity> infoEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_blessing);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("收集的祝福");
        intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        id = intent.getStringExtra("id");
        // The adapter starts with the empty infoEntityList and is attached before the request is
        // made, so results only need to be passed to it through setBlessList.
        blessAdpater = new BlessAdpater(this, infoEntityList);
        lv_collect_bless.setAdapter(blessAdpater);
        GetCollectBless();
    }

    public void GetCollectBless() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> pramars = new HashMap<>();
        pramars.put("id",id);
        pramars.put("shopid",shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=bless&a=blesscount&", pramars, CollectBless.class, new CallBack<CollectBless>() {
            @Override
            public void onResponse(CollectBless result) {
                blessAdpater.setBlessList(result.getInfo());
                dismissProgressDialog();
            }


            @Override
            public void onFailure(String error) {
                dismissProgressDialog();

            }
        });
    }
}
