/*
 * Edits an existing shipping address passed in as a serialized extra. onCreate fills the form from
 * it and keeps its address_id, a tappable row toggles the default flag held in the selected state
 * of mTvSelected, and the submit button validates the four text fields before postAddress sends
 * them. The area is not typed: tapping it opens Ac_CityAddress, and a receiver for the
 * "updateCity" broadcast writes the chosen area back; that receiver stays registered from onCreate
 * until onDestroy. A successful save broadcasts "updateAddress" and closes the screen.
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
import com.cyralin.marrysecretary.model.AddressBean;
import com.cyralin.marrysecretary.model.AddressListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 编辑收货地址
 */
public class Ac_CompileAddress extends BaseActivity {

    /**
     * The address being edited, read from the "info" extra; it stays null when that extra is
     * absent, and the form then starts empty.
     */
    AddressBean addressBean;
    /**
     * Server-side ID of the edited address, copied from addressBean and sent with every save; it
     * is null when no bean was passed.
     */
    String address_id;

    @Bind(R.id.tv_selected) TextView mTvSelected;
    @Bind(R.id.rl_set_default) RelativeLayout mRlSetDefault;
    @Bind(R.id.edt_true_name) EditText edt_true_name;
    @Bind(R.id.edt_mob_phone) EditText edt_mob_phone;
    @Bind(R.id.tv_area_info) TextView tv_area_info;
    @Bind(R.id.tv_address) EditText tv_address;
    @Bind(R.id.tv_success) TextView tv_success;

    private GsonRequest gsonRequest;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_shipping_address);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        IntentFilter myIntentFilter = new IntentFilter();
        // Only this action is listened for; the receiver below fills tv_area_info from its
        // "address" extra.
        myIntentFilter.addAction("updateCity");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        actionBarView.setTitle("编辑收货地址");
        addressBean = (AddressBean) getIntent().getSerializableExtra("info");
        if(addressBean != null) {
            edt_true_name.setText(addressBean.getTrue_name());   //姓名
            edt_mob_phone.setText(addressBean.getMob_phone());   //电话
            tv_area_info.setText(addressBean.getArea_info());  //城市
            tv_address.setText(addressBean.getAddress());     //地址
            address_id = addressBean.getAddress_id();
            // The default flag is a string in which "1" means default. Selected state and icon are
            // set together so the user sees the same value that the toggle and postAddress read
            // through isSelected.
            if (addressBean.getIs_default().equals("1")) {
                mTvSelected.setSelected(true);
                mTvSelected.setBackgroundResource(R.drawable.icon_selected);
            } else {
                mTvSelected.setSelected(false);
                mTvSelected.setBackgroundResource(R.drawable.icon_selected_un);
            }
        }

        mRlSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Flips both the selected state and its icon. isSelected is the only record of the
                // default choice and is read later by postAddress.
                if (mTvSelected.isSelected()) {
                    mTvSelected.setSelected(false);
                    mTvSelected.setBackgroundResource(R.drawable.icon_selected_un);
                } else {
                    mTvSelected.setSelected(true);
                    mTvSelected.setBackgroundResource(R.drawable.icon_selected);
                }
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String name = edt_true_name.getText().toString().trim();
                String mob_phone = edt_mob_phone.getText().toString().trim();
                String area_info = tv_area_info.getText().toString().trim();
                String address = tv_address.getText().toString().trim();
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows; for example, an empty name and phone gives only the name message. Values
                // are trimmed first, so whitespace-only input counts as empty.
                if(TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                } else if(TextUtils.isEmpty(mob_phone)) {
                    showToast("电话不能为空");
                } else if(TextUtils.isEmpty(area_info)) {
                    showToast("省市区不能为空");
                } else if(TextUtils.isEmpty(address)) {
                    showToast("详细地址不能为空");
                } else {
                    postAddress(name, mob_phone, area_info, address);
                }
            }
        });
        tv_area_info.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The chosen area comes back through the "updateCity" broadcast, not an activity
                // result.
                openActivity(Ac_CityAddress.class);
            }
        });
    }

    // 接收选择城市的广播，更新省市区
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "address" extra replaces the area text as-is; any other action leaves the form
            // unchanged.
            String action = intent.getAction();
            switch (action) {
                case "updateCity":
                    tv_area_info.setText(intent.getStringExtra("address"));
                    break;
            }
        }
    };

    /**
     * Sends the four fields, address_id and the default flag ("1" when mTvSelected is selected,
     * else "0") as one request whose reply is parsed into AddressListBean. The progress dialog
     * shown here is dismissed in both callbacks.
     */
    public void postAddress(String name, String mob_phone, String area_info, String address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("true_name", name);
        params.put("mob_phone", mob_phone);
        params.put("area_info", area_info);
        params.put("address", address);
        params.put("address_id", address_id);
        params.put("is_default", mTvSelected.isSelected() ? "1" : "0");
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Ecshop&a=address_post", params, AddressListBean.class, new CallBack<AddressListBean>() {
            @Override public void onResponse(AddressListBean result) {
                dismissProgressDialog();
                if(result != null) {
                    showToast(result.getMessage());
                    // The server message is shown whatever the code. Only code "1" counts as
                    // saved: an "updateAddress" broadcast goes out and the screen finishes. Other
                    // codes leave the form open for another try.
                    if (result.getCode().equals("1")) {
                        Intent intent = new Intent();
                        intent.setAction("updateAddress");
                        sendBroadcast(intent);
                        finish();
                    }
                }
            }
            @Override public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
