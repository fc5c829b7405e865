/*
 * Lets the user pick a store voucher and returns it to the calling activity. onCreate reads
 * store_id and order_amount from the intent, attaches the adapter to an empty list and calls
 * getStoreVoucher, whose response replaces that list. A tap returns the chosen VoucherBean under
 * the "title" extra with RESULT_OK and finishes.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CouponAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.VoucherBaseBean;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_StoreCoupon extends BaseActivity {

    private GsonRequest gsonRequest;
    @Bind(R.id.lv_coupon)
    ListView lv_coupon;

    String store_id,order_amount;
    Intent intent;
    CouponAdpater couponAdpater ;
    /**
     * Starts empty and is replaced in onResponse; the click handler reads this field, so it picks
     * from the list last given to the adapter.
     */
    List<VoucherBean> voucher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_coupon);
        initActionBar();
        intent = getIntent();
        store_id = intent.getStringExtra("store_id");
        order_amount = intent.getStringExtra("order_amount");
        // Must run before lv_coupon is used below.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        actionBarView.setTitle("优惠劵");
        voucher = new ArrayList<>();
        couponAdpater = new CouponAdpater(Ac_StoreCoupon.this,voucher);
        lv_coupon.setAdapter(couponAdpater);
        getStoreVoucher();
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // putExtra accepts an object only if it is Serializable or Parcelable, so
                // VoucherBean is one of these; the caller reads it back from the "title" extra.
                intent.putExtra("title", voucher.get(position));
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }


    public void getStoreVoucher(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", store_id);
        // The voucher_state filter is fixed at "1", while order_amount is passed on exactly as the
        // caller supplied it.
        params.put("voucher_state", "1");
        params.put("order_amount",order_amount);
        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=store_voucher", params, VoucherBaseBean.class, new CallBack<VoucherBaseBean>() {
            @Override
            public void onResponse(VoucherBaseBean result) {
                dismissProgressDialog();
                // A null result keeps the current list on screen.
                if (result != null) {
                    voucher = result.getVoucher();
                    couponAdpater.setVoucher(voucher);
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
