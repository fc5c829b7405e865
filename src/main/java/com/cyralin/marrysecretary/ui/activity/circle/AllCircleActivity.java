/*
 * Shows a paged list of circles, with pull-to-refresh at the top and drag-to-load-more at the
 * bottom. The first load and both gestures call requestList. On reply it replaces the adapter's
 * rows for "up" or appends them for "down", then passes the received count to the list's drag
 * state. Page info from the latest reply is kept and used to ask for the next page. Tapping a row
 * opens that circle's home screen for a result, and returning with that request code reloads from
 * the first page.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 全部圈子列表
 */
public class AllCircleActivity extends BaseActivity {

    /**
     * Request code for opening a circle's home screen; onActivityResult reloads the list whenever
     * this code comes back, whatever the result code.
     */
    private static final int REQ_TOPIC = 222;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView) DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in init and reused for every page request.
     */
    GsonRequest mRequest;
    InnerAdapter mAdapter;
    /**
     * Page info from the latest reply; load-more builds on it, e.g. a reply reporting page 3 makes
     * the next load-more ask for page 4.
     */
    private PageDefault mPagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mToolbar.setTitle("全部圈子");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Matches the "pagenumber" of 10 that requestList sends.
        mDragRecyclerView.setRequestCount(10);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh sends no page number, so the "page" parameter is left out.
                requestList("up", null);
            }
        });

        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the one the last reply reported.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1));
            }
        });

        // The progress dialog is shown only for the first load; both callbacks dismiss it.
        showLoadingProgressDialog();
        requestList("up", null);
    }

    /**
     * pageType is "up" for a first-page load or "down" for appending; a null page leaves the
     * "page" parameter out.
     */
    public void requestList(final String pageType, String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null)
            params.put("page", page);
        // For a top load the swipe layout shows refreshing and is disabled, so another pull can't
        // start a second refresh until the reply re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("http://api.shop.example/index.php?g=Xmsapishopq&m=circle&a=index", params, CircleForm.class, new CallBack<CircleForm>() {
            @Override
            public void onResponse(CircleForm form) {
                dismissProgressDialog();
                // Page info is taken from every successful reply, whether up or down.
                mPagedefault = form.getPagedefault();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    mAdapter.refresh(form.getData());
                } else {
                    mAdapter.loadMore(form.getData());
                }
                // The number of items received is passed to the list's drag state after either
                // kind of load.
                mDragRecyclerView.onDragState(form.getData().size());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view appears only when no rows are shown; otherwise the old rows
                    // stay and only the toast reports the error.
                    if (mAdapter.getItemCount() == 0)
                        mDragRecyclerView.showErrorView(error);
                } else {
                    // A failed load-more passes -1 in place of an item count.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_TOPIC triggers a reload; any other request code is ignored.
        switch (requestCode) {
            case REQ_TOPIC:
                requestList("up", null);
                break;
        }
    }

    class InnerAdapter extends CommonAdapter<CircleForm.Circle> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so layout params on the row's root element are not applied.
            View view = View.inflate(parent.getContext(), R.layout.item_all_circle, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView) ImageView mImageView;
            @Bind(R.id.tv_title) TextView mTvTitle;
            @Bind(R.id.tv_describe) TextView mTvDescribe;
            @Bind(R.id.tv_count) TextView mTvCount;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Reads this row's circle from the adapter's list by position.
                final CircleForm.Circle circle = mTList.get(position);
                mTvTitle.setText(circle.getCircle_name());
                mTvDescribe.setText(circle.getCircle_desc());
                // Shows the count followed by the character 个.
                mTvCount.setText(circle.getCircle_thcount() + "个");
                // The dim180 dimension converted to pixels, used for both width and height.
                int size = getResources().getDimensionPixelSize(R.dimen.dim180);
                // An empty image URL clears the image instead of loading. The image is
                // center-cropped to a square of the dim180 size.
                if (!circle.getCircle_smallimg().isEmpty())
                    Picasso.with(mActivity).load(circle.getCircle_smallimg()).placeholder(com.youku.player.ui.R.color.transparent).centerCrop().resize(size, size).into(mImageView);
                else {
                    // Cancelling stops a load still pending for this recycled view's earlier row
                    // from filling it later.
                    Picasso.with(mActivity).cancelRequest(mImageView);
                    mImageView.setImageDrawable(null);
                }

                // The listener is set again on every bind so it captures this row's circle.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到圈子主页
                        Intent intent = new Intent(mActivity, HomeCircleActivity.class);
                        // Passes the whole circle object under the key "Circle".
                        intent.putExtra("Circle", circle);
                        // Started for a result so that returning with REQ_TOPIC refreshes the
                        // list.
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }
    }
}
