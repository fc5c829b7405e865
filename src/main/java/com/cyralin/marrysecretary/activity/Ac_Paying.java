/*
 * Shows the amount due for an order and runs its payment through the Alipay SDK. Pressing pay
 * posts pay_sn to the server, which returns an order string. That string is passed to PayTask on a
 * worker thread. The SDK result returns to the UI thread as a Handler message: status "9000" opens
 * the success screen, "8000" shows a pending toast, and any other status shows a failure toast.
 * The two payment rows only swap check icons. The back key and the action bar's left menu both
 * open a confirm dialog; leaving routes by mFlag, broadcasts "finish" and closes.
 */
package com.cyralin.marrysecretary.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BuyAlpayBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.PayResult;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_Paying extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.rl_weixin_pay)
    RelativeLayout rl_weixin_pay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @Bind(R.id.img_weixinpay)
    ImageView img_weixinpay;
    @Bind(R.id.img_alipay)
    ImageView img_alipay;
    @Bind({R.id.tv_pay})
    TextView tv_pay;
    @Bind({R.id.tv_pay_price})
    TextView tv_pay_price;
    /**
     * Created in onCreate and used only by getBuyAlpay to fetch the Alipay order string.
     */
    private GsonRequest gsonRequest;
    // 支付宝
    private static final int SDK_PAY_FLAG = 1;

    Intent intent;
    Boolean isCoupon;
    String price;
    /**
     * Read from the launch intent. It is sent to the server and forwarded to the success screen.
     */
    String pay_sn;
    /**
     * Taken from the "Flag" extra but forwarded as "mFlag". It chooses which order list the leave
     * button opens.
     */
    String mFlag;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultInfo",payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(mActivity, Ac_PaySuccess.class);
                        // The success screen gets the same pay_sn and flag this screen was opened
                        // with.
                        intent.putExtra("pay_sn", pay_sn);
                        intent.putExtra("mFlag", mFlag);
                        startActivity(intent);
                        Toast.makeText(Ac_Paying.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Only toasts; the screen stays open, and the user can still leave
                            // through the dialog.
                            Toast.makeText(Ac_Paying.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(Ac_Paying.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_paying);
        initActionBar();
        actionBarView.setTitle("支付");
        // Must run before the bound views are used below; until then every @Bind field is null.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        intent = getIntent();
        // price is only displayed. For example, "99.00" shows as "合计：￥99.00元".
        price = intent.getStringExtra("price");
        pay_sn = intent.getStringExtra("pay_sn");
        mFlag=intent.getStringExtra("Flag");
        tv_pay_price.setText("合计：￥" + price + "元");
        isCoupon = true;
        rl_weixin_pay.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        // The action bar's back arrow goes through the same confirm dialog as the hardware back
        // key.
        actionBarView.getLeftMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog();
            }
        });
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            // The pay button starts the Alipay request whichever row is checked.
            case R.id.tv_pay:
                getBuyAlpay();
                break;
            case R.id.rl_weixin_pay:
                // The icons are set in pairs so exactly one row appears checked after any tap.
                img_weixinpay.setBackgroundResource(R.drawable.icon_checked);
                img_alipay.setBackgroundResource(R.drawable.icon_checked_un);
                break;
            case R.id.rl_alipay:
                img_alipay.setBackgroundResource(R.drawable.icon_checked);
                img_weixinpay.setBackgroundResource(R.drawable.icon_checked_un);

                break;

        }
    }

    /**
     * PayTask.pay blocks until the SDK finishes, so it runs on a new thread. The result is handed
     * back through mHandler rather than touching the UI here.
     */
    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(Ac_Paying.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void getBuyAlpay() {

        // The server needs only pay_sn; it builds the signed Alipay order string itself.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pay_sn", pay_sn);
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=buypay", params, BuyAlpayBean.class, new CallBack<BuyAlpayBean>() {
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();

            }

            @Override
            public void onResponse(BuyAlpayBean result) {
                dismissProgressDialog();
                // Only code "1" starts payment. Any other code closes the dialog and shows
                // nothing. The order string is trimmed before it goes to the SDK.
                if (result != null && result.getCode().equals("1")) {
                    pay(result.getAlipay().trim());
                }
            }
        });

    }
                /**
                 * The back key opens the leave dialog instead of finishing the screen. The
                 * override always returns false and never calls super.
                 */
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Dialog();
                    }

                    return false;
                }
    /**
     * The positive button only dismisses the dialog. The negative button leaves the screen.
     */
    public void Dialog() {

        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("温馨提示").setMessage("亲，您真的要放弃支付这笔订单吗？").
                setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认离开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // "1" opens Ac_PlayOrder and "2" opens Ac_CDkeyOrder, both with type "1". Any
                // other value opens nothing but still broadcasts and finishes.
                switch (mFlag) {
                    case "1":
                        intent = new Intent(Ac_Paying.this, Ac_PlayOrder.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(Ac_Paying.this, Ac_CDkeyOrder.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                }
                // Overwrites the intent field that held the launch intent. The "finish" broadcast
                // is for receivers elsewhere to close themselves.
                intent = new Intent();
                intent.setAction("finish");

                sendBroadcast(intent);
                finish();

            }
        }).show();
    }


}
