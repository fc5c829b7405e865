/*
 * Shows a paged list of subjects loaded from a remote endpoint ten at a time, each drawn as a
 * banner image above a horizontal strip of products. init wires pull-to-refresh and load-more to
 * requestList. A refresh asks for "up" with no page. A load-more asks for "down" with the next
 * page number and the page time from the last response's Page. The callback stores that Page in
 * mPagedefault, replaces or appends the adapter's data, and reports the received count to the drag
 * list. InnerAdapter builds each subject row and gives it a HorizontalAdapter of products, and
 * tapping a row or a product opens its detail screen.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Page;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.model.SubjectForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.marrysecretary.view.RecycleViewDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SubjectListActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, so these are null until then; init reads them right
     * after.
     */
    @Bind(R.id.toolbar)
    Toolbar            mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView   mDragRecyclerView;

    private GsonRequest     mRequest;
    /**
     * Paging state from the latest successful response, whether refresh or load-more; null until
     * the first response arrives.
     */
    private Page            mPagedefault;
    private InnerAdapter    mAdapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        // Must follow setContentView so the ids resolve in the inflated layout, and precede init,
        // which uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    // 初始化
    private void init() {
        mAdapter = new InnerAdapter();
        mRequest = new GsonRequest(mActivity);
        mToolbar.setTitle("专题列表");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });

        mDragRecyclerView.setAdapter(mAdapter, true);
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last one received, with that response's page time.
                // For example, a stored page "2" sends "3". Integer.valueOf throws if the stored
                // page is not numeric.
                requestList("down",
                            String.valueOf(Integer.valueOf(mPagedefault.getPage()) + 1),
                            mPagedefault.getPagetime());
            }
        });
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * pagenumber is always 10 and pagetype is as given. page and pagetime are added only when
     * non-null, so a refresh sends just the first two. The callback reads pageType to choose
     * between replacing and appending.
     */
    public void requestList(String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        // On a refresh the spinner shows and swiping is disabled, so no second pull starts while
        // this one runs. Both callbacks restore them for "up".
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Marrytopic&a=index",
                          params,
                          SubjectForm.class,
                          new CallBack<SubjectForm>() {
            @Override
            public void onResponse(SubjectForm response) {
                dismissProgressDialog();
                // Every successful response overwrites the paging state, so the next load-more
                // continues from this page.
                mPagedefault = response.getPagedefault();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    mAdapter.refresh(response.getData());
                } else {
                    mAdapter.loadMore(response.getData());
                }

                // Reports the number of items received to the drag list; the failure path for a
                // load-more reports -1 instead.
                mDragRecyclerView.onDragState(response.getData().size());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view appears only when the list is empty; a failed refresh over
                    // existing items keeps them and only shows the toast.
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

    /**
     * Non-static so it can reach mActivity and getResources. Its holders read the rows from the
     * base class's mTList by position.
     */
    class InnerAdapter extends CommonAdapter<SubjectForm.Subject> {

        /**
         * One divider is shared by every row's nested list, drawn as a white gap dim20 pixels
         * wide.
         */
        private final RecycleViewDivider mViewDivider = new RecycleViewDivider(mActivity,
                                                                               0,
                                                                               getResources().getDimensionPixelOffset(R.dimen.dim20),
                                                                               Color.WHITE);

        public InnerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_subject_list, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.sdv)
            SimpleDraweeView        mSdv;
            @Bind(R.id.dragRecyclerView)
            RecyclerView            mDragRecyclerView;

            private HorizontalAdapter mHorizontalAdapter;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final SubjectForm.Subject subject = (SubjectForm.Subject) mTList.get(position);
                mSdv.setImageURI(Uri.parse(subject.getPic_url()));
                // Holders are reused across positions. The first bind creates the holder's product
                // adapter, and later binds swap in the new subject's goods through refresh.
                if (mHorizontalAdapter == null) {
                    mHorizontalAdapter = new HorizontalAdapter(subject.getGoods());
                } else {
                    mHorizontalAdapter.refresh(subject.getGoods());
                }
                // Keeps the inner horizontal list out of the outer list's nested scrolling.
                mDragRecyclerView.setNestedScrollingEnabled(false);
                mDragRecyclerView.setAdapter(mHorizontalAdapter);
                // A null layout manager marks a holder's first bind, so the shared divider and
                // horizontal layout are attached once, not stacked again on every rebind.
                if (mDragRecyclerView.getLayoutManager() == null) {
                    mDragRecyclerView.addItemDecoration(mViewDivider);
                    mDragRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                                                                               LinearLayoutManager.HORIZONTAL,
                                                                               false));
                }

                // Replaced on each bind so it captures this position's subject. The whole subject
                // is passed as an extra keyed by the class's simple name, which putExtra accepts
                // only if it is Serializable or Parcelable.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SubjectDetailActivity.class);
                        intent.putExtra(SubjectForm.Subject.class.getSimpleName(), subject);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Adapter for one subject's products, used by InnerAdapter's holders; the constructor loads
     * the given list through refresh.
     */
    public class HorizontalAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {

        public HorizontalAdapter(List<ShopClassBean.TaoBaoProduct> list) {
            refresh(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_horizontal_subject_list,
                                     null);
            return new HorizontalAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_price)
            TextView         mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView         mTvPrimaryPrice;

            public ViewHolder(View convertView) {
                super(convertView);
                ButterKnife.bind(this, convertView);
            }

            public void bindPosition(int position) {
                final ShopClassBean.TaoBaoProduct product = (ShopClassBean.TaoBaoProduct) mTList.get(position);
                mImageView.setImageURI(Uri.parse(product.getPic_url()));
                // Both prices are prefixed with a yuan sign, so a promotion price "59" shows as
                // "￥59".
                mTvPrice.setText(String.format("￥%s", product.getPromotion_price()));
                // 认为初始化加中划线
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set, so ANTI_ALIAS_FLAG is combined
                // with the strike-through here.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                                    | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText(String.format("￥%s", product.getPrice()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                        // Stored under the literal key "TaoBaoProduct", so the detail screen must
                        // read the extra with that same key.
                        intent.putExtra("TaoBaoProduct", product);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
