/*
 * Shows the store's vouchers in a list. The screen sets its empty-state text and image, attaches
 * an adapter over an empty list, then requests the vouchers and hands the returned list to the
 * adapter.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.view.View;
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
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_Voucher extends BaseActivity{
	List<VoucherBean> voucher;
	@Bind(R.id.lv_coupon)
	ListView lv_coupon;
	@Bind(R.id.ll_no_collection)
	LinearLayout ll_no_collection;
	@Bind(R.id.tv_content)
	TextView tv_content;
	@Bind(R.id.img_empty)
	ImageView img_empty;
	@Bind(R.id.tv_goto)
	TextView tv_goto;
	private GsonRequest gsonRequest;
	CouponAdpater couponAdpater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_coupon);
		initActionBar();
		// Binding must come before the view calls below, because the @Bind fields stay null until
		// then.
		ButterKnife.bind(this);
		tv_goto.setVisibility(View.GONE);
		tv_content.setText("暂无可用优惠券");
		img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
		gsonRequest = new GsonRequest(this);
		actionBarView.setTitle("优惠劵");
		voucher = new ArrayList<VoucherBean>();
		// The list view gets its adapter over an empty list before the request returns; setVoucher
		// later supplies the data.
		couponAdpater = new CouponAdpater(Ac_Voucher.this, voucher);
		lv_coupon.setAdapter(couponAdpater);
		getStoreVoucher();

	}

	public void getStoreVoucher() {
		// The request is sent with an empty parameter map.
		HashMap<String, String> params = new HashMap<>();
		showLoadingProgressDialog();
		gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m="
				+ "Cartshop&a=store_voucher", params, VoucherBaseBean.class,
				new CallBack<VoucherBaseBean>() {
					@Override
					public void onResponse(VoucherBaseBean result) {
						dismissProgressDialog();
						// A null result is ignored. An empty voucher list shows the empty-state
						// layout, which nothing here hides again.
						if (result != null) {
							if(result.getVoucher().size()==0){
								ll_no_collection.setVisibility(View.VISIBLE);
							}
							couponAdpater.setVoucher(result.getVoucher());
						}
					}

					@Override
					public void onFailure(String error) {
						dismissProgressDialog();
						CustomToast
								.makeText(mActivity, error)
								.show();
					}
				});
	}
}
