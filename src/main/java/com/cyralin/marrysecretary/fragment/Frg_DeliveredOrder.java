/*
 * Shows the user's orders fetched with order_state "30" in a pull-to-refresh list, with an
 * empty-state layout. onCreate builds the request helper, the order list and the adapter, so it
 * must run before the view is created. onCreateView binds the views, attaches the adapter, wires
 * the refresh gesture and starts the first load. getOtherOrder rebuilds the shared myorder list
 * from each reply, and the adapter's button callbacks open payment or detail screens or confirm an
 * order. Confirming reloads the list afterwards.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_OrderDetalis;
import com.cyralin.marrysecretary.activity.Ac_Paying;
import com.cyralin.marrysecretary.adapter.MyOrderAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.MyGoodsOrderBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待收货
 */

public class Frg_DeliveredOrder extends BaseFragment {
    /**
     * Filled in by ButterKnife.bind in onCreateView and null until then.
     */
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    private GsonRequest gsonRequest;
    MyOrderAdpater myOrderAdpater;
    /**
     * This is the list given to the adapter in onCreate. getOtherOrder clears and refills this
     * same instance rather than replacing it.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;
    MyGoodsOrderBean myGoodsOrderBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because both the loader and the confirm call use it.
        gsonRequest=new GsonRequest(mActivity);
        myorder=new ArrayList<>();
        // customCommentOnClick is a field initializer, and those run at construction, so it is
        // already set when it is passed to the adapter here.
        myOrderAdpater=new MyOrderAdpater(myorder,customCommentOnClick,mActivity,"3");
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, view);
        // These lines set up the shared empty-state layout for this list: its text and icon are
        // set, and the tv_goto button is hidden.
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        // A pull-to-refresh reloads; the old entries go when the new ones arrive.
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOtherOrder();
            }
        });
        // Loads on every view creation; myorder is cleared above, before the adapter is attached,
        // so re-creating the view while the fragment survives does not append the same orders again.
        getOtherOrder();
        // Listener for the hidden tv_goto. If that button is shown, it opens Ac_MainActivity with
        // the POSITION extra set to 2.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION",2);
                startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Fetches orders with order_state "30"; a non-null result replaces the entries of myorder, so
     * a failed reload keeps the old ones.
     */
    public void getOtherOrder() {
        HashMap<String, String> params = new HashMap<>();
        // Both callbacks close this dialog and stop the refresh spinner before any other work. As
        // a result, neither stays visible however the request ends, including a null reply.
        showLoadingProgressDialog();
        // This is the only filter sent, so the server decides which orders fall under state 30.
        params.put("order_state","30");
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myorderlist", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
                    @Override
                    public void onResponse(MyGoodsOrderBean result) {
                        dismissProgressDialog();
                        scr_service_progress.setRefreshing(false);
                        if (null != result) {
                            myorder.clear();
                            myGoodsOrderBean = result;
                            // Example: a paid payment (api_pay_state "1") holding three orders
                            // becomes three entries. Each holds one order plus the payment's
                            // buyer_id, pay_id, pay_sn and whole total_price. An unpaid payment
                            // with three orders stays one entry holding all three.
                            for (int i=0;i<myGoodsOrderBean.getMyorder().size();i++){
                                // paid payments are split into one list entry per contained order
                                if(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")){
                                    for (int j=0;j<myGoodsOrderBean.getMyorder().get(i).getOrder().size();j++){
                                        List<MyGoodsOrderBean.MyorderBean.OrderBean> order=new ArrayList<>();
                                        order.add(myGoodsOrderBean.getMyorder().get(i).getOrder().get(j));
                                        // Only these five values and the one-order list are set on
                                        // the new entry; any other field keeps whatever a new
                                        // MyorderBean starts with.
                                        MyGoodsOrderBean.MyorderBean myorderBean=new MyGoodsOrderBean.MyorderBean();
                                        myorderBean.setBuyer_id(myGoodsOrderBean.getMyorder().get(i).getBuyer_id());
                                        myorderBean.setApi_pay_state(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state());
                                        myorderBean.setPay_id(myGoodsOrderBean.getMyorder().get(i).getPay_id());
                                        myorderBean.setPay_sn(myGoodsOrderBean.getMyorder().get(i).getPay_sn());
                                        myorderBean.setTotal_price(myGoodsOrderBean.getMyorder().get(i).getTotal_price());
                                        myorderBean.setOrder(order);
                                        myorder.add(myorderBean);
                                    }
                                } else {
                                    myorder.add(myGoodsOrderBean.getMyorder().get(i));
                                }
                            }
                            // The check counts entries after splitting. An empty server list shows
                            // the empty layout, and so do payments that are all paid but hold no
                            // orders.
                            if (myorder.size() == 0) {
                                ll_no_collection.setVisibility(View.VISIBLE);
                            } else {
                                ll_no_collection.setVisibility(View.GONE);
                            }
                            // A null reply skips this step, so the previous entries stay on
                            // screen.
                            myOrderAdpater.setMyorder(myorder);
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        scr_service_progress.setRefreshing(false);
                        // The list is left as it was; only the error text is shown.
                        CustomToast.makeText(mActivity, error).show();
                    }
                }
        );
    }
    /**
     * Handles the adapter's button presses, keyed by an action code in groupPosition. Code 0 opens
     * Ac_Paying with price and pay_sn. Codes 1 and 5 open Ac_OrderDetalis with type "0" and "1".
     * Code 4 confirms the order. Any other code does nothing.
     */
    CustomOrderOnclick customCommentOnClick=new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            switch (groupPosition) {
                case 0:
                    Intent intent=new Intent(mActivity,Ac_Paying.class);
                    intent.putExtra("price",price);
                    intent.putExtra("pay_sn",pay_sn);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intentD=new Intent(mActivity,Ac_OrderDetalis.class);
                    intentD.putExtra("is_virtual","0");
                    intentD.putExtra("type","0");
                    intentD.putExtra("pay_sn",pay_sn);
                    startActivity(intentD);
                    break;
                case  4:
                    // The pay_sn is sent as the order_id parameter of the confirmation request.
                    ConfirmOrder(pay_sn);
                    break;
                case 5:
                    Intent intentDD=new Intent(mActivity,Ac_OrderDetalis.class);
                    intentDD.putExtra("is_virtual","0");
                    intentDD.putExtra("pay_sn",pay_sn);
                    intentDD.putExtra("type","1");
                    startActivity(intentDD);
                    break;
            }
        }

        @Override
        public void onischeck(int groupPostion, int childPostion) {

        }
    };
    /**
     * Posts a confirmation for one order id. A non-null reply shows the server's message and then
     * calls getOtherOrder, which opens the loading dialog again and rebuilds the list. The
     * confirmed order therefore disappears once the server no longer files it under state 30.
     */
    public  void ConfirmOrder(String  order_id){
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id",order_id);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=confirm_order", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
                    @Override
                    public void onResponse(MyGoodsOrderBean result) {
                        if (null != result) {
                            showToast(result.getMessage());
                            getOtherOrder();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // This method opens no dialog of its own; the call closes any that is
                        // still showing, then reports the error and leaves the list unchanged.
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                }
        );
    }
}
