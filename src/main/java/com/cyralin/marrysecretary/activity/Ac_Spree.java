/*
 * Lists gift packages. On create it binds the list view, registers for the "updateSpree" broadcast
 * and requests the gift list with no parameters. Each response replaces giftuser and hands it to
 * the adapter, and tapping a row opens Ac_SpreeDetails with that entry's id. On an "updateSpree"
 * broadcast the current list is cleared and fetched again. The receiver is removed in onDestroy.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.SpreeAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GifListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_Spree extends BaseActivity {
    private GsonRequest gsonRequest;
    /**
     * Given to the adapter at creation and replaced by each non-null response list, so row
     * positions index whichever list was set last.
     */
    private List<GifListBean.GiftuserBean> giftuser;
    @Bind(R.id.lv_spree)
    ListView lv_spree;
    private SpreeAdpater spreeAdpater;

    /**
     * Only the "updateSpree" action is acted on; any other action reaching this receiver is
     * ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "updateSpree":
                    // Clears giftuser and notifies the adapter before refetching; the reload then
                    // replaces the list.
                    giftuser.clear();
                    spreeAdpater.notifyDataSetChanged();
                    getGifList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_spree);
        ButterKnife.bind(this);

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("updateSpree");
        // Registered here and unregistered in onDestroy. The pair must stay matched, because
        // unregistering a receiver that was never registered throws.
        mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);


        giftuser = new ArrayList<>();

        initActionBar();

        gsonRequest = new GsonRequest(mActivity);
        // actionBarView is used only after initActionBar, so that call must come first.
        actionBarView.setTitle("大礼包");
        spreeAdpater = new SpreeAdpater(this, giftuser);
        lv_spree.setAdapter(spreeAdpater);

        getGifList();

        lv_spree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_SpreeDetails.class);
                // The list has no header view, so position indexes giftuser directly.
                intent.putExtra("id", giftuser.get(position).getId());
                startActivity(intent);
            }
        });
    }

    public void getGifList() {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        // params is empty; the request sends no arguments.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=gift_list", params, GifListBean.class,
                new CallBack<GifListBean>() {
                    @Override
                    public void onResponse(GifListBean result) {
                        dismissProgressDialog();
                        if (result != null) {
                            // giftuser is replaced by the response list; a null list leaves giftuser
                            // and the adapter on their previous, possibly cleared, list.
                            List<GifListBean.GiftuserBean> list = result.getGiftuser();
                            if (null != list) {
                                giftuser = list;
                                spreeAdpater.setGiftuser(giftuser);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }


}
