/*
 * Shows a list of vouchers from the store voucher endpoint, requested with voucher_state "3", with
 * an empty-state view and pull-to-refresh. onCreate builds the request helper, an empty list and
 * the adapter before any view exists, so the same adapter outlives view recreation. onCreateView
 * binds the views, attaches that adapter and starts the first load with a loading dialog. Each
 * successful response hands the server's list to the adapter through setVoucher and shows or hides
 * the empty view to match it.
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

public class FragmentOutTime extends BaseFragment {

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
        // The adapter starts over this empty list. Later results reach it through setVoucher and
        // are not added to this field.
        voucher=new ArrayList<VoucherBean>();
        couponAdpater=new CouponAdpater(mActivity,voucher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_vucher_order, container, false);
        ButterKnife.bind(this, rootView);
        // The layout frg_vucher_order is shared with FragmentUsedOrder, so each fragment sets its
        // own empty-state message and icon here.
        tv_content.setText("暂无过期的优惠券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_coupon.setAdapter(couponAdpater);

        // This runs on every view creation, so a rebuilt view fetches again even though the
        // adapter still holds the earlier rows.
        getStoreVoucher(true);


        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe passes false, because the swipe layout already shows its own spinner.
                // onResponse stops that spinner.
                getStoreVoucher(false);
            }
        });

        return rootView;
    }



    /**
     * judge only decides whether the modal loading dialog is shown, and the request is the same
     * either way. Both callbacks call dismissProgressDialog whatever judge was.
     */
    public void  getStoreVoucher(boolean judge){
        HashMap<String, String> paramsSign = new HashMap<>();
        if (judge) {
            showLoadingProgressDialog();
        }
        // This is the only parameter. FragmentUsedOrder posts to the same endpoint with "1"
        // instead.
        paramsSign.put("voucher_state", "3");
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=store_voucher", paramsSign, VoucherBaseBean.class, new CallBack<VoucherBaseBean>() {
            @Override
            public void onResponse(VoucherBaseBean result) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    /**已失效优惠券*/
                    if(result.getVoucher().size()==0){
                        // The empty view is shown for an empty list and hidden again when a later
                        // refresh returns vouchers.
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }else{
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // The list is passed to the adapter even when it is empty, so the adapter's
                    // data follows the latest response.
                    couponAdpater.setVoucher(result.getVoucher());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The empty view and the adapter keep their last state. Only the dialog is
                // dismissed and the message is shown as a toast.
                dismissProgressDialog();
                (CustomToast.makeText(mActivity, msg)).show();

            }
        });
    }




}
