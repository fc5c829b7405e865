/*
 * Shows the codes of a voucher order identified by a pay serial number. onCreate reads pay_sn from
 * the intent, binds views, sets up the code list adapter and row click, then calls loadData.
 * loadData posts pay_sn to the same shop endpoint the exchange detail screen uses. On success it
 * fills the shop, goods, validity, serial, trade and time fields, passes the order's codes to the
 * adapter and labels the order state. Unlike the exchange screen it sets no price, quantity or
 * total text. Tapping a row opens AcCDkeyOrderDetails with that code's rec_id.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.AcCDkeyOrderDetails;
import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.OrderExchangeDetailBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.OrderExchangeDetailAdpater;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 代金券订单详情
 */
public class Ac_OrderVoucherDetails extends BaseActivity {
    /**
     * Shop avatar, filled by Picasso once the order loads.
     */
    @Bind(R.id.tv_logo)
    CircleImageView tv_logo;

    @Bind(R.id.tv_shopName)
    TextView tv_shopName;

    @Bind(R.id.tv_state)
    TextView tv_state;

    @Bind(R.id.iv_page_logo)
    ImageView iv_page_logo;

    @Bind(R.id.tv_valid_time)
    TextView tv_valid_time;

    @Bind(R.id.tv_orderpayfor)
    TextView tv_orderpayfor;

    @Bind(R.id.tv_tradingCode)
    TextView tv_tradingCode;

    @Bind(R.id.tv_createTime)
    TextView tv_createTime;

    @Bind(R.id.tv_paymentTime)
    TextView tv_paymentTime;

    @Bind(R.id.tv_packageName)
    TextView tv_packageName;

    /**
     * Rows come from the adapter; clicks open the per-code detail screen.
     */
    @Bind(R.id.lv_cdk)
    CustomListView lv_cdk;

    @Bind(R.id.ll_next)
    LinearLayout ll_next;


    /**
     * Only read for the pay_sn extra; the click handler uses a local Intent.
     */
    private Intent intent;

    //兑换码数据总bean
    private OrderExchangeDetailBean orderExchangeDetailBean;

    //卡密列表集合
    private ArrayList<OrderExchangeDetailBean.Order_Code> cdks = new ArrayList<>();

    /**
     * Null when the launching intent has no pay_sn extra; otherwise sent as the pay_sn request
     * parameter.
     */
    private String pay_sn;

    private GsonRequest gsonRequest;
    //    卡密数据适配器
    private OrderExchangeDetailAdpater orderExchangeDetailAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the exchange detail layout and title string, so this screen looks like that one.
        setContentView(R.layout.ac_order_exchange_detail);
        initActionBar();
        actionBarView.setTitle(getString(R.string.orderExchangeDetail));
        intent = getIntent();
        // Must follow setContentView, because each bound view is looked up in the inflated layout.
        ButterKnife.bind(this);

        pay_sn = intent.getStringExtra("pay_sn");

        // A missing pay_sn shows a toast and asks the activity to finish.
        if (pay_sn == null) {
            CustomToast.makeText(this, "兑换码不存在").show();
            finish();
        }

        gsonRequest = new GsonRequest(mActivity);

        //        卡密适配器
        orderExchangeDetailAdpater = new OrderExchangeDetailAdpater(this, cdks);
        //        卡密列表
        lv_cdk.setAdapter(orderExchangeDetailAdpater);

//        选择不同的卡密查询
        lv_cdk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Ac_OrderVoucherDetails.this, AcCDkeyOrderDetails.class);
                // position indexes cdks. Once a response arrives, cdks is the same list passed to
                // putData, so taps map to the row shown.
                intent.putExtra("rec_id", cdks.get(position).getRec_id());
                startActivity(intent);
            }
        });

        // Called last so the adapter and listener exist when the callback fills them.
        loadData();
    }

    public void loadData() {
        HashMap<String, String> parmars = new HashMap<String, String>();
        // Unlike the exchange screen, the order is looked up by pay_sn instead of order_id.
        parmars.put("pay_sn", pay_sn);

        // Every call shows the dialog; both callback paths dismiss it first.
        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_order", parmars,
                OrderExchangeDetailBean.class, new CallBack<OrderExchangeDetailBean>() {
                    @Override
                    public void onResponse(OrderExchangeDetailBean result) {
                        dismissProgressDialog();

                        orderExchangeDetailBean = result;

                        //                        数据显示
                        cdks = orderExchangeDetailBean.getMyorder().getOrder_code();
//                        卡密list集合赋值给适配器
                        orderExchangeDetailAdpater.putData(result.getMyorder().getOrder_code());
                        // Scaled to fit within 50 by 50 pixels, with the shop icon as placeholder
                        // until the avatar loads.
                        Picasso.with(mActivity).load(result.getMyorder().getStore_avatar())
                                .resize(50, 50).centerInside()
                                .placeholder(R.drawable.icon_shop_title).into(tv_logo);
                        AppApplication.imageLoader
                                .displayImage(
                                        orderExchangeDetailBean.getMyorder().getGoods_image(),
                                        iv_page_logo);
                        tv_shopName.setText(orderExchangeDetailBean.getMyorder().getStore_name());
                        tv_packageName.setText(orderExchangeDetailBean.getMyorder().getGoods_name());
                        tv_valid_time.setText(orderExchangeDetailBean.getMyorder().getVr_indate());
                        tv_orderpayfor.setText(orderExchangeDetailBean.getMyorder().getOrder_sn());
                        tv_tradingCode.setText(orderExchangeDetailBean.getMyorder().getTrade_no());
                        tv_createTime.setText(orderExchangeDetailBean.getMyorder().getAdd_time());
                        tv_paymentTime.setText(orderExchangeDetailBean.getMyorder().getPayment_time());

                        // State 10 shows awaiting payment, and 20 and 40 both show completed.
                        // Other values leave the label untouched.
                        switch (orderExchangeDetailBean.getMyorder().getOrder_state()) {
                            case "10":
                                tv_state.setText("待付款");
                                break;
                            case "20":
                                tv_state.setText("已成交");
                                break;
                            case "40":
                                tv_state.setText("已成交");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        // The request helper's error text is shown directly, and the fields keep
                        // their layout text.
                        CustomToast.makeText(Ac_OrderVoucherDetails.this, error)
                                .show();
                    }
                });

    }
}
