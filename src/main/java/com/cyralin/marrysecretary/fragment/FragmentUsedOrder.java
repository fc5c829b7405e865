/*
 * Shows the vouchers returned by the store voucher endpoint for voucher_state "1", with the same
 * layout, adapter and flow as FragmentOutTime. onCreate prepares the request helper and an adapter
 * over an empty list. onCreateView binds the views, sets this fragment's empty-state text and
 * starts a load with the loading dialog. A swipe reloads without the dialog. Each successful
 * response replaces the adapter's data and switches the empty view.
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

public class FragmentUsedOrder extends BaseFragment {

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
    List<VoucherBean> voucher;
    CouponAdpater couponAdpater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        // The adapter is created once per fragment instance, not per view, and later data reaches
        // it only through setVoucher.
        voucher = new ArrayList<VoucherBean>();
        couponAdpater = new CouponAdpater(mActivity, voucher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frg_vucher_order, container, false);
        ButterKnife.bind(this, rootView);

        // The text differs from FragmentOutTime because both fragments fill the same shared
        // layout.
        tv_content.setText("暂无可用优惠券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_coupon.setAdapter(couponAdpater);

        // true shows the dialog for this first load. This load runs again whenever the view is
        // recreated.
        getStoreVoucher(true);


        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false skips the dialog because the swipe spinner already shows progress.
                getStoreVoucher(false);
            }
        });

        return rootView;
    }

    /**
     * judge only controls the dialog. Both callbacks dismiss it and stop the swipe spinner
     * whatever judge was.
     */
    public void getStoreVoucher(boolean judge) {
        HashMap<String, String> paramsSign = new HashMap<>();
        if (judge) {
            showLoadingProgressDialog();
        }
        // This is the only parameter. FragmentOutTime calls the same endpoint with "3".
        paramsSign.put("voucher_state", "1");
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=store_voucher", paramsSign, VoucherBaseBean.class, new CallBack<VoucherBaseBean>() {
            @Override
            public void onResponse(VoucherBaseBean result) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    /**可用优惠券*/
                    if (result.getVoucher().size() == 0) {
                        // The empty view is shown for an empty result and hidden for a non-empty
                        // one.
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // The list is handed over even when empty, so the adapter's content always
                    // follows the latest successful response.
                    couponAdpater.setVoucher(result.getVoucher());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the swipe spinner is stopped, like the success path.
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                (CustomToast.makeText(mActivity, msg)).show();

            }
        });
    }


}
