/*
 * Shows one route's detail: a header with picture, title, description and a collected sign, above
 * a two-column grid of the route's scenes. The ids it needs (order, line, shop) come from the
 * fragment arguments in onCreateView and are reused by both requests. requestNetWork loads the
 * route on every resume and on each swipe refresh, stores the result in mResponse and fills the
 * header through setData and the grid through InnerAdapter. Tapping a scene whose count is not "0"
 * calls getSceneImages, which fetches the route's pictures and opens ViewPagerActivity with them.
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
import com.cyralin.marrysecretary.model.CircuitInfoBean;
import com.cyralin.marrysecretary.model.CircuitViewPagerBean;
import com.cyralin.marrysecretary.ui.activity.shootstrategy.ViewPagerActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CircuitViewPager extends BaseFragment {

    private ImageView mIvSign;
    private ImageView mIvPhoto;
    private TextView mTvTitle;
    private TextView mTvDes;
    private DragRecyclerView mMyRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private final String URL = "";
    /**
     * Last response whose code was 1; setData reads the route header from it, so it must be
     * assigned before setData runs.
     */
    private CircuitViewPagerBean mResponse;
    private InnerAdapter mInnerAdapter;
    private String mOrderId;
    private String mLineid;
    private String mShopid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circuit_view_pager, container, false);
        mIvPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        mIvSign = (ImageView) view.findViewById(R.id.iv_sign);
        mTvTitle = (TextView) view.findViewById(R.id.tv_circuit_title);
        mTvDes = (TextView) view.findViewById(R.id.tv_circuit_des);
        mMyRecyclerView = (DragRecyclerView) view.findViewById(R.id.dragRecyclerView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The arguments Bundle must be present, but any of the three keys may be missing;
        // getString then yields null, which the requests handle by omitting the parameter or
        // sending "0".
        Bundle bundle = getArguments();
        mOrderId = bundle.getString("orderid");
        mLineid = bundle.getString("lineid");
        mShopid = bundle.getString("shopid");
        // Only wires the views here; the first request starts in onResume, which runs after
        // onCreateView, so the adapter exists before any response arrives.
        initViewData();
        return view;
    }

    private void initViewData() {
        // Two columns, with a spacing of 30 handed to SpacesItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        SpacesItemDecoration decoration = new SpacesItemDecoration(30);
        mMyRecyclerView.addItemDecoration(decoration);
        mInnerAdapter = new InnerAdapter();
        mMyRecyclerView.setAdapter(mInnerAdapter);
        mMyRecyclerView.setLayoutManager(gridLayoutManager);
        // A pull re-runs the same request; both onError and onResponse turn the spinner off again.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNetWork();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so coming back from ViewPagerActivity fetches
        // the route afresh.
        requestNetWork();
    }


    public void requestNetWork() {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // Expects a logged-in user whose data is already loaded, since the id is read without null
        // checks.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        // lineid is always sent, as "0" when no argument was given; orderid and shopid are simply
        // left out when null.
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        } else {
            mParams.put("lineid", "0");
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        OkHttpUtils.post().url("http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=linedetail&token=YOUR_API_TOKEN&").params(mParams).build().execute(new Callback<CircuitViewPagerBean>() {
            @Override
            public CircuitViewPagerBean parseNetworkResponse(Response response, int id) throws Exception {
                dismissProgressDialog();
                // Gson maps the whole body text onto CircuitViewPagerBean; a parse exception here
                // goes to onError.
                return new Gson().fromJson(response.body().string(), CircuitViewPagerBean.class);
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
                // Only code 1 changes the screen; any other code just stops the refresh spinner
                // and keeps what is already shown.
                if (response.getCode() == 1) {
                    mResponse = response;
                    setData();
                    // A null or empty scene list shows the empty view with the "no scenes" text
                    // and image instead of refreshing the adapter.
                    if (Tools.isEmpty(response.getLinescenes())) {
                        mMyRecyclerView.showEmptyView("暂无场景",R.drawable.no_scene);
                    } else {
                        mInnerAdapter.refresh(response.getLinescenes());
                    }
                }
            }
        });
    }

    private void setData() {
        //设置线路图
        CircuitViewPagerBean.Line line = mResponse.getLine();
        if (line != null) {
            if (!TextUtils.isEmpty(line.getPic())) {
                Picasso.with(getActivity()).load(line.getPic()).into(mIvPhoto);

            }

            mTvDes.setText(line.getText());

            // getIscollect must not be null here. When it is "1", the sign icon is shown and the
            // title is indented with eleven tab characters; otherwise the icon is removed from
            // layout and the plain name is used.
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
     * Items live in mTList inherited from MyBaseAdapter, which refresh replaces with the
     * response's scenes.
     */
    class InnerAdapter extends MyBaseAdapter<CircuitViewPagerBean.Linescenes> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item's root layout params are not applied from the
            // grid.
            View view = View.inflate(getActivity(), R.layout.item_shoot_strategy, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.iv_photo)
            ImageView mIvPhoto;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDelete;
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

            public void bindPosition(final int position) {
                // The shared item layout has a delete button that this list never shows.
                mIvDelete.setVisibility(View.GONE);
                final CircuitViewPagerBean.Linescenes linescenes = mTList.get(position);
                // Written as "1".equals so a null iscollect simply hides the icon.
                mIvIcon.setVisibility("1".equals(linescenes.getIscollect()) ? View.VISIBLE : View.GONE);
                mTvTitle.setText(linescenes.getName());
                // The count arrives as a string and is shown as is; the click handler compares the
                // same string against "0".
                mTvSize.setText(linescenes.getCount());
                // An empty picture URL skips Picasso entirely rather than passing it an empty
                // path.
                if (!TextUtils.isEmpty(linescenes.getPic())) {
                    Picasso.with(getActivity()).load(linescenes.getPic()).into(mIvPhoto);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A scene with count "0" only gets a toast, so no request is made for a
                        // scene with nothing to show.
                        if (linescenes.getCount().equals("0")) {
                            ToastUtil.showMessage("当前场景没有图片");
                        } else {
                            // The scene id travels on to getSceneImages, which passes it to the
                            // next screen.
                            getSceneImages(mTList.get(position).getId());
                        }
                    }
                });
            }
        }


    }


    /*
加载图片
 */
    private void getSceneImages(final String sceneId) {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // The request carries only uid, lineid (or "0") and orderid; the scene id is not sent and
        // is used only as the sceneid extra, so the result covers the route's pictures.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        } else {
            mParams.put("lineid", "0");
        }
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        OkHttpUtils.post().url("http://api.example/index.php?g=Xmsapishopq&m=raiders&a=linepics&token=YOUR_API_TOKEN&").params(mParams).build().execute(new Callback<CircuitInfoBean>() {
            @Override
            public CircuitInfoBean parseNetworkResponse(Response response, int id) throws Exception {
                // The progress dialog stays up through parsing and is closed in onError or
                // onResponse.
                return new Gson().fromJson(response.body().string(), CircuitInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                System.out.println(e.toString());
            }

            @Override
            public void onResponse(CircuitInfoBean response, int id) {
                dismissProgressDialog();
                // A detached fragment has no activity to open the scene's pictures from.
                if (getActivity() == null) {
                    return;
                }
                // On code 1 the whole parsed bean is passed as the Parcelable "bean", alongside
                // the scene, order and line ids and type "1"; other codes close the dialog and do
                // nothing else.
                if (response.getCode() == 1) {
                    Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", response);
                    intent.putExtras(bundle);
                    intent.putExtra("sceneid", sceneId);//哪个场景被点击
                    intent.putExtra("orderid", mOrderId);
                    intent.putExtra("lineid", mLineid);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            }
        });
    }

}
