/*
 * Shows the voucher orders that the server returns for order_state 40 in a list with
 * pull-to-refresh and an empty-state panel. onCreate builds the request helper and the adapter
 * first, so onCreateView can bind views, attach the adapter and start the first load at once. Each
 * reply stops the indicators, swaps the adapter's list and toggles the empty panel. Row taps come
 * back through customCommentOnClick, which opens a detail or payment screen.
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

import com.cyralin.marrysecretary.activity.Ac_Paying;
import com.cyralin.marrysecretary.adapter.CDkeyAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomVoucherOnClick;
import com.cyralin.marrysecretary.model.CDkeyBean;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_OrderExchangeDetail;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_VoucherExchangeDetalis;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: FragmentCDkeyOver
 * @Description: 兑换券订单
 */
public class FragmentCDkeyOver extends BaseFragment {
    /**
     * These fields are null until ButterKnife.bind runs in onCreateView, and the request callbacks
     * write to them.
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
     * Holds the list last shown. It starts empty and is replaced, not filled, by each successful
     * reply.
     */
    private List<CDkeyBean.MyCDkeyorderBean> myorder;

    private GsonRequest gsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        // The adapter is created before any view exists, with the empty list and the tap handler,
        // so onCreateView only has to attach it.
        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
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
        // Only this first load shows the progress dialog. Pull-to-refresh passes false, because
        // the swipe layout shows its own spinner.
        getCDkeyList(true);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCDkeyList(false);
            }
        });
        return rootView;
    }

    public void getCDkeyList(boolean show) {
        HashMap<String, String> params = new HashMap<>();
        if (show)
            showLoadingProgressDialog();
        // Every request from this screen asks for order_state 40, while FragmentCDkeyUnPay sends
        // 10 to the same endpoint.
        params.put("order_state", "40");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_orderlist", params, CDkeyBean.class, new CallBack<CDkeyBean>() {
            @Override
            public void onResponse(CDkeyBean result) {
                dismissProgressDialog();
                // Both indicators are stopped on every reply, since either may be running
                // depending on the show flag.
                scr_service_progress.setRefreshing(false);
                // A null result leaves the list and the empty panel as they were.
                if (result != null) {
                    myorder = result.getMyorder();
                    if (myorder == null)
                        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
                    // A null or empty list shows the empty-state panel.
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
                // On failure the old rows stay on screen and the request helper's error text is
                // shown as a toast.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Types 1 and 4 open a detail screen with sn as orderid. Type 2 opens payment with sn as
     * pay_sn plus the price. Any other type, such as 3, does nothing here.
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
                case 4://兑换券详情
                    intent = new Intent(mActivity, Ac_VoucherExchangeDetalis.class);
                    intent.putExtra("orderid", sn);
                    startActivity(intent);
                    break;

            }

        }
    };
}
