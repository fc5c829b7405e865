/*
 * Shows the user's shipping addresses and lets them be deleted, edited or set as default; in pick
 * mode a tapped address is returned to the caller. getAddressList fetches the list and refreshes
 * the adapter and the empty hint. deleteAddress and setDefault both go through postChange, which
 * on success broadcasts updateInfo and reloads the list. Adding and editing happen in other
 * screens, and the receiver reloads the list when they broadcast updateAddress. The receiver is
 * registered in onCreate and removed in onDestroy.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.ShippingAddressAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.marrysecretary.model.AddressBean;
import com.cyralin.marrysecretary.model.AddressListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址列表：新增、编辑、删除、设为默认。
 * "flag" 为 "1" 时是从确认订单页来选地址，点一条就把它放进 "address" 返回；为 "0" 时只管理地址。
 */
public class Ac_ShippingAddress extends BaseActivity {

    @Bind(R.id.lv_address)
    ListView lv_address;
    @Bind(R.id.tv_no_address)
    TextView tv_no_address;

    private GsonRequest gsonRequest;
    private ShippingAddressAdpater adapter;
    /**
     * Replaced whole by each successful list reply. The edit and pick handlers index into it by
     * row, so it must match what the adapter shows.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /** "1" 选择地址，其他值只管理 */
    private String flag;

    /** 新增或编辑地址保存成功后会发 updateAddress，这里重新拉列表 */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("updateAddress".equals(intent.getAction())) {
                getAddressList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shipping_address);
        ButterKnife.bind(this);
        initActionBar();
        flag = getIntent().getStringExtra("flag");
        actionBarView.setTitle("1".equals(flag) ? "选择收货地址" : "收货地址");
        actionBarView.setRightText("新增");
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Ac_AddShippingAddress.class);
            }
        });
        gsonRequest = new GsonRequest(this);
        registerReceiver(mBroadcastReceiver, new IntentFilter("updateAddress"));

        // Codes other than 1, 2 and 3 fall through the switch and do nothing.
        adapter = new ShippingAddressAdpater(this, addressList, new CustomCommentOnClick() {
            @Override
            public void click(int p, int c) {
                switch (c) {
                    case 1://删除，p 是地址 id
                        deleteAddress(String.valueOf(p));
                        break;
                    case 2://编辑，p 是行号
                        Intent intent = new Intent();
                        // The row's AddressBean is passed whole as the info extra, so putExtra
                        // only compiles because the type is Serializable or Parcelable.
                        intent.putExtra("info", addressList.get(p));
                        openActivityIntent(Ac_CompileAddress.class, intent);
                        break;
                    case 3://设为默认，p 是地址 id
                        setDefault(String.valueOf(p));
                        break;
                }
            }
        });
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside pick mode a row tap does nothing.
                if ("1".equals(flag)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        getAddressList();
    }

    /**
     * 获取收货地址列表
     */
    public void getAddressList() {
        showLoadingProgressDialog();
        // An empty parameter map is sent, so no filter is applied to the list here.
        gsonRequest.function(MarryConstant.ADDRESSLIST, new HashMap<String, String>(), AddressListBean.class, new CallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean result) {
                dismissProgressDialog();
                // code is compared as a string, so only the exact text "1" counts as success. On
                // any other code the old list stays on screen and the server message is shown.
                if ("1".equals(result.getCode())) {
                    addressList = result.getAddress_list();
                    adapter.setAddress(addressList);
                    // addressList is reassigned and handed to the adapter, so the click handlers
                    // and the adapter read the same list.
                    tv_no_address.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Deletes the address with this id through postChange. The list reloads only if the server
     * answers code 1.
     */
    public void deleteAddress(String address_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        postChange(MarryConstant.ADDRESSDEL, params);
    }

    /**
     * Makes this address the default through postChange, with the same reload on success.
     */
    public void setDefault(String address_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        postChange(MarryConstant.ADDRESSDEFAULT, params);
    }

    /**
     * 删除或设默认，成功后重新拉列表，并通知确认订单页刷新地址
     */
    private void postChange(String url, HashMap<String, String> params) {
        showLoadingProgressDialog();
        gsonRequest.function(url, params, AddressListBean.class, new CallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean result) {
                dismissProgressDialog();
                // The server message is shown for success and failure alike.
                showToast(result.getMessage());
                if ("1".equals(result.getCode())) {
                    // Sent on success only, before the reload request starts.
                    sendBroadcast(new Intent("updateInfo"));
                    getAddressList();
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
        // Matches registerReceiver in onCreate. After this, a late updateAddress no longer
        // triggers a reload.
        unregisterReceiver(mBroadcastReceiver);
    }
}
