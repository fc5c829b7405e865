/*
 * Shows the user's indoor shooting scenes in a two-column grid, or outdoor routes in a single
 * list. From there the user can delete an entry, mark one route as favourite, or open a scene's
 * pictures or a route's details. Every server call except the scene-picture lookup goes through
 * requestNetWork, which picks its endpoint from isIndoor plus the three one-shot flags
 * deleteCollect, mSetFinalCircuit and deleteLine, all sharing the mParams map. Callers set a flag
 * and its id fields first and then call requestNetWork, while onStart, pull-to-refresh and tab
 * switches clear all three flags so that a plain list load follows. The reply handler either edits
 * the active adapter's list in place or replaces it.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.model.CircuitInfoBean;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 拍摄攻略首页 我的拍摄攻略编辑页
 */
public class StrategyEdit extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    /**
     * Two-column grid kept for the indoor tab and reused on each switch back, whereas the outdoor
     * tab gets a new LinearLayoutManager every time.
     */
    private GridLayoutManager GridLayoutManager;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared request form for requestNetWork. Keys are only ever put and never removed, so a value
     * set for one request stays in later ones until it is overwritten.
     */
    private HashMap<String, String> mParams;
    /**
     * Endpoint of the latest requestNetWork call. onResponse compares it with the action endpoints
     * to decide how to apply a reply.
     */
    private String URL;
    private String mOrderId;
    private String mShopid;
    private boolean isIndoor = true; //当前是否 是内景 （点击内景 或 外景的状态）
    @Bind(R.id.title_line_left)
    View mTitleLineLeft;
    @Bind(R.id.title_line_right)
    View mTitleLineRight;
    @Bind(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    /**
     * Set true when the launch intent carries any showouter extra, whatever its value.
     */
    private boolean isShowOuter;  //（第一次进入的时候 显示 内景 还是 外景）
    private boolean deleteCollect; //true   删除收藏的  用于判断是否调用删除收藏的接口
    private String showouter;

    /**
     * ButterKnife.bind must follow setContentView, and initView needs the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_edit);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only changes what getIntent returns. mOrderId, mShopid and the starting tab were read in
     * initView and keep their earlier values, although onStart still reloads the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private InnerAdapter mInnerAdapter;
    private InnerAdapter2 mInnerAdapter2;
    private ShootStategyBean mMResponse;

    /**
     * Reads the launch extras, picks the starting tab and attaches that tab's adapter. The list
     * itself is loaded later, by onStart.
     */
    private void initView() {
        mParams = new HashMap<>();
        mIvLeft.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
        // Either extra may be absent, and requestNetWork then leaves orderid or shopid out of the
        // form.
        mOrderId = getIntent().getStringExtra("orderid");
        mShopid = getIntent().getStringExtra("shopid");
        showouter = getIntent().getStringExtra("showouter");

        // Any non-null value, even an empty string, opens the outdoor tab.
        if (showouter != null) {
            isShowOuter = true;
        }
        GridLayoutManager = new GridLayoutManager(this, 2);

        // The 30 is handed to SpacesItemDecoration once, so both tabs share the same spacing.
        int spacingInPixels = 30;
        mDragRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // Pull-to-refresh clears the action flags first, so a refresh after a delete or favourite
        // tap reloads the list instead of repeating that action.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                deleteCollect = false;
                mSetFinalCircuit = false;
                deleteLine = false;

                requestNetWork();
            }
        });

        // Outdoor start: the left title and its underline are highlighted, the tips text is shown,
        // and routes are listed one per row.
        if (isShowOuter) {  //显示 外景线路
            mTvTips.setVisibility(View.VISIBLE);
            isIndoor = false;
            mTitleLineLeft.setVisibility(View.VISIBLE);
            mTitleLineRight.setVisibility(View.GONE);
            mTvTitleLeft.setTextColor(Color.WHITE);
            mTvTitleRight.getPaint().setFlags(0);//取消断线
            mTvTitleRight.setTextColor(getResources().getColor(R.color.title_not_select));
            mInnerAdapter2 = new InnerAdapter2();

            mDragRecyclerView.setAdapter(mInnerAdapter2);
            mDragRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mTvTips.setVisibility(View.GONE);
            isIndoor = true;
            mTitleLineLeft.setVisibility(View.GONE);
            mTitleLineRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setTextColor(Color.WHITE);
            mTvTitleLeft.getPaint().setFlags(0);//取消断线
            mTvTitleLeft.setTextColor(getResources().getColor(R.color.title_not_select));
            mInnerAdapter = new InnerAdapter();

            mDragRecyclerView.setAdapter(mInnerAdapter);
            mDragRecyclerView.setLayoutManager(GridLayoutManager);
        }
    }

    /**
     * Runs on first show and on every return from ViewPagerActivity or AllStrategyActivity, so the
     * list is reloaded after changes made there. The flags are cleared so that this reload is a
     * plain list request.
     */
    @Override
    protected void onStart() {
        super.onStart();
        deleteCollect = false;
        mSetFinalCircuit = false;
        deleteLine = false;

        requestNetWork();
    }

    /**
     * The left title selects the outdoor tab and the right title the indoor tab. Each branch
     * repeats the matching styling from initView, creates its adapter on first use and then
     * reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_left:
                mTvTips.setVisibility(View.VISIBLE);
                mTitleLineLeft.setVisibility(View.VISIBLE);
                mTitleLineRight.setVisibility(View.GONE);
                mTvTitleLeft.setTextColor(Color.WHITE);
                mTvTitleRight.getPaint().setFlags(0);//取消断线
                mTvTitleRight.setTextColor(getResources().getColor(R.color.title_not_select));
                isIndoor = false;
                // The adapter is kept across switches, so its old rows stay visible until the
                // reload's reply replaces them.
                if (mInnerAdapter2 == null) {
                    mInnerAdapter2 = new InnerAdapter2();
                }
                mDragRecyclerView.setAdapter(mInnerAdapter2);
                mDragRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                deleteCollect = false;
                mSetFinalCircuit = false;
                deleteLine = false;

                requestNetWork();
                break;
            case R.id.tv_title_right:
                mTvTips.setVisibility(View.GONE);
                mTitleLineLeft.setVisibility(View.GONE);
                mTitleLineRight.setVisibility(View.VISIBLE);
                mTvTitleRight.setTextColor(Color.WHITE);
                mTvTitleLeft.getPaint().setFlags(0);//取消断线
                mTvTitleLeft.setTextColor(getResources().getColor(R.color.title_not_select));
                isIndoor = true;
                if (mInnerAdapter == null) {
                    mInnerAdapter = new InnerAdapter();
                }
                mDragRecyclerView.setAdapter(mInnerAdapter);
                mDragRecyclerView.setLayoutManager(GridLayoutManager);
                deleteCollect = false;
                mSetFinalCircuit = false;
                deleteLine = false;

                requestNetWork();
                break;
        }
    }

    private String type;

    /**
     * Sends one POST chosen from the current state and applies the reply to the active adapter.
     * Endpoints override each other in order: the tab's list endpoint, then deleteCollect, then
     * mSetFinalCircuit, then deleteLine, so if several flags are set, the last of these wins.
     */
    public void requestNetWork() {
        showLoadingProgressDialog();
        // Assumes the app already holds the user's data, and the uid is sent with every request.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        // With no route chosen, lineid is sent as "0". Once a route has been favourited or
        // deleted, mLineid keeps that id for every later call, plain list loads included.
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        } else {
            mParams.put("lineid", "0");
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        // The spinner runs and pull-to-refresh is disabled until onResponse or onError enables it
        // again, which blocks a second pull while this call is pending.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);

        if (isIndoor) {  //内景
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=user_raiders&token=YOUR_API_TOKEN&";
        } else {  //外景
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=user_raiders_line&token=YOUR_API_TOKEN&";
        }
        // Scene delete sends the sceneid and type captured by the indoor row's confirm dialog.
        if (deleteCollect) { //删 内景 收藏
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders_delete_collect&token=YOUR_API_TOKEN&";
            mParams.put("sceneid", sceneid);
            mParams.put("types", type);
        }

        // Sends the tapped route's current typechioce before any local change. finalSetPosition
        // comes from the same tap and must still index mInnerAdapter2's list.
        if (mSetFinalCircuit) { //设置 外景最终线路
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_linechioce&token=YOUR_API_TOKEN&";
            mParams.put("typechioce", mInnerAdapter2.mTList.get(finalSetPosition).getTypechioce());
        }

        // Route delete adds no key of its own, because the route id already goes out as lineid
        // from mLineid.
        if (deleteLine) { //删 外景 线路
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_delete_linecollect&token=YOUR_API_TOKEN&";
        }

        // Records the tab at send time, so a reply that arrives after the user switched tabs is
        // dropped instead of being applied to the other adapter.
        final boolean requestIndoor = isIndoor;
        ((PostFormBuilder) OkHttpUtils.post().url(URL)).params(mParams).build().execute(new com.zhy.http.okhttp.callback.Callback<ShootStategyBean>() {
            @Override
            public ShootStategyBean parseNetworkResponse(Response response, int id) throws Exception {
                dismissProgressDialog();
                return new Gson().fromJson(response.body().string(), ShootStategyBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog and the spinner are reset, and the list stays as it
                // was.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onResponse(ShootStategyBean response, int id) {
                // The spinner is reset before the stale-reply check, so a dropped reply still
                // re-enables pull-to-refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                if (requestIndoor != isIndoor) {
                    return;
                }
                // Code 1 is applied below and code 1000 is treated as an empty list. Any other
                // code leaves the list untouched.
                if (response.getCode() == 1 || response.getCode() == 1000) {
                    // For 1000 the tips text is hidden and blanked, the tab's empty view is shown,
                    // and the adapter is refreshed with an empty list.
                    if (response.getCode() == 1000) {
                        if (mTvTips != null) {
                            mTvTips.setVisibility(View.GONE);
                            mTvTips.setText("");
                        }
                        if (isIndoor) {
                            mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                            mInnerAdapter.refresh(new ArrayList<ShootStategyBean.Date>());
                        } else {
                            mDragRecyclerView.showEmptyView("暂无线路", R.drawable.no_scene);
                            mInnerAdapter2.refresh(new ArrayList<ShootStategyBean.Date>());
                        }
                        return;
                    }
                    // Favourite toggle. Example: tapping a route whose typechioce is "1" leaves it
                    // with typechioce "0" and ischioce "1" and every other route with "1" and "0",
                    // so it shows as chosen. Tapping it again finds "0" and sets it back to "1"
                    // with ischioce "0", which leaves no route chosen.
                    if ("http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_linechioce&token=YOUR_API_TOKEN&".equals(URL)) { // 设置最优线路
                        for (ShootStategyBean.Date date : mInnerAdapter2.mTList) {
                            date.setIschioce("0");
                        }
                        if (mInnerAdapter2.mTList.get(finalSetPosition).getTypechioce().equals("0")) {
                            mInnerAdapter2.mTList.get(finalSetPosition).setTypechioce("1");
                            mInnerAdapter2.mTList.get(finalSetPosition).setIschioce("0");
                        } else {
                            for (ShootStategyBean.Date date : mInnerAdapter2.mTList) {
                                date.setTypechioce("1");
                                date.setIschioce("0");
                            }
                            mInnerAdapter2.mTList.get(finalSetPosition).setTypechioce("0");
                            mInnerAdapter2.mTList.get(finalSetPosition).setIschioce("1");
                        }
                        mInnerAdapter2.notifyDataSetChanged();
                    } else if ("http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders_delete_collect&token=YOUR_API_TOKEN&".equals(URL)
                            || "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_delete_linecollect&token=YOUR_API_TOKEN&".equals(URL)) { // 删除收藏 或者 删除 线路
                        // Removes every row whose id equals sceneid or mLineid, through the
                        // iterator so that removing while walking is allowed. Both ids are
                        // compared on either tab.
                        Iterator<ShootStategyBean.Date> iterList;
                        if (isIndoor) {  //内景
                            iterList = mInnerAdapter.mTList.iterator();
                        } else {  //外景
                            iterList = mInnerAdapter2.mTList.iterator();
                        }
                        while (iterList.hasNext()) {
                            ShootStategyBean.Date data = iterList.next();
                            if (data.getId().equals(sceneid) || (data.getId().equals(mLineid))) {
                                iterList.remove();
                            }
                        }
                        // A list that is now empty switches to the tab's empty view. Otherwise the
                        // adapter is only notified of the removal.
                        if (isIndoor && mInnerAdapter.mTList.size() == 0) {
                            mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                            mInnerAdapter.refresh(new ArrayList<ShootStategyBean.Date>());
                        } else if (!isIndoor && mInnerAdapter2.mTList.size() == 0) {
                            mTvTips.setVisibility(View.GONE);
                            mTvTips.setText("");
                            mDragRecyclerView.showEmptyView("暂无线路", R.drawable.no_scene);
                            mInnerAdapter2.refresh(new ArrayList<ShootStategyBean.Date>());
                        } else {
                            if (isIndoor) {  //内景
                                mInnerAdapter.notifyDataSetChanged();
                            } else {  //外景
                                mInnerAdapter2.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Plain list load: the reply replaces the adapter's rows, and on the
                        // outdoor tab its linetip fills the tips text.
                        mMResponse = response;
                        if (isIndoor) {
                            mInnerAdapter.refresh(response.getData());
                        } else {
                            mTvTips.setText(response.getLinetip());
                            mInnerAdapter2.refresh(response.getData());
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one scene's pictures and, when the reply code is 1, opens ViewPagerActivity with the
     * parsed bean and the scene, order and route ids. Any other code, or an error, only closes the
     * dialog. It builds its own local map, so mParams is neither read nor changed.
     */
    private void getSceneImages(final String sceneId, final String text) {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        // A null scene id is sent as "0".
        if (sceneId != null) {
            mParams.put("sceneid", sceneId);
        } else {
            mParams.put("sceneid", "0");
        }
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        ((PostFormBuilder) OkHttpUtils.post().url("http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_scenepics&token=YOUR_API_TOKEN&")).params(mParams).build().execute(new com.zhy.http.okhttp.callback.Callback<CircuitInfoBean>() {

            @Override
            public CircuitInfoBean parseNetworkResponse(Response response, int id) throws Exception {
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
                if (response.getCode() == 1) {
                    Intent intent = new Intent(StrategyEdit.this, ViewPagerActivity.class);
                    Bundle bundle = new Bundle();
                    // putParcelable needs CircuitInfoBean to be Parcelable.
                    bundle.putParcelable("bean", response);
                    intent.putExtras(bundle);
                    intent.putExtra("sceneid", sceneId);
                    intent.putExtra("orderid", mOrderId);
                    intent.putExtra("lineid", mLineid);
                    intent.putExtra("text", text);
                    intent.putExtra("type", "0");
                    intent.putExtra("from", "from");
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Adapter for the indoor scene grid. Its rows are MyBaseAdapter's mTList, which requestNetWork
     * either replaces through refresh or edits in place.
     */
    class InnerAdapter extends MyBaseAdapter<ShootStategyBean.Date> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so inflate does not apply layout params from the row's
            // root.
            View view = View.inflate(StrategyEdit.this, R.layout.item_shoot_strategy, null);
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
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDelete;
            @Bind(R.id.tv_size)
            TextView mTvSize;
            @Bind(R.id.tv_select_count)
            TextView mTvSelectCount;
            @Bind(R.id.ll_page)
            LinearLayout mLlpage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills a scene row and attaches new listeners on each bind. The listeners capture
             * this position and this date.
             */
            public void bindPosition(final int position) {
                final ShootStategyBean.Date date = mTList.get(position);
                mTvTitle.setText(date.getName());
                mTvSize.setText(date.getCount());
                // With no picture url the image view is left as it is.
                if (!TextUtils.isEmpty(date.getPic())) {
                    Picasso.with(StrategyEdit.this)
                            .load(date.getPic())
                            .into(mIvPhoto);
                }
                // A row tap fetches the scene's pictures first, and the picture page opens only if
                // that request succeeds.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSceneImages(date.getId(), date.getText());

                    }
                });

                mIvDelete.setVisibility(View.VISIBLE);
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TextView tv = new TextView(StrategyEdit.this);
                        tv.setText("是否删除该内景场景");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(StrategyEdit.this).setCustomTitle(tv).
                                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Sets only the scene-delete flags and leaves
                                        // mSetFinalCircuit as it was. sceneid and type are read
                                        // from mTList at the bound position when the user
                                        // confirms.
                                        deleteCollect = true;
                                        deleteLine = false;
                                        sceneid = mTList.get(position).getId();
                                        type = mTList.get(position).getType();

                                        requestNetWork();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });

            }
        }
    }

    /**
     * Id of the scene picked for deletion. It is also matched against row ids whenever a delete
     * reply is applied.
     */
    private String sceneid;

    /**
     * Checked last in requestNetWork, so it overrides the other endpoints.
     */
    private boolean deleteLine; //true  删除 外景 线路

    /**
     * Adapter for the outdoor route list, one route per row, each with a favourite button, a tap
     * that opens details and a delete icon.
     */
    class InnerAdapter2 extends MyBaseAdapter<ShootStategyBean.Date> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(StrategyEdit.this, R.layout.item_shoot_course, null);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_photo)
            SimpleDraweeView mIvPhoto;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_des)
            TextView mTvDes;
            @Bind(R.id.tv_set)
            TextView mTvSet;
            @Bind(R.id.tv_select_count)
            TextView mTvSelectCount;
            @Bind(R.id.tv_size)
            TextView mTvSize;
            @Bind(R.id.ll_page)
            LinearLayout mLlPage;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDeleteCollect;
            @Bind(R.id.item)
            RelativeLayout mItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            public void bindPosition(final int position) {
                // Both button icons are built on each bind. setCompoundDrawables needs explicit
                // bounds, so each drawable gets its minimum size.
                Drawable camerDrawable = getResources().getDrawable(
                        R.drawable.set_final_circuit_gray);
                camerDrawable.setBounds(0, 0, camerDrawable.getMinimumWidth(),
                        camerDrawable.getMinimumHeight());

                Drawable camerDrawableChecked = getResources().getDrawable(
                        R.drawable.set_final_circuit);
                camerDrawableChecked.setBounds(0, 0, camerDrawableChecked.getMinimumWidth(),
                        camerDrawableChecked.getMinimumHeight());

                final ShootStategyBean.Date date = mTList.get(position);
                // ischioce "1" shows the route as the chosen favourite, and any other value shows
                // the unchosen style. getIschioce must not return null here.
                if (date.getIschioce().equals("1")) {
                    mTvSet.setBackgroundResource(R.drawable.button_ok);

                    mTvSet.setCompoundDrawables(camerDrawableChecked, null, null, null);
                    mTvSet.setTextColor(Color.parseColor("#ffffff"));
                    mTvSet.setText("已设为最喜欢的线路");
                } else {
                    mTvSet.setText("设为最喜欢的线路");
                    mTvSet.setBackgroundResource(R.drawable.border_shape_gray2);

                    mTvSet.setCompoundDrawables(camerDrawable, null, null, null);
                    mTvSet.setTextColor(getResources().getColor(R.color.grey_color2));
                }

                mTvDes.setText(date.getText());
                // The page indicator is always hidden on route rows.
                mLlPage.setVisibility(View.GONE);
                mTvTitle.setText(date.getName());
                if (!TextUtils.isEmpty(date.getPic())) {
                    Picasso.with(StrategyEdit.this)
                            .load(date.getPic())
                            .into(mIvPhoto);
                }
                mTvSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Favourite tap: records the route id and row position that requestNetWork
                        // and its reply handler both use, then sends the toggle.
                        mSetFinalCircuit = true;
                        deleteLine = false;
                        mLineid = date.getId();
                        finalSetPosition = position;

                        requestNetWork();
                    }
                });

                // A row tap opens AllStrategyActivity for this route, and onStart reloads the list
                // on return.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StrategyEdit.this, AllStrategyActivity.class);
                        intent.putExtra("lineid", date.getId());
                        intent.putExtra("orderid", mOrderId);
                        startActivity(intent);
                    }
                });

                mIvDeleteCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = new TextView(StrategyEdit.this);
                        tv.setText("是否确认删除该外景线路");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(StrategyEdit.this).setCustomTitle(tv).
                                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Route delete clears the other two flags and sets
                                        // mLineid, which both the request's lineid and the reply's
                                        // row removal use.
                                        deleteCollect = false;
                                        deleteLine = true;
                                        mSetFinalCircuit = false;
                                        mLineid = mTList.get(position).getId();
                                        type = mTList.get(position).getType();

                                        requestNetWork();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });


            }
        }
    }

    /**
     * One-shot flag for the favourite-route request, cleared again by onStart, refresh and tab
     * switches.
     */
    private boolean mSetFinalCircuit; //设置线路
    private String mLineid;
    /**
     * Row index of the last favourite tap, read both when the request is sent and when its reply
     * is applied.
     */
    private int finalSetPosition;
}
