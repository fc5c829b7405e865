/*
 * Lists the voucher orders that the server returns for order_state 10, and lets the user pay for,
 * view or cancel each one. onCreate prepares the request helper and adapter, then onCreateView
 * binds the views, attaches the adapter and runs the first load. Later loads come from a pull or
 * from RefreshVoucher. A cancel tap goes through Dialog to CancelOrder, which posts the request
 * and then broadcasts updateVoucher instead of reloading this list itself.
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

import com.cyralin.marrysecretary.activity.Ac_Paying;
import com.cyralin.marrysecretary.adapter.CDkeyAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomVoucherOnClick;
import com.cyralin.marrysecretary.model.CDkeyBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_OrderExchangeDetail;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_VoucherExchangeDetalis;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: FragmentCDkeyUnPay
 * @Description: 兑换券订单 待支付
 */
public class FragmentCDkeyUnPay extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null until then, so the
     * request callbacks assume the view already exists.
     */
    @Bind(R.id.lv_coupon)
    ListView lv_cdkey;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;

    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;

    CDkeyAdpater cDkeyOrderAdpater;
    /**
     * The list last shown. It starts empty and is swapped for the server's list on each successful
     * reply.
     */
    private List<CDkeyBean.MyCDkeyorderBean> myorder;
    private GsonRequest gsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
        // The adapter is built before the view, so onCreateView only attaches it, and it reports
        // row taps to customCommentOnClick.
        cDkeyOrderAdpater = new CDkeyAdpater(mActivity, myorder, customCommentOnClick);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_vucher_order, container, false);
        ButterKnife.bind(this, rootView);
        tv_content.setText("暂无可用兑换券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_cdkey.setAdapter(cDkeyOrderAdpater);
        // Only this first load shows the progress dialog. Pulls pass false and rely on the swipe
        // spinner.
        getCDkeyList(true);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCDkeyList(false);
            }
        });
        return rootView;
    }

    /**
     * Reloads without the dialog. Clearing first empties the object myorder holds, which is the
     * same object last passed to the adapter. The rows on screen change only when setMyorder runs
     * on a reply.
     */
    public void RefreshVoucher() {
        myorder.clear();
        getCDkeyList(false);
    }

    public void getCDkeyList(boolean show) {
        HashMap<String, String> params = new HashMap<>();
        if (show)
            showLoadingProgressDialog();
        // order_state 10 selects the orders this screen lists, while FragmentCDkeyOver asks the
        // same endpoint for 40.
        params.put("order_state", "10");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_orderlist", params, CDkeyBean.class, new CallBack<CDkeyBean>() {
            @Override
            public void onResponse(CDkeyBean result) {
                dismissProgressDialog();
                // Stops whichever indicator is running. A null result then leaves the list and the
                // panel untouched.
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    // Takes the server list in place of the current one; a null getMyorder() is
                    // treated as an empty list.
                    myorder = result.getMyorder();
                    if (myorder == null)
                        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
                    if (myorder.size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    cDkeyOrderAdpater.setMyorder(myorder);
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
     * Types 1 and 4 pass sn as orderid, and type 2 passes sn as pay_sn along with the price. Type
     * 3 only opens a confirmation, and any other value is ignored.
     */
    CustomVoucherOnClick customCommentOnClick = new CustomVoucherOnClick() {

        @Override
        public void click(int type, String sn, String price) {
            Intent intent;
            switch (type) {
                case 1://订单详情
                    intent = new Intent(mActivity, Ac_OrderExchangeDetail.class);
                    intent.putExtra("orderid", sn);
                    startActivity(intent);
                    break;
                case 2://立即支付
                    intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", sn);
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                    break;
                case 3://取消订单
                    Dialog(sn);
                    break;
                case 4://兑换券详情
                    intent = new Intent(mActivity, Ac_VoucherExchangeDetalis.class);
                    intent.putExtra("orderid", sn);
                    startActivity(intent);
                    break;

            }

        }
    };

    /**
     * Posts a cancel request for the given payment number while a progress dialog shows. Any
     * non-null reply shows its message and broadcasts the updateVoucher action, whatever the
     * message says, and this list is not reloaded here. A failure toasts the error and sends no
     * broadcast.
     */
    public void CancelOrder(String pan_sn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_sn", pan_sn);
        showLoadingProgressDialog();

        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=cancel_vrorder", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result != null) {
                    showToast(result.getMessage());
                    Intent intent = new Intent();
                    intent.setAction("updateVoucher");
                    mActivity.sendBroadcast(intent);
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
     * Asks for confirmation before cancelling pay_sn. The positive button, labelled as a plain
     * cancel, only closes the dialog. The negative button, labelled as confirming the cancel,
     * calls CancelOrder and then closes it.
     */
    public void Dialog(final String pay_sn) {

        new AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage("亲，您真的要取消该单吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                CancelOrder(pay_sn);
                dialog.dismiss();
            }
        }).show();
    }
}
