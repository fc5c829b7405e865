/*
 * Lists WangPanUrl entries for one order and shop, and each row shows a creation time, a content
 * text and a copy button. initView creates and attaches the adapter first. It then reads the
 * orderid and shopid extras and sends the request once, and the callback either shows a toast or
 * hands the list to the adapter. A row's copy button puts that entry's URL on the clipboard, not
 * the content text the row shows.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.WangPanUrl;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class WangPanUrlMoreActivity extends BaseActivity {

	@Bind(R.id.actionBarRoot)
	ActionBarView mActionBarRoot;
	@Bind(R.id.recyclerView)
	DragRecyclerView mRecyclerView;

	private InnerAdapter mInnerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wang_pan_url_more);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mActionBarRoot.setTitle("更多网盘链接");
		mInnerAdapter = new InnerAdapter();
		// The adapter is attached before the request goes out, so the response callback always has
		// an adapter to fill.
		mRecyclerView.setAdapter(mInnerAdapter);
		final String orderid = getIntent().getStringExtra("orderid");
		final String shopid = getIntent().getStringExtra("shopid");

		GsonRequest gsonRequest = new GsonRequest(mActivity);
		HashMap<String, String> parmars = new HashMap<>();
		// Either extra is sent only when both are present. If one is missing, the request goes out
		// with an empty parameter map.
		if (orderid != null && shopid != null) {
			parmars.put("orderid", orderid);
			parmars.put("shopid", shopid);
		}
		gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=wangpan&a=index&",
				parmars, Entity.class, new CallBack<Entity>() {
					@Override
					public void onResponse(Entity result) {
						ArrayList<WangPanUrl> wangpan = result.getWangpan();
						// When Tools.isEmpty reports no entries, the adapter keeps whatever it
						// held and only a message appears.
						if (Tools.isEmpty(wangpan)) {
							ToastUtil.showMessage("没有网盘地址");
						} else {
							mInnerAdapter.refresh(wangpan);
						}
					}

					@Override
					public void onFailure(String error) {
						// The error string from the request layer is shown to the user unchanged.
						ToastUtil.showMessage(error);
					}
				});
	}

	/**
	 * The adapter reads WangPanUrl items from MyBaseAdapter's mTList, and rows are inflated with
	 * the activity as their context.
	 */
	class InnerAdapter extends MyBaseAdapter<WangPanUrl> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(WangPanUrlMoreActivity.this, R.layout.item_more_pan_url, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.bindPosition(position);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_date)
			TextView mTvDate;
			@Bind(R.id.ll_top)
			LinearLayout mLlTop;
			@Bind(R.id.line)
			View mLine;
			@Bind(R.id.tv_url)
			TextView mTvUrl;
			@Bind(R.id.tv_copy)
			TextView mTvCopy;
			@Bind(R.id.rl_content)
			RelativeLayout mRlContent;
			@Bind(R.id.item)
			RelativeLayout mItem;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}

			public void bindPosition(int position) {
				final WangPanUrl wangpan = mTList.get(position);
				mTvDate.setText(wangpan.getCreatetime());
				mTvUrl.setText(wangpan.getContent());

				// The listener is replaced on each bind, so it always copies the URL of the entry
				// that the row currently shows.
				mTvCopy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// TextUtils.isEmpty treats both null and "" as empty, so in either case
						// nothing is copied and a message is shown instead.
						if (!TextUtils.isEmpty(wangpan.getUrl())) {
							ClipboardManager clipboard = (ClipboardManager) WangPanUrlMoreActivity.this
									.getSystemService(WangPanUrlMoreActivity.this.CLIPBOARD_SERVICE);
							ClipData mClipData = ClipData.newPlainText("Label", wangpan.getUrl());
							clipboard.setPrimaryClip(mClipData);
							ToastUtil.showMessage("网盘地址复制成功");
						} else {
							ToastUtil.showMessage("网盘地址为空");
						}
					}
				});
			}
		}
	}
}
