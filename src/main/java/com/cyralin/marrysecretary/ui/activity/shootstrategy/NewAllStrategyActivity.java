/*
 * Lists shooting scenes for an order in a two-column grid and lets the user remove saved exterior
 * scenes. Whether mLineid, read from the intent in initView, is null picks the mode. Null gives
 * the interior list with a bottom button leading to saved interior scenes; non-null gives the
 * exterior list with a delete icon on each item. URL and sceneid are shared state: onResume,
 * pull-to-refresh and the delete dialog set them and then call requestNetWork. Its response
 * handler reads URL again to decide whether to fill the grid or remove the deleted scene from the
 * adapter's list.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

public class NewAllStrategyActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_bottom_btn)
    TextView mTvBottomBtn;

    private InnerAdapter mInnerAdapter;
    private String mOrderId;
    private String mLineid;
    private String mShopid;
    /**
     * Endpoint for the next requestNetWork call. onResponse compares it to the collectscene URL,
     * so it must still hold the value the request was sent with when the response arrives.
     */
    private String URL;
    /**
     * Id of the scene to delete. It is set by a confirmed delete and cleared only in onResume;
     * while set, every request sends it as the sceneid parameter.
     */
    private String sceneid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_strategy);
        ButterKnife.bind(this);
        Fresco.initialize(this);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent only changes what getIntent returns; mOrderId, mLineid and mShopid were read
        // in initView and keep their values.
        super.onNewIntent(intent);
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing sceneid first keeps a list reload from carrying the id of a scene deleted
        // earlier. Resetting URL undoes a collectscene URL left by the delete dialog, so every
        // return to the screen reloads the list from the server.
        sceneid = null;
        if (mLineid ==null) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=raiders&token=YOUR_API_TOKEN&";
        } else {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=user_raiders_scene&token=YOUR_API_TOKEN&";
        }
        requestNetWork();
    }

    private void initView() {
        mOrderId = getIntent().getStringExtra("orderid");
        mLineid = getIntent().getStringExtra("lineid");
        mShopid = getIntent().getStringExtra("shopid");

        //判读  mlineid==null  表示是所有内景  // 反之是外景
        if (mLineid ==null) {
            mActionBarRoot.setTitle("所有内景");
            mTvBottomBtn.setVisibility(View.VISIBLE);
            mTvBottomBtn.setText("已收藏的内景");
            URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=raiders&token=YOUR_API_TOKEN&";
        } else {
            mActionBarRoot.setTitle("所有外景");
            mTvBottomBtn.setVisibility(View.GONE);
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=user_raiders_scene&token=YOUR_API_TOKEN&";
       }
        // Two columns with 30 px spacing from SpacesItemDecoration; the adapter is filled later by
        // refresh in onResponse.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        int spacingInPixels = 30;
        mDragRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        mInnerAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mInnerAdapter);
        mDragRecyclerView.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh stays off until the first request ends, since onResponse and onError
        // both re-enable it.
        mSwipeRefreshLayout.setEnabled(false);
        mTvBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAllStrategyActivity.this, NewStrategyEdit.class);
                intent.putExtra("orderid",mOrderId);
                intent.putExtra("shopid",mShopid);
                if (mLineid != null) {
                    intent.putExtra("lineid",mLineid);
                }
                startActivity(intent);

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Chooses the URL again from mLineid, because the delete flow may have left the
                // collectscene URL in place.
                if (mLineid ==null) {
                    URL = "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=raiders&token=YOUR_API_TOKEN&";
                } else {
                    URL = "http://api.example/index.php?g=Xmsapishopq&m=raidersnew&a=user_raiders_scene&token=YOUR_API_TOKEN&";
                }
                requestNetWork();
            }
        });
    }
    private ShootStategyBean mMResponse;
    /**
     * Builds the POST form: uid from AppApplication's user data, orderid and shopid only when
     * known, and lineid as the real id or "0" in interior mode. sceneid is added only while set,
     * and typeid is always "2". For example, an interior request with order 5 and no shop sends
     * uid, orderid=5, lineid=0 and typeid=2.
     */
    public void requestNetWork() {
        // The progress dialog opened here is closed in parseNetworkResponse on success and in
        // onError on failure.
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        }else {
            mParams.put("lineid","0");
        }
        if (sceneid != null) {
            mParams.put("sceneid",sceneid);
        }
        mParams.put("typeid", "2");
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }

        OkHttpUtils.post().url(URL).params(mParams)
                .build().execute(new Callback<ShootStategyBean>() {
            @Override
            public ShootStategyBean parseNetworkResponse(Response response, int id) throws Exception {
                dismissProgressDialog();
                // The whole body is read as a string and parsed by Gson into ShootStategyBean;
                // onResponse then receives that object.
                return new Gson().fromJson(response.body().string(), ShootStategyBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the dialog is closed and refresh is re-enabled, but the list is left
                // unchanged.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onResponse(ShootStategyBean response, int id) {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                // Code 1 is success and code 1000 shows the empty view; any other code leaves the
                // list as it was.
                if (response.getCode() == 1) {
                    mMResponse = response;
                    // The delete branch edits the adapter's list in place instead of reloading it.
                    // Every entry whose id equals sceneid is removed through the iterator, which
                    // avoids the ConcurrentModificationException a for-each removal would throw.
                    if ("http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=collectscene&token=YOUR_API_TOKEN&".equals(URL)) {//删除收藏的场景
                        Iterator<ShootStategyBean.Date> iterList = mInnerAdapter.mTList.iterator();
                        while (iterList.hasNext()) {
                            ShootStategyBean.Date next = iterList.next();
                            if (next.getId().equals(sceneid)) {
                                iterList.remove();
                            }
                        }
                        System.out.println("===="+mInnerAdapter.mTList.size());
                        // Removing the last saved scene closes the screen instead of leaving an
                        // empty grid: with one scene left, deleting it leaves size 0 and finish
                        // runs.
                        if (mInnerAdapter.mTList.size() == 0) {
                            finish();
                        }else {
                            mInnerAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // For the list URLs, empty data shows the no-scene image and text;
                        // otherwise refresh receives the new list.
                        if (Tools.isEmpty(response.getData())) {
                            mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                        } else {
                            mInnerAdapter.refresh(response.getData());
                        }
                    }
                } else if (response.getCode() == 1000) {
                    mDragRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                }

            }
        });
    }
    /**
     * Grid adapter over the scene entries held in MyBaseAdapter's mTList; each cell is drawn by
     * ViewHolder.bindPosition.
     */
    class InnerAdapter extends MyBaseAdapter<ShootStategyBean.Date> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item layout's root is not given layout params
            // from the grid.
            View view = View.inflate(NewAllStrategyActivity.this, R.layout.item_shoot_strategy, null);
            return new NewAllStrategyActivity.InnerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NewAllStrategyActivity.InnerAdapter.ViewHolder viewHolder = (NewAllStrategyActivity.InnerAdapter.ViewHolder) holder;
            viewHolder.bindPosition(position);
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_photo)
            ImageView mIvPhoto;
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDeleteCollect;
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
             * Fills one cell from mTList at position and sets its listeners. Since holders are
             * reused, the icon visibilities are set on both branches, so a recycled cell does not
             * keep the previous item's state.
             */
            public void bindPosition(final int position) {
                final ShootStategyBean.Date date = mTList.get(position);
                mTvTitle.setText(date.getName());
                mTvSize.setText(date.getCount());
                // The collected marker shows only in interior mode and only when iscollect is "1";
                // exterior cells never show it.
                if (mLineid==null) {
                    if (date.getIscollect().equals("1")) {
                      mIvIcon.setVisibility(View.VISIBLE);
                    }else {
                        mIvIcon.setVisibility(View.GONE);
                    }
                }else {
                    mIvIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(date.getPic())) {
                    Picasso.with(NewAllStrategyActivity.this).load(date.getPic()).into(mIvPhoto);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the scene detail page with the scene's url, name, collected flag
                        // and id, plus the order and shop ids.
                        Intent intent = new Intent(NewAllStrategyActivity.this, SceneDetails.class);
                        intent.putExtra("url", date.getUrl());
                        intent.putExtra("title", date.getName());
                        intent.putExtra("iscollect", date.getIscollect());
                        intent.putExtra("orderid", mOrderId);
                        intent.putExtra("shopid", mShopid);
                        intent.putExtra("id", date.getId());
                        if (mLineid != null) {
                        }
                        startActivity(intent);
                    }
                });
                // The delete icon appears only in exterior mode, matching the delete flow, which
                // posts to the collectscene URL.
                if (mLineid==null) {
                    mIvDeleteCollect.setVisibility(View.GONE);
                }else {
                    mIvDeleteCollect.setVisibility(View.VISIBLE);
                }
                mIvDeleteCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = new TextView(NewAllStrategyActivity.this);
                        tv.setText("是否删除该外景场景");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(NewAllStrategyActivity.this)
                                .setCustomTitle(tv)
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming sets the shared URL and sceneid before
                                        // requestNetWork reads them. For an item with id 7, the
                                        // request carries sceneid=7, and a code 1 reply removes id
                                        // 7 from mTList.
                                        URL =  "http://api.example/index.php?g=Xmsapishopq&m=Raidersnew&a=collectscene&token=YOUR_API_TOKEN&";
                                        sceneid = mTList.get(position).getId();
                                        requestNetWork();
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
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
