/*
 * Shows a two-column grid of products for one product type at a time, chosen from tabs built from
 * the "ProductTypes" intent extra. init sets up the tabs, grid and listeners and loads the first
 * page. Every tab change, pull-to-refresh and scroll-to-end calls getShopClass, which posts the
 * type id and paging values, then either replaces ("up") or appends ("down") the adapter's items.
 * mType selects the type to request, and mPageDefault carries paging values from the last response
 * into the next load-more. Tapping a cell opens ProductDetailActivity with that product.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.MarryProductForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductListActivity extends BaseActivity {

	@Bind(R.id.tabLayout)
	TabLayout mTabLayout;
	@Bind(R.id.dragRecyclerView)
	DragRecyclerView mDragRecyclerView;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private GsonRequest mGsonRequest;
	/**
	 * Type currently shown. It is set before each load and compared in the callbacks so that
	 * responses for a type no longer selected are dropped.
	 */
	private MarryProductForm.MarryProductType mType;
	InnerAdapter mAdapter;
	ArrayList<MarryProductForm.MarryProductType> mProductTypes;
	/**
	 * Paging values from the most recent accepted response. Load-more reads the page and pagetime
	 * from it, so it is null until the first response arrives.
	 */
	PageDefault mPageDefault;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		ButterKnife.bind(this);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		mGsonRequest = new GsonRequest(mActivity);
		// Must be a non-null list with at least position+1 entries, because the tab loop, the
		// first mType lookup and the delayed tab selection all index into it.
		mProductTypes = getIntent().getParcelableArrayListExtra("ProductTypes");
		final int position = getIntent().getIntExtra("position", 0);

		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		// Unselected tab text is black; the selected tab's text and its indicator use te64b50.
		mTabLayout.setTabTextColors(getResources().getColor(com.youku.player.ui.R.color.black), getResources().getColor(R.color.te64b50));
		mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.te64b50));
		for (MarryProductForm.MarryProductType type : mProductTypes) {
			mTabLayout.addTab(mTabLayout.newTab().setText(type.getName()));
		}

		// Selection runs 100 ms later, when the listener registered below is already in place.
		// Picking a tab other than the first therefore fires onTabSelected and loads that type.
		mTabLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTabLayout.getTabAt(position).select();
			}
		}, 100);

		mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Setting mType before the request makes any response still pending for the old
				// tab fail the type check, so it is ignored.
				mType = mProductTypes.get(tab.getPosition());
				getShopClass("up", null, null);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		mAdapter = new InnerAdapter();
		GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
		mDragRecyclerView.setAdapter(mAdapter, true, manager);
		mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, getResources().getDimensionPixelSize(R.dimen.dim20), Color.WHITE));
		// Matches the pagenumber of 10 that getShopClass sends with every request.
		mDragRecyclerView.setRequestCount(10);

		// This first load uses the type at the intent's position, and it is the only load that
		// shows the loading dialog.
		mType = mProductTypes.get(position);
		showLoadingProgressDialog();
		getShopClass("up", null, null);

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				getShopClass("up", null, null);
			}
		});

		mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
			@Override
			public void onLoadMore() {
				// Asks for the page after the last one received, together with that response's
				// pagetime; for example, page 3 after a response reporting page 2. It relies on
				// mPageDefault having been set by an earlier response.
				getShopClass("down", String.valueOf((mPageDefault.getPage() + 1)), mPageDefault.getPagetime());
			}
		});
	}

	/**
	 * 加载数据
	 *
	 * @param pageType 刷新还是加载更多:up,down
	 * @param page     请求的页码
	 * @param pageTime 下一页的标志
	 */
	public void getShopClass(final String pageType, String page, String pageTime) {
		HashMap<String, String> params = new HashMap<>();
		params.put("goodtypeid", mType.getId());
		params.put("pagenumber", "10");
		// A refresh passes null for both, so neither key is sent and the first page is requested.
		if (page != null) {
			params.put("page", page);
		}
		if (pageTime != null) {
			params.put("pagetime", pageTime);
		}
		// During a refresh the spinner shows and pulling is disabled so a second refresh cannot
		// start. Both callbacks undo this for "up" requests.
		if ("up".equals(pageType)) {
			mSwipeRefreshLayout.setRefreshing(true);
			mSwipeRefreshLayout.setEnabled(false);
		}
		// Captures the type this request was made for; the callbacks compare it by reference with
		// mType.
		final MarryProductForm.MarryProductType requestType = mType;
		mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=goodtypeindex", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
			@Override
			public void onResponse(MarryProductForm element) {
				// The dialog is dismissed before the stale check, so it never stays up after a tab
				// switch.
				dismissProgressDialog();
				if (requestType != mType) {
					return;
				}
				mPageDefault = element.getPageDefault();
				MarryProductForm.Data data = element.getData();
				if ("up".equals(pageType)) {
					mSwipeRefreshLayout.setRefreshing(false);
					mSwipeRefreshLayout.setEnabled(true);
				}
				// When data is null, the adapter and the drag state are left unchanged.
				if (data != null) {

					if ("up".equals(pageType)) {

						mAdapter.refresh(data.getTaobaoke_goods());
					} else {
						mAdapter.loadMore(data.getTaobaoke_goods());
					}
					// Reports how many items came back so the list can update its load-more state;
					// the failure path reports -1 instead.
					mDragRecyclerView.onDragState(data.getTaobaoke_goods().size());
				}
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				if (requestType != mType) {
					return;
				}
				if ("up".equals(pageType)) {
					mSwipeRefreshLayout.setRefreshing(false);
					mSwipeRefreshLayout.setEnabled(true);
					// If items are already shown, a failed refresh keeps them and only shows a
					// toast; the error view appears only when the list is empty.
					if (mAdapter.getItemCount() == 0) {
						mDragRecyclerView.showErrorView(error);
					}
				} else {
					mDragRecyclerView.onDragState(-1);
				}
				showToast(error);
			}
		});
	}

	class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {

		public InnerAdapter() {
		}

		/**
		 * Side of the square cell image, in pixels.
		 */
		private final int mItemWidth;
		private final int mMargin;

		{
			// Runs during construction, so the adapter can only be built once the activity has
			// resources. Example: a 1080 px screen with dim20=20, dim34=34 and dim17=17 gives
			// mMargin 68 and a width of (1080-20-68-68)/2 = 462.
			final int widthPixels = getResources().getDisplayMetrics().widthPixels;
			mMargin = getResources().getDimensionPixelSize(R.dimen.dim17) * 4;
			mItemWidth = (widthPixels - getResources().getDimensionPixelSize(R.dimen.dim20) - getResources().getDimensionPixelSize(R.dimen.dim34) * 2 - mMargin) / 2;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(parent.getContext(), R.layout.item_square_marry, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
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
			SimpleDraweeView mFreePost;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}

			public void bindPosition(int position) {
				// Reads the item at this position from mTList in CommonAdapter.
				final ShopClassBean.TaoBaoProduct product = mTList.get(position);
				mImageView.setImageURI(Uri.parse(product.getPic_url()));
				// The cast requires the image's parent in item_square_marry to be a LinearLayout.
				// Width and height both take mItemWidth, so every image is square.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
				params.width = mItemWidth;
				params.height = mItemWidth;
				mImageView.setLayoutParams(params);
				Drawable drawable;
				// Shop type "C" gets the tao badge; any other value, including null, gets the mall
				// badge.
				if ("C".equals(product.getShop_type())) {
					drawable = getResources().getDrawable(R.drawable.tao);
				} else {
					drawable = getResources().getDrawable(R.drawable.mall);
				}
				// ImageSpan draws within the drawable's bounds, so the bounds are set to its
				// intrinsic size first.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
				// The leading space is the placeholder that the image span replaces, covering
				// character 0 only.
				SpannableString spannableString = new SpannableString(" " + product.getTitle());
				spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTvTitle.setText(spannableString);
				mTvPrice.setText("￥" + product.getPromotion_price());//实际价格
				mTvPrimaryPrice.getPaint().setAntiAlias(true);
				// setFlags replaces the paint's flags with strike-through plus anti-aliasing,
				// which crosses out the original price.
				mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				mTvPrimaryPrice.setText("￥" + product.getPrice());//原价
				// The free-shipping badge is hidden only when the buyer pays the freight.
				mFreePost.setVisibility("buyer".equals(product.getFreight_payer()) ? View.GONE : View.VISIBLE);

				// The listener is set on every bind, so a recycled cell opens the product it
				// currently shows.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, ProductDetailActivity.class);
						intent.putExtra("TaoBaoProduct", product);
						startActivity(intent);
					}
				});
			}
		}
	}
}
