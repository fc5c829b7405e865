/*
 * Shows the user's orders in a pull-to-refresh list and opens payment or order-detail screens from
 * item clicks. onCreate makes the request helper, the backing list and the adapter, and the
 * adapter shares that list and the click handler. onCreateView binds the views, sets up the
 * empty-state panel and starts the first load. getOtherOrder requests order_state 20. Its callback
 * rebuilds the shared list, splitting groups whose api_pay_state is "1" into one entry per order,
 * then toggles the empty panel and hands the list to the adapter. Each swipe refresh runs the same
 * load again.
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

public class Frg_PaidOrder extends BaseFragment {
    private GsonRequest gsonRequest;
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    /**
     * Holds the last non-null response and is replaced on each successful reply.
     */
    MyGoodsOrderBean myGoodsOrderBean;
    MyOrderAdpater myOrderAdpater;
    /**
     * Backing list shared with the adapter from onCreate onward. Each response rebuilds it in
     * place instead of replacing it.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        // customCommentOnClick is a field initializer, so it is already set when onCreate runs
        // after construction, and the adapter gets a non-null listener.
        myOrderAdpater = new MyOrderAdpater(myorder, customCommentOnClick, mActivity, "2");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.frg_all_order, container, false);
        // Must run before the following lines, which use the view fields that ButterKnife assigns
        // here.
        ButterKnife.bind(this, mRoot);
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        // Empties entries kept from an earlier view of this fragment, so a recreated view starts
        // blank until the load below refills the list.
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        // A swipe reruns the same load, and both callbacks of getOtherOrder stop the spinner.
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOtherOrder();
            }
        });

        getOtherOrder();
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                // Opens the main activity with the extra POSITION set to 2.
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return mRoot;

    }

    /**
     * groupPosition is used as an action code, not a list index. 0 opens payment with price and
     * pay_sn, 1 and 5 open order details with type "0" and "1" respectively, and 2 to 4 or any
     * other value do nothing.
     */
    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            Intent intent;
            switch (groupPosition) {
                case 0:
                    //去支付
                    intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual", "0");
                    intent.putExtra("type", "0");
                    intent.putExtra("pay_sn", pay_sn);
                    startActivity(intent);
                    break;
                case 2:

                    break;
                case 3:

                    break;
                case 4:

                    break;
                case 5:

                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual", "0");
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    break;


            }
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }
    };

    /**
     * A loading dialog stays up until either callback runs. Each callback dismisses it and stops
     * the refresh spinner, so neither is left on screen after a reply or a failure.
     */
    public void getOtherOrder() {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        params.put("order_state", "20");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myorderlist", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean response) {
                dismissProgressDialog();
                // A null response only stops the indicators, and the current list and empty panel
                // stay as they were.
                scr_service_progress.setRefreshing(false);
                if (response != null) {
                    // The old orders go only when new ones arrive, as the loop below appends.
                    // Without the clear, every refresh would add the same orders again.
                    myorder.clear();
                    myGoodsOrderBean = response;
                    for (int i = 0; i < myGoodsOrderBean.getMyorder().size(); i++) {
                        if (myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")) {

                            // split a paid group into one entry per order
                            for (int j = 0; j < myGoodsOrderBean.getMyorder().get(i).getOrder().size(); j++) {
                                // Each copy carries the group's buyer_id, api_pay_state, pay_id,
                                // pay_sn and total_price but only one order. A group with state
                                // "1" and 3 orders becomes 3 entries sharing the same pay_sn and
                                // the group's total_price.
                                List<MyGoodsOrderBean.MyorderBean.OrderBean> order = new ArrayList<>();
                                order.add(myGoodsOrderBean.getMyorder().get(i).getOrder().get(j));
                                MyGoodsOrderBean.MyorderBean myorderBean = new MyGoodsOrderBean.MyorderBean();
                                myorderBean.setBuyer_id(myGoodsOrderBean.getMyorder().get(i).getBuyer_id());
                                myorderBean.setApi_pay_state(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state());
                                myorderBean.setPay_id(myGoodsOrderBean.getMyorder().get(i).getPay_id());
                                myorderBean.setPay_sn(myGoodsOrderBean.getMyorder().get(i).getPay_sn());
                                myorderBean.setTotal_price(myGoodsOrderBean.getMyorder().get(i).getTotal_price());
                                myorderBean.setOrder(order);
                                myorder.add(myorderBean);
                            }

                        } else {
                            // A group with any other api_pay_state is added unchanged, so 3 orders
                            // in it stay one entry.
                            myorder.add(myGoodsOrderBean.getMyorder().get(i));
                        }
                    }
                    // The empty panel follows the rebuilt list, so a reply with no groups shows
                    // it.
                    if (myorder.size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // Passes the same list object the adapter was built with.
                    myOrderAdpater.setMyorder(myorder);
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure the previous list stays shown, and the callback's message is toasted.
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                CustomToast.makeText(mActivity, message).show();
            }
        });
    }


}
