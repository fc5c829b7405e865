/*
 * Shows one filtered list of the user's shop orders and lets the user pay for, open or cancel an
 * order from it. onCreate builds the request helper, an empty list and its adapter. onCreateView
 * then binds the views, attaches the adapter and starts the first load. getOtherOrder runs again
 * on pull-to-refresh or RefreshOrder. Row actions come back through customCommentOnClick, which
 * opens the payment or detail screen or asks before calling CancelOrder. A successful cancel does
 * not reload this list; it broadcasts the action "updateOrder" instead.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.MyGoodsOrderBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待付款
 *
 */
public class Frg_ObligationOrdr extends BaseFragment {



    /**
     * These fields are filled by the generated view binder during ButterKnife.bind in
     * onCreateView. Before that they are null.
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
     * This starts as the list the adapter was built with. Each non-null response replaces it with
     * the result's list, which is then handed to the adapter. After the first load, RefreshOrder
     * and pull-to-refresh clear the server's list.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;

    MyGoodsOrderBean myGoodsOrderBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        // customCommentOnClick is a field initializer, so it is already set when the fragment is
        // constructed and is not null here.
        myOrderAdpater = new MyOrderAdpater(myorder, customCommentOnClick, mActivity,"1");
    }

    public void RefreshOrder() {
        // Unlike pull-to-refresh, this does not call notifyDataSetChanged. The adapter learns of
        // the change only when the response reaches setMyorder.
        myorder.clear();
        getOtherOrder();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);

        ButterKnife.bind(this, rootView);
        // These calls fill in the empty-state panel, which getOtherOrder shows or hides.
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        lv_all_order.setAdapter(myOrderAdpater);
        // Pull-to-refresh does what RefreshOrder does, clear then fetch again, and shows the
        // emptied list at once.
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myorder.clear();
                myOrderAdpater.notifyDataSetChanged();
                getOtherOrder();
            }
        });

        // The list is fetched again each time the view is created.
        getOtherOrder();

        // tv_goto is hidden above, so this listener fires only if the view is made visible again.
        // It opens the main activity with the extra POSITION set to 2.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_menu = new Intent(mActivity,
                        Ac_MainActivity.class);
                intent_menu.putExtra("POSITION", 2);
                startActivity(intent_menu);
            }
        });

        return rootView;
    }

    public void getOtherOrder() {

        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();

        // order_state, fixed at 10, is the only parameter. No page or offset is sent, and each
        // response replaces the list instead of adding to it.
        params.put("order_state", "10");
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myorderlist", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean result) {
                dismissProgressDialog();
                // The spinner is stopped whether or not a pull started this load. A null result
                // then changes nothing else.
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    myGoodsOrderBean = result;
                    myorder = myGoodsOrderBean.getMyorder();
                    // For example, zero orders shows the empty panel and three orders hide it. The
                    // adapter gets the new list either way.
                    if (myorder.size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    myOrderAdpater.setMyorder(myorder);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                CustomToast.makeText(mActivity, error)
                        .show();

            }
        });
    }

    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {                // 判断groupPosition  0:立即购买   1:订单详情  3:取消订单
            // Value 5 opens the same detail screen as 1, but with type "1" instead of "0". Any
            // other value, such as 2 or 4, is ignored.
            switch (groupPosition) {
                /* 立即购买 */
                case 0:
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("Flag", "1");
                    startActivity(intent);
                    break;
                /* 订单详情 */
                case 1:
                    Intent intent1 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent1.putExtra("is_virtual", "0");
                    intent1.putExtra("pay_sn", pay_sn);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                    break;
                /* 取消订单 */
                case 3:
                    Dialog(pay_sn);
                    break;
                /* 查看更多的订单 */
                case 5:
                    Intent intent5 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent5.putExtra("is_virtual", "0");
                    intent5.putExtra("pay_sn", pay_sn);
                    intent5.putExtra("type", "1");
                    startActivity(intent5);
                    break;
            }
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }
    };

    // 取消订单
    public void CancelOrder(String pan_sn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_sn", pan_sn);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=cancel_order", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                // Any non-null result counts as success, whatever its message says. That message
                // is shown as a toast after the broadcast.
                if (result != null) {
                    Intent intent = new Intent();
                    intent.setAction("updateOrder");
                    mActivity.sendBroadcast(intent);
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error)
                        .show();

            }
        });
    }

    // 取消订单确认
    public void Dialog(final String pay_sn) {

        // The positive button only closes the dialog. The negative button cancels the order by
        // calling CancelOrder with pay_sn, which is why pay_sn is final for the inner listener.
        new AlertDialog.Builder(mActivity).setTitle("温馨提示")
                .setMessage("亲，您真的要取消这笔订单吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelOrder(pay_sn);
                        dialog.dismiss();
                    }
                }).show();
    }
}
