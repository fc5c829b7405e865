/*
 * Shows one category of orders in a pull-to-refresh list, fetched page by page through a
 * GsonRequest that reports back to this fragment's onResponse and onFailure. onCreate reads the
 * category from the "type" argument. onActivityCreated then sets up the list, starts the first
 * load after 500 ms, and installs the refresh, load-more and item-click handlers. The first load
 * and refreshes send mParams and replace the list, while load-more requests copy mParams, add the
 * last order's id and "down", and append the page.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.http.StateCallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.OrderBean;
import com.cyralin.marrysecretary.model.OrderListBean;
import com.cyralin.marrysecretary.ui.adapter.CommonAdapter;
import com.cyralin.marrysecretary.ui.adapter.OrderAdapter;
import com.cyralin.marrysecretary.ui.adapter.StateRecyclerViewAdapter;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class OrderTypeFragment extends BaseFragment implements StateCallBack<OrderListBean> {
    @Bind(R.id.recyclerView)
    RecyclerView        recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  swipeRefreshLayout;
    @Bind(R.id.sv_no_order)
    LinearLayout        svNoOrder;
    /**
     * Wraps the order adapter so setState can swap between the rows (state 0) and emptyLoadingView
     * (state 1).
     */
    private StateRecyclerViewAdapter mStateRecyclerViewAdapter;
    private View       emptyLoadingView;
    private Handler    mHandler;
    private OrderAdapter mAdapter;
    private String     mType;
    private GsonRequest mGsonRequest;
    private HashMap<String, String> mParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once with this fragment as the callback, so results for the first load, refreshes
        // and load-more all arrive in onResponse or onFailure.
        mGsonRequest = new GsonRequest(mActivity, OrderListBean.class, this);
        mHandler = new Handler();
        // getArguments() is null when no bundle was set, so this fragment must be created with
        // arguments holding "type".
        mType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_type, container, false);
        // The @Bind fields stay null until this runs, and onActivityCreated uses them right after.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with no data; rows arrive only through refresh or loadMore in onResponse.
        mAdapter = new OrderAdapter(null, mActivity);
        initRefreshRecyclerView(swipeRefreshLayout, recyclerView);
        initStatesRecyclerViewAdapter(mAdapter, recyclerView);
        svNoOrder.setVisibility(View.GONE);
        // Posted on the main thread; showEmptyLoading disables the pull gesture until a reply
        // comes back.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingProgressDialog();
                showEmptyLoading(swipeRefreshLayout);
                // Built once here and reused by every refresh and as the base of each load-more
                // request.
                mParams = new HashMap<String, String>();
                mParams.put("type", mType);
                mGsonRequest.obtainList("http://shop.example/index.php?g=Xmsapishopq&m=myorders&a=myorderlist&", mParams);
            }
        }, 500);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Stays disabled until onResponse or onFailure re-enables it, so one pull sends
                // one request after 1 s.
                swipeRefreshLayout.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGsonRequest.obtainList("http://shop.example/index.php?g=Xmsapishopq&m=myorders&a=myorderlist&", mParams);
                    }
                }, 1000);
            }
        });

        mAdapter.setOnLoadMoreListener(new CommonAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore(final Object object, CommonAdapter.FootState footState) {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter passes the last loaded order; its id plus pagetype "down"
                        // asks for the page after it, and the copy leaves mParams unchanged for
                        // later refreshes.
                        OrderBean order = (OrderBean) object;
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.putAll(mParams);
                        params.put("order_id", order.getOrderid());
                        params.put("pagetype", "down");

                        mGsonRequest.obtainList("http://shop.example/index.php?g=Xmsapishopq&m=myorders&a=myorderlist&",params);
                    }
                }, 1000);

                // A FAULT footer means the previous load-more failed, so the adapter is put back
                // into its loading state while the retry is queued.
                if (footState == CommonAdapter.FootState.FAULT)
                    mAdapter.setLoading();//重新加载
            }

        });
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                OrderBean order = (OrderBean) mAdapter.getItem(position);

                // Hands the chosen order to the main activity with POSITION 1, then finishes the
                // host activity.
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("POSITION", 1);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    protected void initRefreshRecyclerView(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        refreshLayout.setColorSchemeResources(R.color.conduct_order_item_text2, R.color.conduct_order_item_text3,
                R.color.conduct_order_item_text4,
                R.color.conduct_order_item_text1);
        //设置循环布局管理器 -- 垂直
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Item changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
    }


    protected StateRecyclerViewAdapter initStatesRecyclerViewAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        // 初始化状态Item View
        emptyLoadingView = LayoutInflater.from(mActivity).inflate(R.layout.common_empty_view, recyclerView, false);
        // One view serves all three states the wrapper accepts.
        mStateRecyclerViewAdapter = new StateRecyclerViewAdapter(adapter, emptyLoadingView, emptyLoadingView, emptyLoadingView);

        recyclerView.setAdapter(mStateRecyclerViewAdapter);
        return mStateRecyclerViewAdapter;
    }


    /**
     * 显示空数据
     */
    protected void showEmptyLoading(SwipeRefreshLayout refreshLayout) {
        // With no layout passed, nothing changes, not even the wrapper state.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(true);
            mStateRecyclerViewAdapter.setState(1);
        }
    }

    /**
     * 显示item
     */
    protected void showItemView() {
        mStateRecyclerViewAdapter.setState(0);
    }

    @Override
    public void onResponse(OrderListBean listBean, String type) {
        dismissProgressDialog();
        // A null type is the first load or a refresh. For example, an empty page shows svNoOrder
        // and leaves the wrapper in state 1, while three orders hide it and switch to state 0.
        if (type == null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.refresh(listBean.getData());
            if (listBean.getData().size() == 0) {
                svNoOrder.setVisibility(View.VISIBLE);
            } else {
                svNoOrder.setVisibility(View.GONE);
                showItemView();
            }
        } else if ("down".equals(type)) {
            // Pages from load-more are appended after the existing rows.
            mAdapter.loadMore(listBean.getData());
        }

    }

    @Override
    public void onFailure(String message, String type) {
        dismissProgressDialog();
        if (type == null) {
            // The toast and loading state appear only when no rows are shown; otherwise the
            // current rows stay, and the pull is re-enabled either way so the user can retry.
            if (mAdapter.getDataSize() == 0) {
                showToast("加载失败");
                showEmptyLoading(swipeRefreshLayout);
            }
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);

        } else if ("down".equals(type)) {
            // Null goes to the adapter in place of a page to signal the failed load-more.
            mAdapter.loadMore(null);
            showToast(message);

        }
    }
}
