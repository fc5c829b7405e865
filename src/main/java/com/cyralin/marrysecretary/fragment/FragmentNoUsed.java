/*
 * Shows a pull-to-refresh list of store vouchers requested with voucher_state set to 2, and an
 * empty-state layout when none come back. onCreate creates the request helper, an empty voucher
 * list and the adapter once. onCreateView binds the views, sets the empty-state text and image,
 * attaches the adapter, and loads with the dialog, while a pull loads without it. Responses go
 * straight to the adapter and toggle the empty layout; the voucher field itself is not replaced.
 */
package com.cyralin.marrysecretary.fragment;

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

import com.cyralin.marrysecretary.adapter.CouponAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.VoucherBaseBean;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 未使用
 */
public class FragmentNoUsed extends BaseFragment {
    @Bind(R.id.lv_coupon)
    ListView lv_coupon;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    private GsonRequest gsonRequest;
    CouponAdpater couponAdpater;
    /**
     * Only the initial list given to the adapter; later results go to the adapter without updating
     * this field.
     */
    List<VoucherBean> voucher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        voucher = new ArrayList<>();
        couponAdpater = new CouponAdpater(mActivity, voucher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_vucher_order, container,
                false);
        ButterKnife.bind(this, rootView);
        // Empty-state message saying there are no used coupons yet.
        tv_content.setText("暂无已使用的优惠券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_coupon.setAdapter(couponAdpater);
        // Passing true shows the loading dialog for the first load; the pull-to-refresh path
        // passes false, since the swipe layout shows its own spinner.
        getStoreVoucher(true);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStoreVoucher(false);
            }
        });
        return rootView;
    }

    /**
     * bool only decides whether the dialog is shown; both callbacks dismiss it and stop the
     * spinner either way.
     */
    public void getStoreVoucher(boolean bool) {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        if (bool) {
            showLoadingProgressDialog();
        }
        stringObjectHashMap.put("voucher_state", "2");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=store_voucher", stringObjectHashMap, VoucherBaseBean.class, new CallBack<VoucherBaseBean>() {
            @Override
            public void onResponse(VoucherBaseBean result) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // A null result only stops the progress indicators, and the adapter keeps its
                // previous vouchers.
                if (result != null) {
                    // getVoucher() is not null-checked here, so a response without a voucher list
                    // throws. The empty layout is shown for an empty list and hidden otherwise.
                    if (result.getVoucher().size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // The adapter receives the response list itself, after the empty layout has
                    // been set.
                    couponAdpater.setVoucher(result.getVoucher());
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
}
