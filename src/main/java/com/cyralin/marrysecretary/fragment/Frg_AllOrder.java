/*
 * Loads the signed-in user's order list from the shop endpoint and shows it in a pull-to-refresh
 * list, with an empty placeholder when there are no orders. On each successful load, the shared
 * `myorder` list is rebuilt. A paid order becomes one row per sub-order, and other orders are
 * added as they come. Row actions come back through `customCommentOnClick`: they open payment or
 * detail screens, cancel after a confirmation dialog, or confirm an order. Confirming reloads the
 * list directly, while cancelling only sends an "updateOrder" broadcast. `onCreate` must run
 * before `onCreateView`, because it builds the request helper, the list and the adapter that the
 * view code uses.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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

public class Frg_AllOrder extends BaseFragment {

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


    /**
     * Built once in `onCreate` around the same `myorder` list that each load clears and refills.
     */
    MyOrderAdpater myOrderAdpater;
    MyGoodsOrderBean myGoodsOrderBean;
    /**
     * Rows currently shown: the server's orders after paid orders are split. It is replaced only
     * by a non-null response.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;
    private GsonRequest gsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        // `customCommentOnClick` is a field initializer, so it has already been assigned by
        // construction time and is non-null here.
        myOrderAdpater = new MyOrderAdpater(myorder, customCommentOnClick, mActivity, "0");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, view);
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        // Empties the list when the view is created again, so the reload below starts from
        // nothing.
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        // A swipe reload passes false because the swipe spinner already shows progress. Both
        // callbacks stop that spinner.
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOtherOrder(false);
            }
        });
        // The first load shows the modal progress dialog.
        getOtherOrder(true);
        // This button is hidden above. If it is made visible, it opens the main activity with
        // POSITION set to 2.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Public hook so other code can force a full reload with the progress dialog.
     */
    public void RefreshOrder() {
        getOtherOrder(true);
    }

    /**
     * `groupPosition` is an action code from the adapter. Code 0 opens payment, 1 and 5 open
     * details with type "0" and "1", 3 asks before cancelling, and 4 confirms. Code 2 and any
     * other value do nothing.
     */
    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            Intent intent = null;
            switch (groupPosition) {
                case 0:
                    intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("Flag", "1");
                    startActivity(intent);
                    break;
                case 1:
                    Log.e(TAG, "order details, type 0");
                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual", "0");
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    break;
                case 3:
                    // Cancelling is never sent straight away. It goes through the confirmation
                    // dialog first.
                    Dialog(pay_sn);
                    break;
                case 4:
                    // The row's `pay_sn` is what gets sent as the `order_id` parameter.
                    ConfirmOrder(pay_sn);
                    break;
                case 5:
                    Log.e(TAG, "order details, type 1");
                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual", "0");
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    break;
            }

        }

        // Selection callback, required by the interface but unused on this screen.
        @Override
        public void onischeck(int groupPosition, int childPosition) {
        }
    };

    /**
     * Posts `pay_sn` to the cancel endpoint. This method does not reload the list. On a non-null
     * response it shows the server message and broadcasts "updateOrder". A null response does
     * nothing, and a failure shows the error as a toast.
     */
    public void CancelOrder(final String pan_sn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_sn", pan_sn);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=cancel_order", map, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                if (response != null) {
                    showToast(response.getMessage());
                    Intent mIntent = new Intent();
                    mIntent.setAction("updateOrder");
                    mActivity.sendBroadcast(mIntent);
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });

    }

    /**
     * Fetches all orders with an empty parameter map. `showProgress` only decides whether the
     * modal dialog appears. Both outcomes close the dialog and stop the swipe spinner.
     */
    public void getOtherOrder(final boolean showProgress) {
        HashMap<String, String> map = new HashMap<>();
        if (showProgress){
            showLoadingProgressDialog();
        }

        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myorderlist", map, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean response) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // A null response leaves the previous rows and placeholder state unchanged.
                if (response != null) {
                    // a reload drops the old orders only when new ones arrive
                    myorder.clear();
                    myGoodsOrderBean = response;

                    // paid orders are split into one list entry per sub-order
                    for (int i = 0; i < myGoodsOrderBean.getMyorder().size(); i++) {
                        if (myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")) {
                            for (int j = 0; j < myGoodsOrderBean.getMyorder().get(i).getOrder().size(); j++) {
                                // A fresh one-element list per row keeps each split row from
                                // sharing its sub-order list with the others.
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
                            myorder.add(myGoodsOrderBean.getMyorder().get(i));

                        }
                    }
                    // The placeholder depends on the rebuilt row count, not on the raw server
                    // count. The two match here, because a paid order with no sub-orders adds no
                    // rows.
                    if (myorder.size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // Passes the rebuilt list back to the adapter. It is the same list object the
                    // adapter was given in `onCreate`.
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


    /**
     * The positive button only closes the dialog. The negative button sends the cancellation, then
     * closes.
     */
    public void Dialog(final String pay_sn) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
                .setTitle("温馨提示").setMessage("亲，您真的要取消该单吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CancelOrder(pay_sn);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Posts the id to the confirm endpoint and parses the reply as `MyGoodsOrderBean`, using only
     * its message. A non-null reply shows that message and triggers a full reload with the dialog.
     * On failure the error is shown as a toast.
     */
    public void ConfirmOrder(final String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=confirm_order", map, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean response) {
                if (response != null) {
                    showToast(response.getMessage());
                    getOtherOrder(true);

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
