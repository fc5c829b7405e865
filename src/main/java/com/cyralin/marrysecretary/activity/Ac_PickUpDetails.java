/*
 * Shows one order's pick-up details. It reads shopid and orderid from the launch intent, posts
 * them once from onCreate to the order photo detail endpoint, and fills the list with a
 * PickUpadpater built from the response's info.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.PickUpadpater;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.PickUpBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_PickUpDetails extends BaseActivity {

    @Bind(R.id.lv_pick_up)
    ListView lvPickUp;
    GsonRequest gsonRequest;
    Intent intent;
    String shopid;
    String orderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pick_up_details);
        // Must come before getPickUp, whose response writes to lvPickUp.
        ButterKnife.bind(this);
        initActionBar();
        intent=getIntent();
        shopid=intent.getStringExtra("shopid");
        orderid=intent.getStringExtra("orderid");
        // Built with mActivity from BaseActivity.
        gsonRequest=new GsonRequest(mActivity);
        actionBarView.setTitle(getResString(R.string.pick_up_details));
        getPickUp();

    }

    public void getPickUp(){
        HashMap<String, String> pramers = new HashMap<String, String>();
        pramers.put("shopid", shopid);
        pramers.put("orderid", orderid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=getphoto&a=orderphotodetail&", pramers, PickUpBean.class, new CallBack<PickUpBean>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onResponse(PickUpBean result) {

                // Each response installs a fresh adapter, replacing any earlier one.
                lvPickUp.setAdapter(new PickUpadpater(Ac_PickUpDetails.this,result.getInfo()));

            }
        });
    }
}
