/*
 * Lists the user's goods orders filtered by order state "40" and lets the user pay for an order or
 * open its details. onCreate builds the request helper and an adapter over an initially empty
 * list. Each time the view is created, the list gets that adapter and the data loads once. A swipe
 * reloads it, and every response replaces the adapter's list. Row actions come back from the
 * adapter through customCommentOnClick, which starts the matching activity.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class Frg_HaveGoodsOrder extends BaseFragment {

    private GsonRequest gsonRequest;
    MyGoodsOrderBean myGoodsOrderBean;
    MyOrderAdpater myOrderAdpater;
    List<MyGoodsOrderBean.MyorderBean> myorder;
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // customCommentOnClick is a field initializer, so it already exists when the adapter is
        // built here; the adapter is created once and survives view re-creation.
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        myOrderAdpater = new MyOrderAdpater(myorder, customCommentOnClick, mActivity, "4");

    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, rootView);
        // The same adapter is reattached whenever the view is re-created, so rows from the last
        // load show immediately while a fresh load runs.
        lv_all_order.setAdapter(myOrderAdpater);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOtherOrder();
            }
        });
        // Loads on every view creation, not just the first, in addition to swipe refreshes.
        getOtherOrder();

        return rootView;
    }

    public void getOtherOrder() {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        params.put("order_state", "40");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myorderlist", params,
                MyGoodsOrderBean.class,
                new CallBack<MyGoodsOrderBean>() {

                    @Override
                    public void onResponse(MyGoodsOrderBean result) {
                        dismissProgressDialog();
                        // Cleared on both the response and failure paths so the swipe spinner
                        // stops whether the load came from a swipe or from onCreateView.
                        scr_service_progress.setRefreshing(false);

                        if (result != null) {
                            myGoodsOrderBean = result;
                            // The field now points at the list from the response, and setMyorder
                            // hands that same list to the adapter. The empty list made in onCreate
                            // is no longer used after the first successful load.
                            myorder = myGoodsOrderBean.getMyorder();
                            myOrderAdpater.setMyorder(myorder);
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        scr_service_progress.setRefreshing(false);
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }

    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            // groupPosition is used as an action code here: 0 opens the payment screen with the
            // price and pay_sn, 1 opens order details with is_virtual "0" and the pay_sn, and any
            // other value does nothing.
            switch (groupPosition) {
                case 0:
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent1.putExtra("is_virtual", "0");
                    intent1.putExtra("pay_sn", pay_sn);
                    startActivity(intent1);
                    break;
            }
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }
    };
}
