/*
 * Shows a two-column grid of products that match a keyword typed into the toolbar's edit field.
 * The keyboard's search action stores the text in mKeyword and calls search(), and pull-to-refresh
 * calls search() again with whatever mKeyword holds. search() posts the keyword and turns the
 * spinner on. On success it replaces the adapter's list and redraws; on failure it only stops the
 * spinner. Each row shows an image, a title with a shop-type badge, the promotion price and the
 * struck-through original price, and a tap opens ProductDetailActivity with that product.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.MarryProductList;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class SearchListActivity extends BaseActivity {

	@Bind(R.id.btn_search)
	EditText mBtnSearch;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.dragRecyclerView)
	DragRecyclerView mDragRecyclerView;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Holds the last text taken from the search field on a search action, and stays null until the
	 * first one.
	 */
	private String mKeyword;
	private GsonRequest mGsonRequest;
	InnerAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_list);
		// Binding has to come before init(), because init() dereferences the bound views.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		mGsonRequest = new GsonRequest(mActivity);

		mToolbar.setTitle("婚品");
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mAdapter = new InnerAdapter();
		GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
		mDragRecyclerView.setAdapter(mAdapter, true, manager);
		mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, 20, -1));
		mDragRecyclerView.setRequestCount(400);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				search();
			}
		});
		mBtnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the search action is consumed. Other editor actions return false so that
				// their default handling runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// mKeyword is overwritten even when the text is empty. This branch then skips
					// the request, but a later pull-to-refresh sends the empty keyword.
					mKeyword = mBtnSearch.getText().toString();
					if (!mKeyword.isEmpty()) {
						hideKeyboard(mBtnSearch);
						search();
					}
					handled = true;
				}
				return handled;
			}
		});
	}

	public void search() {
		HashMap<String, String> params = new HashMap<>();
		params.put("keyword", mKeyword);

		// The spinner is turned on here as well as by the pull gesture, so a search started from
		// the keyboard also shows progress. Both callbacks turn it off.
		mSwipeRefreshLayout.setRefreshing(true);
		mGsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=searchtaobao", params,
				MarryProductList.class, new CallBack<MarryProductList>() {
					@Override
					public void onResponse(MarryProductList productList) {
						mSwipeRefreshLayout.setRefreshing(false);
						// The result replaces the list instead of appending to it, and onDragState
						// receives the number of items just loaded.
						mAdapter.refresh(productList.getData());
						mAdapter.notifyDataSetChanged();
						mDragRecyclerView.onDragState(productList.getData().size());
					}

					@Override
					public void onFailure(String error) {
						mSwipeRefreshLayout.setRefreshing(false);
					}
				});
	}

	class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(parent.getContext(), R.layout.item_square_marry, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.bindPosition(position);
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@Bind(R.id.imageView)
			SimpleDraweeView mImageView;
			@Bind(R.id.tv_title)
			TextView mTvTitle;
			@Bind(R.id.tv_price)
			TextView mTvPrice;
			@Bind(R.id.tv_primary_price)
			TextView mTvPrimaryPrice;
			@Bind(R.id.free_post)
			ImageView mFreePost;

			ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}

			public void bindPosition(int position) {
				final ShopClassBean.TaoBaoProduct product = (ShopClassBean.TaoBaoProduct) mTList.get(position);

				mImageView.setImageURI(Uri.parse(product.getPic_url()));

				Drawable drawable;
				// Shop type "C" selects the tao badge, and any other value, null included, selects
				// the mall badge. Putting the constant first keeps a null shop type from throwing.
				if ("C".equals(product.getShop_type())) {
					drawable = getResources().getDrawable(R.drawable.tao);
				} else {
					drawable = getResources().getDrawable(R.drawable.mall);
				}
				// ImageSpan draws the drawable inside its bounds, and a drawable's bounds start
				// empty, so they are set to its intrinsic size to make the badge visible.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
				SpannableString spannableString = new SpannableString(product.getTitle());

				// The span covers index 0 up to 1, so the badge is drawn in place of the title's
				// first character rather than in front of it.
				spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTvTitle.setText(spannableString);

				mTvPrice.setText("￥" + product.getPromotion_price());

				mTvPrimaryPrice.getPaint().setAntiAlias(true);
				// setFlags replaces the paint's flags with strike-through plus anti-aliasing,
				// which crosses out the original price.
				mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				mTvPrimaryPrice.setText("￥" + product.getPrice());

				// 是否包邮
				mFreePost.setVisibility(View.GONE);

				// The listener is set again on every bind, so a recycled row opens the product it
				// currently shows. product is final so that the anonymous class can capture it.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, ProductDetailActivity.class);
						// putExtra accepts the product only because TaoBaoProduct is Serializable
						// or Parcelable.
						intent.putExtra("TaoBaoProduct", product);
						startActivity(intent);
					}
				});
			}
		}
	}
}
