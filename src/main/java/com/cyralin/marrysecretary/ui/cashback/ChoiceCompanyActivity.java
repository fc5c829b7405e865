/*
 * Lets the user pick one company from the stores of a city and returns it to the caller. The city
 * id and the currently chosen store id arrive in the "CityId" and "EcShopId" extras. One request
 * loads the stores into the list, and a row's check box is marked when its store id equals the
 * chosen one. Tapping a row makes it the chosen one and redraws the list. Half a second later the
 * activity finishes with RESULT_OK and the shop in the "EcShop" extra.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CashBackForm;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 选择公司界面
 */
public class ChoiceCompanyActivity extends BaseActivity {

	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.dragRecyclerView)
	DragRecyclerView mDragRecyclerView;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	private InnerAdapter mAdapter;
	private GsonRequest mRequest;
	/**
	 * Store id of the checked row. It starts from the "EcShopId" extra and changes on each tap. A
	 * null value leaves every box unchecked.
	 */
	String mEcShopId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_company);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		mRequest = new GsonRequest(mActivity);
		mToolbar.setTitle("婚礼策划公司选择");
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		cashBackClickIndex();
		mAdapter = new InnerAdapter();
		mDragRecyclerView.setAdapter(mAdapter);

	}

	/**
	 * Loads the stores for the city given in "CityId" and replaces the adapter's list with them.
	 */
	private void cashBackClickIndex() {
		mEcShopId = getIntent().getStringExtra("EcShopId");
		HashMap<String, String> params = new HashMap<>();
		params.put("city_id", getIntent().getStringExtra("CityId"));
		showLoadingProgressDialog();

		mRequest.function("http://api-host.example/index.php?g=Xmsapishopq&m=cashback&a=stores", params, CashBackForm.class, new CallBack<CashBackForm>() {
			@Override
			public void onResponse(CashBackForm cashBackForm) {
				CashBackForm.Data data = cashBackForm.getData();
				mAdapter.refresh(data.getStores());
				mAdapter.notifyDataSetChanged();
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				showToast(error);
			}
		});
	}

	public class InnerAdapter extends CommonAdapter<RecommendForm.EcShop> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(parent.getContext(), R.layout.item_choice_company, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.bindPosition(position);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			@Bind(R.id.imageView)
			CircleImageView mImageView;
			@Bind(R.id.tv_title)
			TextView mTvTitle;
			@Bind(R.id.box)
			CheckBox mBox;
			@Bind(R.id.layout)
			LinearLayout mLayout;

			public ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}

			public void bindPosition(int position) {
				final RecommendForm.EcShop ecShop = mTList.get(position);
				mTvTitle.setText(ecShop.getStore_alias());
				// The row is inflated without a parent, so it may have no layout params yet. In
				// that case new ones are made with the dim96 height. Either way the width is set
				// to the full screen width, so the row spans the list.
				ViewGroup.LayoutParams params = mLayout.getLayoutParams();
				if (params == null) {
					params = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelSize(R.dimen.dim96));
				}
				params.width = getResources().getDisplayMetrics().widthPixels;
				mLayout.setLayoutParams(params);
				Picasso.with(mActivity).load(ecShop.getStore_avatar() == null ? null : Uri.parse(ecShop.getStore_avatar())).placeholder(com.youku.player.ui.R.color.transparent).into(mImageView);
				// Every bind sets the box explicitly, so a recycled row never keeps the previous
				// row's check state.
				if (ecShop.getStore_id().equals(mEcShopId)) {
					mBox.setChecked(true);
				} else {
					mBox.setChecked(false);
				}
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mEcShopId = ecShop.getStore_id();
						// Redraws all rows so that the new choice shows as checked and the old one
						// as cleared.
						notifyDataSetChanged();
						// The 500 ms delay keeps the updated check visible briefly before the
						// result is returned and the activity finishes.
						itemView.postDelayed(new Runnable() {
							@Override
							public void run() {
								Intent data = new Intent();
								data.putExtra("EcShop", ecShop);
								setResult(RESULT_OK, data);
								finish();
							}
						}, 500);
					}
				});
			}
		}
	}
}
