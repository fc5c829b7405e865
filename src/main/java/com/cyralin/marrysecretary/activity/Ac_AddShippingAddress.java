/*
 * Collects a new shipping address, posts it to the backend and tells other screens to refresh when
 * the server accepts it. onCreate binds the views, starts the default flag at "0" and registers a
 * receiver for "updateCity" broadcasts. That receiver fills in the area text, and tapping the area
 * text opens the city screen. Tapping the set-default row toggles the flag. Tapping the submit
 * text validates the four fields and passes them to postAddress along with the flag. The receiver
 * stays registered from onCreate until onDestroy.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AddressListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_AddShippingAddress extends BaseActivity {

    @Bind(R.id.edt_true_name)
    EditText edt_true_name;
    @Bind(R.id.edt_mob_phone)
    EditText edt_mob_phone;
    @Bind(R.id.tv_area_info)
    TextView tv_area_info;
    @Bind(R.id.tv_address)
    EditText tv_address;
    @Bind(R.id.tv_success)
    TextView tv_success;
    @Bind(R.id.rl_set_default)
    RelativeLayout rl_set_default;
    @Bind(R.id.tv_selected)
    TextView tv_selected;

    private GsonRequest gsonRequest;
    /**
     * Sent as the is_default form value. It only ever holds "0" or "1", starts at "0" on each
     * creation, and the toggle keeps the checkbox image matching it.
     */
    String is_default;

    /**
     * Copies the "address" extra of an updateCity broadcast into the area text. It is kept in a
     * field so that onDestroy can unregister the same instance.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "updateCity":
                        tv_area_info.setText(intent.getStringExtra("address"));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_shipping_address);
        ButterKnife.bind(this);
        is_default = "0";
        gsonRequest=new GsonRequest(this);
        initActionBar();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("updateCity");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        actionBarView.setTitle("新增收货地址");
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=edt_true_name.getText().toString().trim();
                String mob_phone=edt_mob_phone.getText().toString().trim();
                String area_info=tv_area_info.getText().toString().trim();
                String address=tv_address.getText().toString().trim();
                // Checks run in form order and stop at the first empty field, so the user sees one
                // toast at a time. Trimming means input of spaces alone counts as empty, and the
                // phone number is checked for presence only.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人");
                } else if (TextUtils.isEmpty(mob_phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(area_info)) {
                    showToast("请选择省市区");
                } else if (TextUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                } else {
                    postAddress(name, mob_phone, area_info,address);
                }
            }
        });
        tv_area_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Ac_CityAddress.class);
            }
        });
        rl_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the flag and the checkbox drawable together, so the image shows what
                // will be sent; a value other than "0" or "1" would be left unchanged.
                switch (is_default) {
                    case "0":
                        is_default = "1";
                        tv_selected.setBackgroundResource(R.drawable.icon_selected);
                        break;
                    case "1":
                        is_default = "0";
                        tv_selected.setBackgroundResource(R.drawable.icon_selected_un);
                        break;
                }
            }
        });


    }


    /**
     * Builds a form map of the five fields and posts it, parsing the reply as AddressListBean. The
     * loading dialog shown before the request is dismissed in both callbacks.
     */
    public void postAddress(String name,String mob_phone,String area_info,String address) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("true_name", name);
        hashMap.put("mob_phone", mob_phone);
        hashMap.put("area_info", area_info);
        hashMap.put("address", address);
        hashMap.put("is_default", is_default);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.backend.example/index.php?g=Xmsapishopq&m=Ecshop&a=address_post", hashMap, AddressListBean.class, new CallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean result) {
                dismissProgressDialog();
                if (result != null) {
                    showToast(result.getMessage());
                    // Only code "1" counts as success. For other codes the server message is still
                    // shown, but the screen stays open for corrections. On success it broadcasts
                    // updateAddress and updateInfo so listening screens reload, then closes.
                    if (result.getCode().equals("1")) {
                        Intent intent = new Intent();
                        intent.setAction("updateAddress");
                        sendBroadcast(intent);
                        Intent infoIntent = new Intent();
                        infoIntent.setAction("updateInfo");
                        sendBroadcast(infoIntent);
                        finish();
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
        // Pairs with the registration in onCreate; leaving the receiver registered would keep the
        // destroyed activity referenced.
        unregisterReceiver(mBroadcastReceiver);
    }
}
