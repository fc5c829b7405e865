/*
 * Shows one shop order's details: recipient address, goods grouped by store, order number and
 * timestamps. onCreate reads the pay_sn, type and is_virtual extras, binds the views and then
 * calls getOrderDetails. In its callback, getOrderDetails fills the text views and rebuilds the
 * shared groups list and children map. initEvents then builds the adapter from that shared state
 * and expands every group.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.OrderDetalisAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.BuyGoodBean;
import com.cyralin.marrysecretary.model.GoodsInfo;
import com.cyralin.marrysecretary.model.StoreInfo;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CustomExpandableListView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ac_OrderDetalis extends BaseActivity {
    OrderDetalisAdpater buyGoodsAdpater;
    /**
     * Holds either a payment serial or an order id, depending on type; getOrderDetails uses type
     * to choose which request parameter name carries it.
     */
    String pay_sn;
    String type;
    String is_virtual;

    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.exListView)
    CustomExpandableListView exListView;
    private GsonRequest gsonRequest;
    @Bind(R.id.tv_true_name)
    TextView tv_true_name;
    @Bind(R.id.tv_mob_phone)
    TextView tv_mob_phone;
    @Bind(R.id.tv_address_info)
    TextView tv_address_info;
    @Bind(R.id.tv_shipping_time)
    TextView tv_shipping_time;
    @Bind(R.id.tv_finnshed_time)
    TextView tv_finnshed_time;
    @Bind(R.id.ll_shipping_time)
    LinearLayout ll_shipping_time;
    @Bind(R.id.ll_finnshed_time)
    LinearLayout ll_finnshed_time;
    @Bind(R.id.tv_order_sn)
    TextView tv_order_sn;
    @Bind(R.id.tv_add_time)
    TextView tv_add_time;
    @Bind(R.id.tv_payment_time)
    TextView tv_payment_time;

    /**
     * groups and children stay in step: each store's id is its index as a string, and that id keys
     * the store's goods list in children, e.g. the second store gets id "1" and its goods sit
     * under children.get("1").
     */
    private List<StoreInfo> groups = new ArrayList<StoreInfo>();
    private Map<String, List<GoodsInfo>> children = new HashMap<String, List<GoodsInfo>>();
    BuyGoodBean buyGoodBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单详情");
        gsonRequest = new GsonRequest(this);
        pay_sn = this.getIntent().getStringExtra("pay_sn");
        type = this.getIntent().getStringExtra("type");
        is_virtual = this.getIntent().getStringExtra("is_virtual");
        // Only an is_virtual of "0" keeps the address block visible; any other value hides it.
        if (!is_virtual.equals("0")){
            rl_address.setVisibility(View.GONE);
        }
        // Returning true consumes group clicks, so the groups that initEvents expands cannot be
        // collapsed by tapping them.
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        // Runs last so that the views, gsonRequest and the extras it reads are already set.
        getOrderDetails();
    }

    /**
     * 获取订单信息
     */
    public void  getOrderDetails(){
        String url = "https://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=payorderdetail";
        HashMap<String,String> params = new HashMap<>();
        // A type of "0" looks the order up by payment serial and hides the shipping and finished
        // rows. Any other type sends the same value as order_id and leaves those rows visible.
        if (type.equals("0")){
            ll_shipping_time.setVisibility(View.GONE);
            ll_finnshed_time.setVisibility(View.GONE);
            params.put("pay_sn", pay_sn);
        }else {
            params.put("order_id", pay_sn);
        }
        showLoadingProgressDialog();
        gsonRequest.function(url, params, BuyGoodBean.class, new CallBack<BuyGoodBean>() {
            @Override
            public void onResponse(BuyGoodBean result) {
                dismissProgressDialog();
                // A null result dismisses the dialog but leaves every view unchanged.
                if (result != null) {
                    buyGoodBean = result;

                    if (buyGoodBean.getAddress()!=null){
                    tv_true_name.setText(buyGoodBean.getAddress().getTrue_name());
                    tv_mob_phone.setText(buyGoodBean.getAddress().getMob_phone());
                    tv_address_info.setText(buyGoodBean.getAddress().getAddress());
                    }

                    // Shipping and finished times come only from the first store in cart; with an
                    // empty or missing cart, both text views keep their layout text.
                    if (buyGoodBean.getCart()!=null && !buyGoodBean.getCart().isEmpty()){
                        tv_finnshed_time.setText(buyGoodBean.getCart().get(0).getFinnshed_time());
                        tv_shipping_time.setText(buyGoodBean.getCart().get(0).getShipping_time());
                    }

                    tv_order_sn.setText(buyGoodBean.getPay_sn());
                    tv_add_time.setText(buyGoodBean.getAdd_time());
                    // An empty payment time shows the unpaid label instead of a blank.
                    if (buyGoodBean.getPayment_time().isEmpty()){
                        tv_payment_time.setText("未付款");
                    }else {
                        tv_payment_time.setText(buyGoodBean.getPayment_time());
                    }

                    // Without a cart, initEvents never runs and the list gets no adapter.
                    if (buyGoodBean.getCart()!=null){
                        groups = buyGoodBean.getCart();
                        for (int i = 0; i <groups.size() ; i++) {
                            groups.get(i).setId(i + "");
                            List<GoodsInfo> products = new ArrayList<>();
                            // Copies each store's cartlist element by element into a new list, so
                            // children holds its own lists.
                            for (int i1 = 0; i1 < groups.get(i).getCartlist().size(); i1++) {
                                products.add(groups.get(i).getCartlist().get(i1));
                            }
                            children.put(i + "", products);
                        }
                        initEvents();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity,error).show();
            }
        });
    }

    /**
     * 订单适配器
     */
    public void initEvents(){

        // Reads the price total from buyGoodBean, so this only works after a response has been
        // stored; the adapter shares the same groups and children built in the callback.
        buyGoodsAdpater = new OrderDetalisAdpater(clickCallBack,groups, children, this
            ,buyGoodBean.getPrice_total());
        exListView.setAdapter(buyGoodsAdpater);
        // Expands every group so all goods show at once.
        for (int i = 0; i < buyGoodsAdpater.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
    }

    /**
     * 订单详情页不处理点击
     */
    CustomOrderOnclick clickCallBack = new CustomOrderOnclick() {

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }

        @Override
        public void click(int groupPosition, String price, String pay_sn) {

        }
    };

}
