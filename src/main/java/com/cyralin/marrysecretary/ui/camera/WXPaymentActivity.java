/*
 * Shows an order summary (photographer, photo date, fee and order id) taken from intent extras,
 * then handles the pay button. onCreate sets a RESULT_CANCELED result carrying orderId and
 * photoDate before the user does anything. pay() keeps that cancelled result and shows a reason,
 * unless the static test flag is on. In that case it sets RESULT_OK with the same extras and
 * finishes. resultData builds the returned Intent from the two fields read in onCreate.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 预约摄影师的微信支付：显示订单(摄影师、拍照日期、指定费用、订单号)，点支付后把结果交回预约日历。
 * Intent: Entity.Parameter(wxpayandroid 返回的支付参数)、Camera、photoDate、orderId
 * <p>
 * 本项目没有微信支付 SDK，也连不上支付服务，所以这里和其它支付替身一样总是回答"未付款"：
 * 结果是 RESULT_CANCELED，调用方不会当作已付款。只有测试自己调用 setPaidForTest 才会回答已付款，
 * 应用本身从不调用它。
 */
public class WXPaymentActivity extends BaseActivity {

    /** 测试用：为 true 时点支付按已付款处理 */
    private static volatile boolean sPaidForTest = false;

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_photo_date)
    TextView mTvPhotoDate;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.btn_pay)
    Button mBtnPay;

    /**
     * Only checked for null in pay(); its contents are not read in this class.
     */
    private Entity.Parameter mParameter;
    private String mOrderId;
    private String mPhotoDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_payment);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("微信支付");

        // The extra key is the nested class's simple name, "Parameter", so the caller must store
        // it under that same key.
        mParameter = (Entity.Parameter) getIntent().getSerializableExtra(Entity.Parameter.class.getSimpleName());
        // The key is "Camera". A missing Camera leaves the name blank and the fee at 0.
        Camera camera = getIntent().getParcelableExtra(Camera.class.getSimpleName());
        mPhotoDate = getIntent().getStringExtra("photoDate");
        mOrderId = getIntent().getStringExtra("orderId");

        mTvName.setText(String.format("摄影师: %s", camera == null ? "" : camera.getName()));
        mTvPhotoDate.setText(String.format("拍照日期: %s", TextUtils.isEmpty(mPhotoDate) ? "" : mPhotoDate));
        // With no Camera this prints "指定费用: 0元".
        mTvPrice.setText(String.format("指定费用: %s元", camera == null ? 0 : camera.getPrice()));
        mTvOrderId.setText(String.format("订单号: %s", TextUtils.isEmpty(mOrderId) ? "" : mOrderId));
        mTvMessage.setVisibility(View.GONE);

        // 没点支付就返回也是未付款
        setResult(RESULT_CANCELED, resultData());

        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * 调起支付。没有微信支付可用，答复总是未付款：留在本页显示原因，结果保持 RESULT_CANCELED。
     */
    private void pay() {
        // Without payment parameters the screen stays open with a message, and the result remains
        // cancelled.
        if (mParameter == null) {
            showMessage("支付参数缺失，订单未付款");
            return;
        }
        // The flag is volatile, so a value set from a test thread is seen on the click thread.
        if (sPaidForTest) {
            // The result is replaced with RESULT_OK before finish(), so the caller receives OK
            // together with orderId and photoDate.
            setResult(RESULT_OK, resultData());
            finish();
            return;
        }
        showMessage("未能完成微信支付(当前版本不支持微信支付)，订单未付款");
    }

    private void showMessage(String message) {
        // Every message resets the result to cancelled, so a later back press still reports
        // unpaid.
        setResult(RESULT_CANCELED, resultData());
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(message);
        showToast(message);
    }

    /**
     * A new Intent is built on each call. The extras are null when onCreate found none.
     */
    private Intent resultData() {
        Intent data = new Intent();
        data.putExtra("orderId", mOrderId);
        data.putExtra("photoDate", mPhotoDate);
        return data;
    }

    /**
     * 只给测试用：paid 为 true 时之后的支付都按已付款回答，false 恢复未付款。应用从不调用。
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }
}
