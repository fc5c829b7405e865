/*
 * Displays one route with its header picture, title and description above a two-column grid of
 * scenes; each scene opens SceneDetails when tapped. onCreateView finds the header views, reads
 * the order, line and shop ids from the arguments and sets up the grid and pull-to-refresh. Every
 * onResume and every pull posts the user id plus whichever ids are present. On reply code 1 the
 * response is stored, setData fills the header, and the grid shows either an empty view or the
 * scene list.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.model.CircuitViewPagerBean;
import com.cyralin.marrysecretary.ui.activity.shootstrategy.SceneDetails;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class NewCircuitViewPager extends BaseFragment {

    private final String URL = "";

    /**
     * These three ids come from the arguments once, in onCreateView, and are reused by every
     * request and every scene click.
     */
    private String mOrderId;
    private String mLineid;
    private String mShopid;
    private TextView mTvTitle;
    private TextView mTvDes;
    private ImageView mIvPhoto;
    private DragRecyclerView mMyRecyclerView;
    private InnerAdapter mInnerAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Latest response with code 1; setData reads the header from it.
     */
    private CircuitViewPagerBean mResponse;
    private ImageView mIvSign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circuit_view_pager, container, false);

        mIvPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        mIvSign = (ImageView) view.findViewById(R.id.iv_sign);
        mTvTitle = (TextView) view.findViewById(R.id.tv_circuit_title);
        mTvDes = (TextView) view.findViewById(R.id.tv_circuit_des);
        mMyRecyclerView = (DragRecyclerView) view.findViewById(R.id.dragRecyclerView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        // Argument keys here are lowercase ("orderid", "lineid", "shopid"). A missing key leaves
        // its field null, and requestNetWork then omits that parameter.
        Bundle arguments = getArguments();
        mOrderId = arguments.getString("orderid");
        mLineid = arguments.getString("lineid");
        mShopid = arguments.getString("shopid");

        // Runs before onResume, so the adapter and refresh listener exist by the time the first
        // request returns.
        initViewData();

        return view;
    }

    private void initViewData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Thirty pixels, not dp, so the visible gap changes with screen density.
        int spacingInPixels = 30;
        mMyRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        mInnerAdapter = new InnerAdapter();
        mMyRecyclerView.setAdapter(mInnerAdapter);
        mMyRecyclerView.setLayoutManager(gridLayoutManager);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNetWork();
            }
        });


    }

    /**
     * Reloads on every resume, for example after returning from SceneDetails, so collect flags
     * shown in the header and grid are fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestNetWork();
    }

    public void requestNetWork() {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // Needs a logged-in user held by AppApplication; the uid parameter is sent on every
        // request.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        }
        OkHttpUtils.post().url("http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=linedetail&token=YOUR_API_TOKEN&").params(mParams).build().execute(new Callback<CircuitViewPagerBean>() {

            @Override
            public CircuitViewPagerBean parseNetworkResponse(Response response, int id) throws Exception {
                dismissProgressDialog();
                CircuitViewPagerBean circuitViewPagerBean = new Gson().fromJson(response.body().string(), CircuitViewPagerBean.class);
                return circuitViewPagerBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(CircuitViewPagerBean response, int id) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.setRefreshing(false);
                int code = response.getCode();
                // Any code other than 1 leaves mResponse, the header and the grid unchanged.
                if (code == 1) {
                    mResponse = response;
                    setData();
                    // When the scene list is empty, showEmptyView is used and the adapter is not
                    // given the empty list.
                    if (Tools.isEmpty(response.getLinescenes())) {
                        mMyRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                    } else {
                        mInnerAdapter.refresh(response.getLinescenes());
                    }
                }
            }
        });
    }

    /**
     * Reads only mResponse, so it must be called after mResponse is assigned. If line is null, all
     * header views stay unchanged.
     */
    private void setData() {

        CircuitViewPagerBean.Line line = mResponse.getLine();
        if (line != null) {
            if (!TextUtils.isEmpty(line.getPic())) {
                Picasso.with(getActivity()).load(line.getPic()).into(mIvPhoto);
            }

            mTvDes.setText(line.getText());
            // When iscollect is "1", the sign image is shown and the name gets eleven leading tab
            // characters; otherwise the sign is hidden and the plain name is used.
            if (line.getIscollect().equals("1")) {
                mIvSign.setVisibility(View.VISIBLE);
                mTvTitle.setText("\t\t\t\t\t\t\t\t\t\t\t" + line.getName());
            } else {
                mIvSign.setVisibility(View.GONE);
                mTvTitle.setText(line.getName());
            }
        }
    }

    /**
     * Items come from the inherited mTList, which receives the scene list through refresh in
     * onResponse.
     */
    class InnerAdapter extends MyBaseAdapter<CircuitViewPagerBean.Linescenes> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item's own root layout parameters are not
            // applied against the RecyclerView.
            View view = View.inflate(getActivity(), R.layout.item_shoot_strategy, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_photo)
            ImageView mIvPhoto;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDelete;
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_size)
            TextView mTvSize;
            @Bind(R.id.tv_select_count)
            TextView mTvSelectCount;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            /**
             * Delete is hidden on every bind. The collect icon shows only for iscollect "1", and
             * "1".equals(...) tolerates a null flag.
             */
            public void bindPosition(int position) {
                mIvDelete.setVisibility(View.GONE);
                final CircuitViewPagerBean.Linescenes linescenes = mTList.get(position);
                mIvIcon.setVisibility("1".equals(linescenes.getIscollect()) ? View.VISIBLE : View.GONE);
                mTvTitle.setText(linescenes.getName());
                mTvSize.setText(linescenes.getCount());

                if (!TextUtils.isEmpty(linescenes.getPic())) {
                    Picasso.with(getActivity()).load(linescenes.getPic()).into(mIvPhoto);
                }

                // The listener is replaced on each bind and captures this position's linescenes,
                // so a reused holder opens the scene it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SceneDetails receives the scene's url, name, flag and id, together with
                        // the fragment's order, shop and line ids; any of those three may be null
                        // if missing from the arguments.
                        Intent intent = new Intent(mActivity, SceneDetails.class);
                        intent.putExtra("url", linescenes.getUrl());
                        intent.putExtra("title", linescenes.getName());
                        intent.putExtra("iscollect", linescenes.getIscollect());
                        intent.putExtra("orderid", mOrderId);
                        intent.putExtra("shopid", mShopid);
                        intent.putExtra("lineid", mLineid);
                        intent.putExtra("id", linescenes.getSceneid());
                        startActivity(intent);
                    }
                });
            }
        }

    }
}
