/*
 * Shows the details of one voucher exchange order. onCreate reads the order id from the launching
 * intent, binds the views, attaches the code list to its adapter and calls loadData. loadData
 * posts the id to the shop server and fills the header, product, validity, state and code list
 * from the reply. The id field is shared by loadData and the details button, which opens the
 * fuller order detail screen for the same id. A progress dialog covers each request and is
 * dismissed on both success and failure.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.OrderVoucherDetailsAdpater;
import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.OrderExchangeDetailBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class Ac_VoucherExchangeDetalis extends BaseActivity {



    @Bind(R.id.tv_logo)
    CircleImageView tv_logo;
    @Bind(R.id.tv_shopName)
    TextView tv_shopName;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.iv_page_logo)
    ImageView iv_page_logo;
    @Bind(R.id.tv_packageName)
    TextView tv_packageName;
    @Bind(R.id.tv_valid_time)
    TextView tv_valid_time;
    @Bind(R.id.lv_cdk)
    CustomListView lv_cdk;
    @Bind(R.id.ll_next)
    LinearLayout ll_next;
    @Bind(R.id.tv_goto_details)
    RelativeLayout tv_goto_details;

    /**
     * Order id taken from the "orderid" intent extra; loadData sends it as order_id, and the
     * details button passes it on unchanged.
     */
    private String id;
    private GsonRequest gsonRequest;
    private OrderExchangeDetailBean orderExchangeDetailBean;

    private OrderVoucherDetailsAdpater orderExchangeDetailAdpater;
    /**
     * Starts empty so the adapter can be attached before any data arrives; rows appear once
     * loadData's response hands the codes to the adapter.
     */
    private ArrayList<OrderExchangeDetailBean.Order_Code> cdks = new ArrayList<>();

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_voucher_exchange_detail);

        initActionBar();
        actionBarView.setTitle("兑换劵详情");

        intent = getIntent();

        ButterKnife.bind(this);

        // Without an order id there is nothing to request, so the screen shows a toast and closes.
        // Returning here also skips creating the request helper and the adapter, which loadData
        // depends on.
        id = intent.getStringExtra("orderid");
        if(id == null){
            CustomToast.makeText(this, "兑换码不存在").show();
            finish();
            return;
        }
        gsonRequest = new GsonRequest(mActivity);

        orderExchangeDetailAdpater = new OrderVoucherDetailsAdpater(this, cdks);
        lv_cdk.setAdapter(orderExchangeDetailAdpater);

        // Must come after gsonRequest and the adapter are created, because the response callback
        // fills that adapter.
        loadData();

        tv_goto_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,Ac_OrderExchangeDetail.class);
                intent.putExtra("orderid", id);
                startActivity(intent);
            }
        });
    }

    public void loadData(){
        HashMap<String,String> parmars = new HashMap<>();
        parmars.put("order_id", id);

        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_order", parmars, OrderExchangeDetailBean.class, new CallBack<OrderExchangeDetailBean>() {
            @Override
            public void onResponse(OrderExchangeDetailBean result) {
                dismissProgressDialog();
                orderExchangeDetailBean = result;
                cdks = orderExchangeDetailBean.getMyorder().getOrder_code();
                orderExchangeDetailAdpater.putData(result.getMyorder().getOrder_code());

                // The store avatar is scaled to fit inside 50 by 50 pixels without cropping, and
                // the shop icon is shown until it loads.
                Picasso.with(mActivity).load(result.getMyorder().getStore_avatar()).resize(50, 50).centerInside().placeholder(R.drawable.icon_shop_title).into(tv_logo);

                AppApplication.imageLoader.displayImage(orderExchangeDetailBean.getMyorder().getGoods_image(),iv_page_logo);
                tv_shopName.setText(orderExchangeDetailBean.getMyorder().getStore_name());

                tv_packageName.setText(orderExchangeDetailBean.getMyorder().getGoods_name());
                tv_valid_time.setText(orderExchangeDetailBean.getMyorder().getVr_indate());
                // State codes map to labels: "10" gets one label, while "20" and "40" share
                // another. Any other code leaves tv_state unchanged.
                switch (orderExchangeDetailBean.getMyorder().getOrder_state()){
                    case "10":
                        tv_state.setText("未付款");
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
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }
}
