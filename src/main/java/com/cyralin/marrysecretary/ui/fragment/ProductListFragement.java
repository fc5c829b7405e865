/*
 * Shows a tabbed, two-column grid of shop products that refreshes on pull and loads more on drag.
 * Once the activity exists, the no-argument getShopClass fetches the category list; its response
 * stores the categories and calls setData. setData builds one tab per category, wires the grid and
 * listeners, and requests the first page for the first category. Every product request goes
 * through getShopClass(type, page, pageTime), which reads the shared mType. On success it replaces
 * ("up") or appends ("down") the adapter's list and keeps the paging state in mPageDefault for the
 * next load-more. Replies for a category that is no longer selected are ignored.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.content.Intent;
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.MarryProductForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductListFragement extends BaseFragment {

    /**
     * Found by hand in onCreateView rather than bound, and given its title in init.
     */
    protected ActionBarView actionBarView;

    /**
     * Created in init; every network call in this class goes through it, so init must run before
     * any getShopClass.
     */
    private GsonRequest mGsonRequest;

    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Currently selected category; its id is sent with every product request, and each reply's
     * captured category is compared against it.
     */
    private MarryProductForm.MarryProductType mType;
    /**
     * Paging state from the latest accepted product reply; load-more reads its page and page time.
     */
    PageDefault mPageDefault;

    /**
     * Categories from the category reply, in tab order: tab position n maps to element n.
     */
    ArrayList<MarryProductForm.MarryProductType> mProductTypes;
    InnerAdapter mAdapter;

    MarryProductForm.Data mData;

    public static ProductListFragement newInstance() {
        return new ProductListFragement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_product_list, container, false);
        actionBarView = (ActionBarView) view.findViewById(R.id.actionBarRoot);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Loads the categories with an empty parameter map behind a loading dialog. A reply without
     * data leaves the screen with no tabs or grid set up, and a failure only closes the dialog.
     */
    public void getShopClass() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=index", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
            @Override
            public void onResponse(MarryProductForm response) {
                dismissProgressDialog();
                MarryProductForm.Data marryProductType = response.getData();
                if (marryProductType != null) {
                    mData = marryProductType;
                    // The cast needs the parsed list to be an ArrayList at runtime, or it throws.
                    mProductTypes = (ArrayList<MarryProductForm.MarryProductType>) mData.getTaobaoke_goodtypes();
                    setData();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must come first: it creates mGsonRequest, which getShopClass uses at once.
        init();
        getShopClass();
    }

    /**
     * Expects mProductTypes to be set already; it is only called from the category reply.
     */
    private void setData() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabTextColors(getResources().getColor(com.youku.player.ui.R.color.black), getResources().getColor(R.color.te64b50));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.te64b50));

        for (MarryProductForm.MarryProductType type : mProductTypes) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(type.getName());
            mTabLayout.addTab(tab);
        }
        // The delayed select runs 100 ms later, after the listener below has been registered.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(0).select();
            }
        }, 100);

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Updating mType before the request sets the category id that is sent, and it also
                // makes any still-pending reply for the previous tab be dropped.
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
        // Two columns, matching the halving in InnerAdapter's item width.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        mDragRecyclerView.setAdapter(mAdapter, true, manager);
        // dim20 here is the same spacing that InnerAdapter subtracts when it sizes cells.
        mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, getResources().getDimensionPixelSize(R.dimen.dim20), -1));
        // 10 matches the pagenumber sent with every product request.
        mDragRecyclerView.setRequestCount(10);

        // mType must be set before the first request, which reads its id.
        mType = mProductTypes.get(0);
        showLoadingProgressDialog();
        getShopClass("up", null, null);//下拉刷新

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopClass("up", null, null);//下拉刷新
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received and passes back that reply's page
                // time; for example, after a reply with page 3 this requests page "4".
                getShopClass("down", String.valueOf(mPageDefault.getPage() + 1), mPageDefault.getPagetime());
            }
        });
    }

    private void init() {
        mGsonRequest = new GsonRequest(mActivity);

        actionBarView.setTitle("精品推荐");
        actionBarView.hideLeftImg();

    }

    /**
     * 商品列表
     * 如果type==down   有上次请求的page和pageTime
     */
    public void getShopClass(final String type, final String page, final String pageTime) {
        // Always asks for 10 items of the selected category. page and pagetime are only sent when
        // given, so a refresh, with both null, asks the server for its default page.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodtypeid", mType.getId());
        params.put("pagenumber", "10");

        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        // A refresh shows the spinner itself and disables pulling, so the user cannot start a
        // second pull until the callback re-enables it.
        if ("up".equals(type)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Captures the category this request is for; both callbacks compare it by reference with
        // mType. For example, switching from tab A to tab B before A's reply arrives makes A's
        // reply be discarded, since A is no longer mType.
        final MarryProductForm.MarryProductType requestType = mType;
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=goodtypeindex", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
            @Override
            public void onResponse(MarryProductForm response) {
                // The dialog is closed before the stale check, so it closes even for discarded
                // replies.
                dismissProgressDialog();
                if (requestType != mType) {
                    return;
                }
                // Stored even when data is null.
                mPageDefault = response.getPageDefault();
                MarryProductForm.Data data = response.getData();
                if ("up".equals(type)) {
                    // The swipe indicator is reset whether or not the response carries data.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                if (data != null) {
                    if ("up".equals(type)) {
                        mAdapter.refresh(data.getTaobaoke_goods());
                    } else {
                        mAdapter.loadMore(data.getTaobaoke_goods());
                    }
                    // Reports to the list how many items arrived; load-more failures report -1
                    // instead.
                    mDragRecyclerView.onDragState(data.getTaobaoke_goods().size());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                if (requestType != mType) {
                    return;
                }
                if ("up".equals(type)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the grid only when nothing has been shown yet; a
                    // failed refresh over existing items just shows a toast.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(msg);
                    }
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(msg);
            }
        });
    }

    /**
     * Grid adapter over CommonAdapter's mTList; cells are square and are sized once, from the
     * screen width, when the adapter is created.
     */
    class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {
        private final int mMargin;
        private final int mItemWidth;

        public InnerAdapter() {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // 间距
            mMargin = getResources().getDimensionPixelSize(R.dimen.dim17) * 4;
            // Screen width minus the grid spacing (dim20), two dim34 paddings and the margin,
            // halved with integer division. For example, a width of 1080 px with dim20 = 20, dim34
            // = 34 and dim17 = 17 px gives mMargin 68 and (1080 - 20 - 68 - 68) / 2 = 462 px per
            // cell.
            mItemWidth = (width - getResources().getDimensionPixelSize(R.dimen.dim20) - getResources().getDimensionPixelSize(R.dimen.dim34) * 2 - mMargin) / 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so any layout params on the item layout's root are not
            // applied.
            View root = View.inflate(parent.getContext(), R.layout.item_square_marry, null);
            ViewHolder holder = new ViewHolder(root);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            vh.bindPosition(position);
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

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // Every view is set on each bind, including the free-post visibility, because
                // holders are reused for other rows.
                final ShopClassBean.TaoBaoProduct product = mTList.get(position);

                mImageView.setImageURI(Uri.parse(product.getPic_url()));

                // The cast requires the picture's parent in item_square_marry to be a
                // LinearLayout.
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

                // Without bounds the ImageSpan would draw the badge at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //这里设置图片的大小
                ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The leading space is a placeholder that the span over index 0 to 1 replaces with
                // the badge, so the title text itself stays intact.
                SpannableString spannableString = new SpannableString(" " + product.getTitle());
                spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTitle.setText(spannableString);
                mTvPrice.setText("￥" + product.getPromotion_price());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);//抗锯齿  
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-aliasing.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线  
                mTvPrimaryPrice.setText("￥" + product.getPrice());
                // The free-post icon is hidden only when the freight payer is "buyer".
                mFreePost.setVisibility("buyer".equals(product.getFreight_payer())?View.GONE:View.VISIBLE);
                // Each bind replaces the previous listener, so a click always opens the product
                // now bound; the product is passed under the key TaoBaoProduct.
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
