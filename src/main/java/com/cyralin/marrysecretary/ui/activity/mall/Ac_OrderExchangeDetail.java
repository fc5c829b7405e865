/*
 * Shows one exchange-code order. onCreate reads the order id from the launching intent, binds
 * views, wires the code list to an adapter and click handler, then calls loadData. loadData posts
 * the order id to the shop endpoint with a progress dialog showing. The callback fills the header,
 * goods and payment fields from the returned order, hands its code list to the adapter and maps
 * the order state to a label. Tapping a code opens AcCDkeyOrderDetails for that code's rec_id. The
 * cdks field is shared by the adapter setup, the response callback and the click handler.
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
 * 虚拟兑换码订单详情
 */
public class Ac_OrderExchangeDetail extends BaseActivity {
    /**
     * Holds the shop avatar, which Picasso loads when the order arrives.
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

    @Bind(R.id.tv_order_amount)
    TextView tv_order_amount;

    /**
     * Lists the order's codes; clicking a row starts the per-code detail screen.
     */
    @Bind(R.id.lv_cdk)
    CustomListView lv_cdk;

    @Bind(R.id.ll_next)
    LinearLayout ll_next;

    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;

    @Bind(R.id.tv_num)
    TextView tv_num;

    @Bind(R.id.tv_packageName)
    TextView tv_packageName;

    /**
     * Kept from getIntent in onCreate. The row click handler builds its own local Intent instead.
     */
    private Intent intent;

    //兑换码数据总bean
    private OrderExchangeDetailBean orderExchangeDetailBean;

    //  卡密列表集合
    private ArrayList<OrderExchangeDetailBean.Order_Code> cdks = new ArrayList<>();

    /**
     * Null when the launching intent has no orderid extra; otherwise loadData sends it as
     * order_id.
     */
    private String id; //订单id

    /**
     * Created in onCreate with the activity, before loadData first uses it.
     */
    private GsonRequest gsonRequest;
    //    卡密数据适配器
    private OrderExchangeDetailAdpater orderExchangeDetailAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The voucher order screen inflates the same layout.
        setContentView(R.layout.ac_order_exchange_detail);
        initActionBar();
        actionBarView.setTitle(getString(R.string.orderExchangeDetail));
        intent = getIntent();
        // Must follow setContentView, because the binder looks each view up in the inflated
        // layout. Every bound view is required, so a missing id fails here.
        ButterKnife.bind(this);

        // Callers must put the id under exactly this extra key.
        id = intent.getStringExtra("orderid");

        // A missing extra shows a toast and asks the activity to finish.
        if (id == null) {
            CustomToast.makeText(this, "兑换码不存在").show();
            finish();
        }

        // mActivity comes from BaseActivity. The request helper has to exist before loadData runs
        // at the end of onCreate.
        gsonRequest = new GsonRequest(mActivity);

        //        卡密适配器
        orderExchangeDetailAdpater = new OrderExchangeDetailAdpater(this, cdks);
        //        卡密列表
        lv_cdk.setAdapter(orderExchangeDetailAdpater);

//        选择不同的卡密查询
        lv_cdk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Ac_OrderExchangeDetail.this, AcCDkeyOrderDetails.class);
                // position indexes cdks. After a response, cdks refers to the same list passed to
                // putData, so the tapped row and the opened code match.
                intent.putExtra("rec_id", cdks.get(position).getRec_id());
                startActivity(intent);
            }
        });


        // Loading starts only after the adapter and listener exist, so the callback has something
        // to fill.
        loadData();
    }

    /**
     * Public, so it can be called again to refresh. Each call shows the progress dialog and sends
     * order_id as the only parameter.
     */
    public void loadData() {
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("order_id", id);

        // Shown before the request; both callback branches dismiss it first.
        showLoadingProgressDialog();
        // The response is parsed into OrderExchangeDetailBean and handed to onResponse; errors go
        // to onFailure as a string.
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_order", parmars,
                OrderExchangeDetailBean.class, new CallBack<OrderExchangeDetailBean>() {
                    @Override
                    public void onResponse(OrderExchangeDetailBean result) {
                        dismissProgressDialog();

                        // Stored in the field so the rest of the callback reads from it. The field
                        // and result point to the same bean.
                        orderExchangeDetailBean = result;

//                        数据显示
                        cdks = orderExchangeDetailBean.getMyorder().getOrder_code();
//                        卡密list集合赋值给适配器
                        orderExchangeDetailAdpater.putData(result.getMyorder().getOrder_code());
                        // The avatar is scaled to fit within 50 by 50 pixels, keeping its aspect
                        // ratio, with the shop icon shown until it loads.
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
                        // Quantity gets a text prefix, so goods_num 3 shows 数量x3. Price and total
                        // get a yuan-sign prefix the same way, so order_amount 20 shows 合计：￥20.
                        tv_num.setText("数量x" + orderExchangeDetailBean.getMyorder().getGoods_num());
                        tv_goods_price.setText("￥" + orderExchangeDetailBean.getMyorder().getGoods_price());
                        tv_order_amount.setText("合计：￥" + orderExchangeDetailBean.getMyorder().getOrder_amount());

                        // State 10 shows awaiting payment, and 20 and 40 both show completed. Any
                        // other state leaves the label as the layout set it.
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
                        // The request helper's error text is shown as-is in a toast. The views
                        // keep their layout defaults.
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_OrderExchangeDetail.this, error)
                                .show();
                    }
                });

    }
}
