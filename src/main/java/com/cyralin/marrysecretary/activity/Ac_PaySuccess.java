/*
 * Shows the amount paid for one payment serial and routes the user onward. onCreate reads pay_sn
 * and requests the payment record through getPayPrder, which stores it in paySuccessBean. onClick
 * later uses that record to choose the detail screen, so the order-details button does nothing
 * before the response arrives. Both the home button and the action bar's left menu open the main
 * activity with the same extra.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.PaySuccessBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_OrderVoucherDetails;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 付款订单
 */
public class Ac_PaySuccess extends BaseActivity implements View.OnClickListener {
    String pay_sn;
    @Bind(R.id.tv_go_home)
    TextView tv_go_home;
    @Bind(R.id.tv_order_details)
    TextView tv_order_details;
    @Bind(R.id.tv_price)
    TextView tv_price;
    private GsonRequest gsonRequest;
    /**
     * Stays null until a non-null response arrives; onClick checks it before opening any detail
     * screen.
     */
    PaySuccessBean paySuccessBean;
    String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay_success);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("支付结果");
        // Overrides the left menu's action so that it opens the main screen with number 2, the
        // same as the home button.
        actionBarView.getLeftMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("number", 2);
                startActivity(intent);
            }
        });
        gsonRequest = new GsonRequest(this);
        pay_sn = getIntent().getStringExtra("pay_sn");
        getPayPrder();
        tv_go_home.setOnClickListener(this);
        tv_order_details.setOnClickListener(this);
    }

    /**
     * 获取支付订单信息
     */
    public void getPayPrder() {
        String url = "https://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=payorder";
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_sn", pay_sn);
        showLoadingProgressDialog();
        gsonRequest.function(url, params, PaySuccessBean.class, new CallBack<PaySuccessBean>() {
            @Override
            public void onResponse(PaySuccessBean result) {
                dismissProgressDialog();
                if (result != null) {
                    paySuccessBean = result;
                    // The text is the label, then the cart's total, then the currency unit, e.g. a
                    // total of 99.00 yields 支付金额 ￥99.00元.
                    tv_price.setText("支付金额 ￥" + paySuccessBean.getCart().getPrice_total() + "元");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_details:
                if (paySuccessBean != null) {
                    // An is_virtual of "0" opens Ac_OrderDetalis with type "0", so that screen
                    // queries by pay_sn and keeps its address block visible. Any other value opens
                    // the voucher detail screen, passing only the serial.
                    if (paySuccessBean.getCart().getIs_virtual().equals("0")) {
                        Intent intentDetails = new Intent(mActivity, Ac_OrderDetalis.class);
                        intentDetails.putExtra("pay_sn", paySuccessBean.getCart().getPay_sn());
                        intentDetails.putExtra("is_virtual", paySuccessBean.getCart().getIs_virtual());
                        intentDetails.putExtra("type", "0");
                        startActivity(intentDetails);
                    } else {
                        Intent intentCdkey = new Intent(mActivity, Ac_OrderVoucherDetails.class);
                        intentCdkey.putExtra("pay_sn", paySuccessBean.getCart().getPay_sn());
                        startActivity(intentCdkey);
                    }
                }
                break;
            case R.id.tv_go_home:
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("number", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly. False is returned for every key, back included, so no
        // key event is reported as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
