/*
 * Runs a screen with two tabs over one draggable list: indoor scenes in a two-column grid and
 * outer-scene lines in a vertical list, each backed by its own adapter. Every load and every user
 * action goes through requestNetWork. It picks an endpoint from isIndoor and three action flags,
 * posts the shared parameter map, and lets its callback either replace the current adapter's rows
 * or patch them in place. Callers set or clear those flags just before each request, because they
 * stay set afterwards. onCreate builds the first tab's adapter, onStart loads it, and a tab switch
 * creates the other adapter on first use before requesting.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Des:拍摄攻略的编辑
 */
public class NewStrategyEdit extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)  ImageView     mIvLeft;
    @Bind(R.id.tv_title_left)  TextView        mTvTitleLeft;
    @Bind(R.id.tv_title_right)  TextView        mTvTitleRight;
    @Bind(R.id.dragRecyclerView)  DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)   SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_tips)   TextView          mTvTips;
    @Bind(R.id.title_line_left) View              mTitleLineLeft;
    @Bind(R.id.title_line_right)View              mTitleLineRight;
    /**
     * Endpoint of the latest request. onResponse compares it against the choice and delete
     * endpoints to decide how to treat the reply.
     */
    private String URL;
    private InnerAdapter mInnerAdapter  ;
    private InnerAdapter2 mInnerAdapter2 ;
    /**
     * True for the scene grid tab, false for the line list tab. requestNetWork captures it per
     * request so that replies for a tab no longer shown are dropped.
     */
    private boolean      isIndoor = true;
    private boolean isShowOuter;
    /**
     * Only its being non-null matters: any value, even an empty string, makes the screen open on
     * the line tab.
     */
    private String  showouter;
    /**
     * The two-column grid is kept in a field and reused each time the scene tab is shown, while
     * the line tab gets a new LinearLayoutManager on every switch.
     */
    private GridLayoutManager GridLayoutManager;
    private String mOrderId;
    private String mShopid;
    /**
     * Id of the scene chosen for deletion. It is sent as sceneid and matched to remove that row
     * once the server accepts.
     */
    private String sceneid;
    /**
     * Action flags: requestNetWork checks deleteCollect, then mSetFinalCircuit, then deleteLine,
     * and each one that is true overwrites URL, so if more than one is true the last of them wins.
     */
    private boolean deleteCollect;
    private ShootStategyBean mMResponse;
    private boolean mSetFinalCircuit;
    /**
     * Sent as lineid, or "0" while null, and also matched when removing a deleted row locally. The
     * choose and delete actions on the line tab set it.
     */
    private String mLineid;
    private String type;
    /**
     * Adapter index of the line being chosen. It is read both when building the request and when
     * patching rows in the reply.
     */
    private int finalSetPosition;
    private boolean deleteLine;
    /**
     * Created once in initView, before any request can run, and reused by every request.
     */
    private HashMap<String, String> mParams;


    /**
     * Views must be bound before initView because initView uses the bound fields at once. The
     * first load happens later, in onStart.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_edit);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only replaces the stored intent. The orderid, shopid and showouter extras were read once in
     * initView and are not read again here.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    /**
     * Reads the extras, sets the click and refresh listeners, and selects the starting tab,
     * building only that tab's adapter. Example: showouter present gives isIndoor false, the tips
     * shown, the left underline shown and InnerAdapter2 in a linear list; with no showouter,
     * InnerAdapter goes into the two-column grid.
     */
    private void initView() {
        mParams = new HashMap<>();
        mIvLeft.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
        mOrderId = getIntent().getStringExtra("orderid");
        mShopid = getIntent().getStringExtra("shopid");
        showouter = getIntent().getStringExtra("showouter");
        if (showouter != null) {
            isShowOuter = true;
        }
        GridLayoutManager = new GridLayoutManager(this, 2);
        int spacingInPixels = 30;
        // Added once here; RecyclerView keeps item decorations across the later setAdapter and
        // setLayoutManager calls, so tab switches do not add it again.
        mDragRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull clears the action flags so that the refresh is a plain list load for the
            // current tab.
            @Override public void onRefresh() {
                deleteCollect = false;
                mSetFinalCircuit = false;
                deleteLine = false;
                requestNetWork();
            }
        });
        //外景线路列表或内景场景列表
        if (isShowOuter) {
            mTvTips.setVisibility(View.VISIBLE);
            isIndoor = false;
            mTitleLineLeft.setVisibility(View.VISIBLE);
            mTitleLineRight.setVisibility(View.GONE);
            mTvTitleLeft.setTextColor(Color.WHITE);
            // setFlags(0) clears every Paint flag of the unselected title, not just one style bit.
            mTvTitleRight.getPaint().setFlags(0);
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
            mTvTitleLeft.getPaint().setFlags(0);
            mTvTitleLeft.setTextColor(getResources().getColor(R.color.title_not_select));
            mInnerAdapter = new InnerAdapter();
            mDragRecyclerView.setAdapter(mInnerAdapter);
            mDragRecyclerView.setLayoutManager(GridLayoutManager);

        }

    }

    /**
     * Reloads every time the activity becomes visible, for example after returning from a detail
     * page, with the flags cleared so no earlier action is sent again.
     */
    @Override protected void onStart() {
        super.onStart();
        deleteCollect = false;
        mSetFinalCircuit = false;
        deleteLine = false;
        requestNetWork();
    }

    /**
     * The left title shows the lines and the right title shows the scenes. Each switch restyles
     * the header, installs that tab's adapter and layout, clears the flags and reloads. Tapping
     * the tab already active still reloads.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_left:
                mTvTips.setVisibility(View.VISIBLE);
                mTitleLineLeft.setVisibility(View.VISIBLE);
                mTitleLineRight.setVisibility(View.GONE);
                mTvTitleLeft.setTextColor(Color.WHITE);
                mTvTitleRight.getPaint().setFlags(0);
                mTvTitleRight.setTextColor(getResources().getColor(R.color.title_not_select));
                isIndoor = false;

                // Created lazily because initView built only the starting tab's adapter, and
                // onResponse dereferences the adapter of the current tab.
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
                mTvTitleLeft.getPaint().setFlags(0);
                mTvTitleLeft.setTextColor(getResources().getColor(R.color.title_not_select));
                isIndoor = true;

                // Same lazy creation for the scene adapter when the screen opened on the line tab.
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
             default:
                break;
        }
    }

    /**
     * Sends one POST for the current tab or for the pending action and handles the reply. uid is
     * always sent, orderid and shopid only when given, and lineid as mLineid or "0". The spinner
     * shows and pulling is disabled until onResponse or onError turns them back.
     */
    public void requestNetWork() {
        showLoadingProgressDialog();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        } else {
            mParams.put("lineid", "0");
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        // The base endpoint is the scene list or the line list; the action checks below may
        // replace it.
        if (isIndoor) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=user_raiders&token=YOUR_TOKEN&";
        } else {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=user_raiders_line&token=YOUR_TOKEN&";
        }
        //删除收藏
        if (deleteCollect) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=collectscene&token=YOUR_TOKEN&";
            mParams.put("sceneid", sceneid);
            mParams.put("typeid", "2");
        }
        //选为最终路线
        if (mSetFinalCircuit) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=user_raiders_linechioce&token=YOUR_TOKEN&";
            // Sends the row's current typechioce before any change; onResponse then updates it.
            // This needs InnerAdapter2 to exist and finalSetPosition to index into its list.
            mParams.put("typechioce", mInnerAdapter2.mTList.get(finalSetPosition).getTypechioce());
        }
        //删除收藏的线路
        if (deleteLine) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=raiders_delete_linecollect&token=YOUR_TOKEN&";

        }
        // Captured so that a reply arriving after the user switched tabs is ignored rather than
        // filling the adapter of the other tab.
        final boolean requestIndoor = isIndoor;
        OkHttpUtils.post().url(URL).params(mParams).build().execute(new Callback<ShootStategyBean>() {

            @Override public ShootStategyBean parseNetworkResponse(Response response, int id)
                    throws Exception {
                dismissProgressDialog();
                // Reads the whole body as a string and maps it to ShootStategyBean with a new
                // Gson.
                String string = response.body().string();
                Gson gson = new Gson();
                ShootStategyBean shootStategyBean = gson.fromJson(string, ShootStategyBean.class);
                return shootStategyBean;
            }

            // Resets only the loading UI; the list contents and action flags stay as they were.
            @Override public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override public void onResponse(ShootStategyBean response, int id) {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                if (requestIndoor != isIndoor) {
                    return;
                }
                // A code other than 1 or 1000 leaves the list untouched, apart from the spinner
                // being reset above.
                if (response.getCode() == 1 || response.getCode() == 1000) {
                    //该婚礼借口或者线路没有场景
                    if (response.getCode() == 1000) {
                        if (mTvTips != null) {
                            mTvTips.setVisibility(View.GONE);
                            mTvTips.setText("");
                        }
                        // Code 1000 empties the current tab's adapter and shows its empty view.
                        if (isIndoor) {
                            mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                            mInnerAdapter.refresh(new ArrayList<ShootStategyBean.Date>());

                        } else {
                            mDragRecyclerView.showEmptyView("暂无线路", R.drawable.no_scene);
                            mInnerAdapter2.refresh(new ArrayList<ShootStategyBean.Date>());
                        }
                    } else if ("http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=user_raiders_linechioce&token=YOUR_TOKEN&".equals(URL)) {
                        // Choice reply: every row loses ischioce, then the tapped row toggles.
                        // Example: A is chosen (typechioce "0", ischioce "1") and B is not
                        // (typechioce "1"). Tap B and "1" is sent; B's typechioce is "1", so every
                        // row gets typechioce "1" and ischioce "0", then B gets "0" and "1". Tap B
                        // again and "0" is sent; B becomes typechioce "1", ischioce "0", so no row
                        // is chosen.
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
                    } else if ("http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=collectscene&token=YOUR_TOKEN&".equals(URL) || "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=raiders_delete_linecollect&token=YOUR_TOKEN&".equals(URL)) {
                        //删除收藏
                        Iterator<ShootStategyBean.Date> iterator;
                        // Delete reply: the current tab's list is scanned and every row whose id
                        // equals sceneid or mLineid is removed.
                        if (isIndoor) {
                            iterator =  mInnerAdapter.mTList.iterator();

                        } else {
                            iterator = mInnerAdapter2.mTList.iterator();

                        }
                        while (iterator.hasNext()) {
                            ShootStategyBean.Date temp =  iterator.next();
                            if (temp.getId().equals(sceneid) || temp.getId().equals(mLineid)) {
                                // Removing through the iterator is what allows deleting rows
                                // during the loop.
                                iterator.remove();
                            }
                        }

                        // A list that is now empty switches to the empty view; otherwise the
                        // adapter is told that its whole data set changed.
                        if (isIndoor && mInnerAdapter.mTList.size() == 0) {
                            mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                            mInnerAdapter.refresh(new ArrayList<ShootStategyBean.Date>());

                        } else if (!isIndoor && mInnerAdapter2.mTList.size() == 0) {
                            mTvTips.setVisibility(View.GONE);
                            mTvTips.setText("");
                            mDragRecyclerView.showEmptyView("暂无线路", R.drawable.no_scene);
                            mInnerAdapter2.refresh(new ArrayList<ShootStategyBean.Date>());
                        } else if (isIndoor) {
                            mInnerAdapter.notifyDataSetChanged();
                        } else {
                            mInnerAdapter2.notifyDataSetChanged();
                        }
                    } else {

                        // Plain load: the reply replaces the current adapter's rows, and on the
                        // line tab the tip text also comes from the reply.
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
     * Scene grid adapter. Its rows in mTList are replaced through refresh or edited in place by
     * requestNetWork's reply handling.
     */
    class InnerAdapter extends MyBaseAdapter<ShootStategyBean.Date> {

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(NewStrategyEdit.this, R.layout.item_shoot_strategy, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
             * Fills one cell from mTList.get(position). The listeners capture this position and
             * date, so they act on the row as it was bound.
             */
            public void bindPosition(final int position) {
                final ShootStategyBean.Date date = mTList.get(position);
                mTvTitle.setText(date.getName());
                mTvSize.setText(date.getCount());
                // An empty or null pic skips loading and leaves the ImageView as it is.
                if (!TextUtils.isEmpty(date.getPic())) {
                    Picasso.with(NewStrategyEdit.this).load(date.getPic()).into(mIvPhoto);
                }
                mIvDelete.setVisibility(View.VISIBLE);
                //点击场景,进入场景详情页面
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Opens the scene's detail page, passing its url, name, collect state and
                        // id along with the order and shop ids.
                        Intent intent = new Intent(NewStrategyEdit.this, SceneDetails.class);
                        intent.putExtra("url", date.getUrl());
                        intent.putExtra("title", date.getName());
                        intent.putExtra("iscollect", date.getIscollect());
                        intent.putExtra("orderid", mOrderId);
                        intent.putExtra("shopid", mShopid);
                        intent.putExtra("id", date.getId());
                        startActivity(intent);
                    }
                });
                //取消收藏
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        TextView tv = new TextView(NewStrategyEdit.this);
                        tv.setText("是否删除该内景场景");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(NewStrategyEdit.this)
                                .setCustomTitle(tv)
                                .setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {
                                            @Override public void onClick(DialogInterface dialog, int which) {
                                                // Marks the next request as a scene delete, with
                                                // mSetFinalCircuit left as it is. sceneid selects
                                                // both the request parameter and the row removed on
                                                // success; mTList is read again at confirm time
                                                // using the bound position.
                                                deleteCollect = true;
                                                deleteLine = false;
                                                sceneid = mTList.get(position).getId();
                                                type = mTList.get(position).getType();
                                                requestNetWork();
                                                dialog.dismiss();


                                            }
                                        })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                });
            }

        }

    }

    /**
     * Line list adapter: one row per outer-scene line, with a choose button, a delete icon and a
     * tap-through to the line's strategy page.
     */
    class InnerAdapter2 extends MyBaseAdapter<ShootStategyBean.Date> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(NewStrategyEdit.this, R.layout.item_shoot_course, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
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
                // setCompoundDrawables draws nothing unless bounds are already set, so both icons
                // get bounds from their minimum size before use.
                Resources resources = getResources();
                final Drawable camerDrawable = resources.getDrawable(R.drawable.set_final_circuit_gray);
                camerDrawable.setBounds(0, 0, camerDrawable.getMinimumWidth(),
                        camerDrawable.getMinimumHeight());
                final Drawable camerDrawable2 = getResources().getDrawable(R.drawable.set_final_circuit);
                camerDrawable2.setBounds(0, 0, camerDrawable2.getMinimumWidth(),
                        camerDrawable2.getMinimumHeight());
                final ShootStategyBean.Date date = mTList.get(position);
                // ischioce "1" marks the chosen line, shown with white text, a filled background
                // and the colored icon; any other value shows the gray style.
                if (date.getIschioce().equals("1")) {
                    mTvSet.setBackgroundResource(R.drawable.button_ok);
                    mTvSet.setCompoundDrawables(camerDrawable2, null, null, null);
                    mTvSet.setTextColor(Color.parseColor("#ffffff"));
                    mTvSet.setText("已设为最喜欢的线路");
                } else {
                    mTvSet.setText("设为最喜欢的线路");
                    mTvSet.setBackgroundResource(R.drawable.border_shape_gray2);

                    mTvSet.setCompoundDrawables(camerDrawable, null, null, null);
                    mTvSet.setTextColor(getResources().getColor(R.color.grey_color2));
                }
                mTvDes.setText(date.getText());
                // The page block is hidden in every line row.
                mLlPage.setVisibility(View.GONE);
                mTvTitle.setText(date.getName());
                if (!TextUtils.isEmpty(date.getPic())) {
                    Picasso.with(NewStrategyEdit.this).load(date.getPic()).into(mIvPhoto);
                }
                mTvSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears deleteCollect and deleteLine, so one left true from earlier
                        // cannot override the choice endpoint.
                        deleteCollect = false;
                        deleteLine = false;
                        // Sets up the choice action. mLineid goes out as lineid, and
                        // finalSetPosition tells both requestNetWork and the reply which row to
                        // read and change.
                        mSetFinalCircuit = true;
                        mLineid = date.getId();
                        finalSetPosition = position;
                        requestNetWork();
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the line's full strategy page with its id and the order and shop
                        // ids.
                        Intent intent = new Intent(NewStrategyEdit.this, NewAllStrategyActivity.class);
                        intent.putExtra("lineid", date.getId());
                        intent.putExtra("orderid", mOrderId);
                        intent.putExtra("shopid", mShopid);
                        startActivity(intent);
                    }
                });
                mIvDeleteCollect.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        TextView tv = new TextView(NewStrategyEdit.this);
                        tv.setText("是否确认删除该外景线路");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(NewStrategyEdit.this)
                                .setCustomTitle(tv)
                                .setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {
                                            @Override public void onClick(DialogInterface dialog, int which) {
                                                // Clears deleteCollect and mSetFinalCircuit so the
                                                // line delete endpoint is used and no stale choice
                                                // position is read. mLineid then identifies the row
                                                // for local removal in onResponse.
                                                deleteCollect = false;
                                                deleteLine = true;
                                                mSetFinalCircuit = false;
                                                mLineid = mTList.get(position).getId();
                                                type = mTList.get(position).getType();
                                                requestNetWork();
                                                dialog.dismiss();


                                            }
                                        })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                });
            }
        }
    }
}
