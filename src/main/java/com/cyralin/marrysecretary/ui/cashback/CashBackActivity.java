/*
 * Shows the cash subsidy for the order given in the "orderid" extra, with an apply button and a
 * horizontal strip of shops. init wires the views, logs the visit with one request and loads the
 * content with another. That response fills the texts and the shop list, and it puts the subsidy
 * id in the apply button's tag and the info URL in the how-to button's tag. The click handlers
 * read those tags later. Returning from the apply screen with RESULT_OK reloads the content.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.activity.Ac_ShopDetails;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CashBackForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class CashBackActivity extends BaseActivity {

	@Bind(R.id.tv_crash_state)
	TextView mTvCrashState;
	@Bind(R.id.tv_crash_count)
	TextView mTvCrashCount;
	@Bind(R.id.btn_how_get)
	Button mBtnHowGet;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.btn_apply)
	Button mBtnApply;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;

	/**
	 * Request code passed to startActivityForResult for the apply screen and matched in
	 * onActivityResult.
	 */
	private static final int REQ_APPLY = 0x00de;

	GsonRequest mRequest;

	private HorizontalAdapter mHorizontalAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash_back);
		ButterKnife.bind(this);
		init();
	}

	@Bind(R.id.tv_message1)
	TextView mTvMessage1;
	@Bind(R.id.tv_message2)
	TextView mTvMessage2;
	@Bind(R.id.tv_message3)
	TextView mTvMessage3;
	@Bind(R.id.tv_question)
	TextView mTvQuestion;

	private void init() {
		mRequest = new GsonRequest(mActivity);
		mToolbar.setTitle("现金补贴大放送");
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Stays hidden until cashBackClickIndex receives data, because the click handler below
		// reads the tag that the response sets. An invisible view gets no clicks.
		mBtnApply.setVisibility(View.INVISIBLE);
		//申请领取
		mBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty subsidy id means no application exists yet. In that case the apply
				// screen opens, for a result, with the info URL, amount, state text, order id and
				// city. Otherwise the result screen opens for that subsidy id.
				if (mBtnApply.getTag().toString().isEmpty()) {
					Intent intent = new Intent(mActivity, ApplyCashActivity.class);
					intent.putExtra("URL", mBtnHowGet.getTag().toString());
					intent.putExtra("Cash", mTvCrashCount.getText().toString());
					intent.putExtra("CrashState", mTvCrashState.getText().toString());
					intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
					intent.putExtra("LocationCity", (Parcelable) getIntent().getParcelableExtra("LocationCity"));
					startActivityForResult(intent, REQ_APPLY);
				} else {
					Intent intent = new Intent(mActivity, ResultCashActivity.class);
					intent.putExtra("LocationCity", (Parcelable) getIntent().getParcelableExtra("LocationCity"));
					intent.putExtra("subsidyid", mBtnApply.getTag().toString());
					intent.putExtra("Cash", mTvCrashCount.getText().toString());
					startActivity(intent);
				}
			}
		});
		mHorizontalAdapter = new HorizontalAdapter();
		mRecyclerView.setAdapter(mHorizontalAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

		//电话咨询
		mTvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
		String res = "如有任何疑问,欢迎随时咨询小秘书000-55501236哦!";
		SpannableString spannableString = new SpannableString(res);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-55501236"));
				startActivity(intent);
			}
		};
		// Both spans start just after the first "书" and end after the last "6" in res, so the
		// clickable range and the coloured range are the same: the phone number at the end of the
		// sentence. If the text changes, those two characters must still bound the number.
		spannableString.setSpan(clickableSpan, res.indexOf("书") + 1, res.lastIndexOf("6") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.te64b50)), res.indexOf("书") + 1, res.lastIndexOf("6") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		mTvQuestion.setText(spannableString);


		//请求数据
		cashBackClickRequest();
		cashBackClickIndex();

		//如何获取
		mBtnHowGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is set only once index data has arrived, so taps before that do nothing.
				if (mBtnHowGet.getTag() == null) {
					return;
				}
				Intent intent = new Intent(mActivity, MessageCashActivity.class);
				intent.putExtra("URL", mBtnHowGet.getTag().toString());
				startActivity(intent);
			}
		});

	}

	/**
	 * Loads the screen's content for the order. It runs from init and again after a successful
	 * application, and each time it replaces the texts, tags and shop list.
	 */
	private void cashBackClickIndex() {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderid", getIntent().getStringExtra("orderid"));
		showLoadingProgressDialog();
		mRequest.function("http://api-host.example/index.php?g=Xmsapishopq&m=cashback&a=cashbackindex", params, CashBackForm.class, new CallBack<CashBackForm>() {
			@Override
			public void onResponse(CashBackForm cashBackForm) {
				CashBackForm.Data data = cashBackForm.getData();
				// With null data only the progress dialog is dismissed; the apply button stays
				// hidden.
				if (data != null) {
					mTvMessage1.setText(data.getMessage1());
					mTvMessage2.setText(data.getMessage2());
					mTvMessage3.setText(data.getMessage3());
					// The displayed text, including the appended "元" suffix, is what the apply and
					// result screens later receive as "Cash".
					mTvCrashCount.setText(data.getCash() + "元");
					mTvCrashState.setText(data.getFirstmessage());
					mBtnHowGet.setTag(data.getUrl());
					mBtnApply.setVisibility(View.VISIBLE);
					// An empty subsidy id picks the apply label. The same id goes into the tag
					// that the click handler branches on.
					mBtnApply.setText(data.getSubsidyid().isEmpty() ? "立即申请" : "查看申请");
					mBtnApply.setTag(data.getSubsidyid());
					mHorizontalAdapter.refresh(data.getStores());
					mHorizontalAdapter.notifyDataSetChanged();
					dismissProgressDialog();
				} else {
					dismissProgressDialog();
				}
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				showToast(error);
			}
		});
	}


	/**
	 * Sends the order id to the visitlog endpoint without a progress dialog. Success and failure
	 * are both ignored, so nothing on screen depends on this request.
	 */
	private void cashBackClickRequest() {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderid", getIntent().getStringExtra("orderid"));
		mRequest.function("http://api-host.example/index.php?g=Xmsapishopq&m=cashback&a=visitlog", params, new CallBack<Entity>() {
			@Override
			public void onResponse(Entity result) {

			}

			@Override
			public void onFailure(String error) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_APPLY:
				if (resultCode == RESULT_OK) {
					// Reloading picks up the new subsidy id, which switches the apply button over
					// to the result screen.
					cashBackClickIndex();
				}
				break;
		}
	}

	/**
	 * Feeds the horizontal shop strip. Each row reads its item from mTList by position.
	 */
	public class HorizontalAdapter extends CommonAdapter<RecommendForm.EcShop> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(parent.getContext(), R.layout.item_shop_horizontal, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.bindPosition(position);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			@Bind(R.id.imageView)
			SimpleDraweeView mImageView;
			@Bind(R.id.tv_title)
			TextView mTvTitle;

			public ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}

			public void bindPosition(int position) {
				final RecommendForm.EcShop ecShop = mTList.get(position);
				mTvTitle.setText(ecShop.getStore_alias());
				// A null avatar passes a null URI to the image view instead of being parsed.
				mImageView.setImageURI(ecShop.getStore_avatar() == null ? null : Uri.parse(ecShop.getStore_avatar()));
				// The listener is replaced on every bind, so a recycled row always opens the shop
				// it now shows, passing that shop's store_id to the details screen.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(mActivity, Ac_ShopDetails.class);
						intent.putExtra("store_id", ecShop.getStore_id());
						startActivity(intent);
					}
				});
			}
		}
	}
}
