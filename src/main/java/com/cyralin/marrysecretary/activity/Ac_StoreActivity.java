/*
 * Lists a shop's activities and, when one is tapped, asks the server whether that activity is open
 * before starting its screen. onCreate reads shopid, actid, orderkey and orderid from the
 * launching intent, attaches the adapter and calls GetStore. A tap passes the item's type to
 * isOpen, which picks Ac_ShareCircle or Ac_Blessing by type and forwards the ids each needs. Both
 * requests show the loading dialog and dismiss it on response or failure.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.StoreActivityAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BlessbisicBean;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.StoreBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Ac_StoreActivity extends BaseActivity {
    @Bind(R.id.lv_activity)
    ListView lv_activity;
    @Bind(R.id.ll_nulldata)
    LinearLayout ll_nulldata;

    private StoreActivityAdapter storeActivityAdapter;
    /**
     * Starts empty so the adapter has a list before the first response; GetStore replaces it with
     * the server's list.
     */
    private ArrayList<StoreBean> storeBeans = new ArrayList<>();
    private BlessbisicBean blessbisicBean;
    /**
     * Holds the launching intent in onCreate, then is overwritten by each intent that isOpen
     * starts.
     */
    private Intent intent;
    /**
     * One dialog reused to show the server message when an activity is not open; its cancel button
     * is hidden each time, so only the confirm action remains.
     */
    private LiveDialog liveDialog;
    /**
     * Read once in onCreate: shopid keys both requests, orderid goes with isOpen, and actid and
     * orderkey are only forwarded to Ac_ShareCircle.
     */
    private String shopid,actid,orderkey,orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_storeactivity);
        ButterKnife.bind(this);
        initActionBar();
        liveDialog = new LiveDialog(this);
        actionBarView.setTitle(getResString(R.string.storeactivity));
        intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        actid = intent.getExtras().getString("actid");
        orderkey = intent.getExtras().getString("orderkey");
        orderid = intent.getExtras().getString("orderid");
        storeActivityAdapter = new StoreActivityAdapter(this, storeBeans);
        lv_activity.setAdapter(storeActivityAdapter);
        lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Reads the field storeBeans, which GetStore replaces with the same list it gives
                // the adapter, so position indexes the list on screen.
                isOpen(storeBeans.get(position).getType());
            }
        });
        GetStore();
    }

    /**
     * 获取门店活动
     */
    public void GetStore()
    {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String,String> parmars = new HashMap<>();
        parmars.put("shopid", shopid);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&&m=bless&a=blessbisic&", parmars, BlessbisicBean.class, new CallBack<BlessbisicBean>()
        {
            @Override
            public void onResponse(BlessbisicBean result)
            {
                dismissProgressDialog();
                // The list is shown only for a non-null result whose info list has at least one
                // item. A null result, null info or zero items all show ll_nulldata instead.
                if (result != null && result.getInfo() != null && result.getInfo().size() > 0)
                {
                    blessbisicBean = result;
                    storeBeans = blessbisicBean.getInfo();
                    storeActivityAdapter.setList(storeBeans);
                    lv_activity.setVisibility(View.VISIBLE);
                    ll_nulldata.setVisibility(View.GONE);
                }
                else
                {
                    lv_activity.setVisibility(View.GONE);
                    ll_nulldata.setVisibility(View.VISIBLE);
                    // A null result carries no message, so only the empty view appears.
                    if (result != null)
                    {
                        CustomToast.makeText(Ac_StoreActivity.this, result.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(String error)
            {
                dismissProgressDialog();
                CustomToast.makeText(Ac_StoreActivity.this,error).show();
            }
        });
    }

    /**
     * 判断选中活动是否开启
     */
    public void isOpen(final String type)
    {
        showLoadingProgressDialog();
        HashMap<String,String> parmars = new HashMap<>();
        parmars.put("shopid", shopid);
        parmars.put("orderid", orderid);
        parmars.put("type", type);
        GsonRequest gsonRequest = new GsonRequest(this);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=bless&a=blessisopen&", parmars, Common.class, new CallBack<Common>()
        {
            @Override
            public void onResponse(Common result)
            {
                // Types other than "1" and "2" match no case, so the response only dismisses the
                // dialog. Example: type "2" with code 1 opens Ac_Blessing, while type "1" with any
                // other code shows the server message in liveDialog.
                switch (type)
                {
                    case "1":
                        if (result.getCode() == 1)
                        {
                            // A code of 1 is taken to mean the activity is open.
                            intent = new Intent(Ac_StoreActivity.this,Ac_ShareCircle.class);
                            intent.putExtra("actid",actid);
                            intent.putExtra("orderkey",orderkey);
                            startActivity(intent);
                        }
                        else
                        {
                            liveDialog.setContent(result.getMessage());
                            liveDialog.getCancel().setVisibility(View.GONE);
                            liveDialog.show();
                        }
                        break;
                    case "2":
                        if (result.getCode() == 1)
                        {
                            intent = new Intent(Ac_StoreActivity.this,Ac_Blessing.class);
                            intent.putExtra("shopid",shopid);
                            intent.putExtra("orderid",orderid);
                            // Always "2" here, since this is the case that matched.
                            intent.putExtra("type",type);
                            startActivity(intent);
                        }
                        else
                        {
                            liveDialog.setContent(result.getMessage());
                            liveDialog.getCancel().setVisibility(View.GONE);
                            liveDialog.show();
                        }
                        break;
                }
                // Runs after the switch, so the dialog closes for every type, including those that
                // start no screen.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error)
            {
                dismissProgressDialog();
                CustomToast.makeText(Ac_StoreActivity.this,error).show();
            }
        });
    }
}
