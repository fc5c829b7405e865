/*
 * Shows a two-column grid of shooting scenes in interior mode (no "lineid" extra) or exterior mode
 * (a "lineid" extra), and reloads the list by form POST on each resume or pull-to-refresh. The
 * mutable fields URL, sceneid and mType decide what requestNetWork sends and how its reply is
 * handled. A confirmed delete on an exterior row points URL at the delete endpoint, and that reply
 * removes the scene from the adapter's list locally instead of reloading it. Tapping a row that
 * has pictures calls getSceneImages, whose reply opens ViewPagerActivity.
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
import com.cyralin.marrysecretary.model.CircuitInfoBean;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 内景 / 外景 场景列表
 */
public class AllStrategyActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_bottom_btn)
    TextView mTvBottomBtn;

    /**
     * mOrderId, mLineid and mShopid are read from the intent extras in initView. A null mLineid is
     * what selects interior mode everywhere in the class.
     */
    private String mOrderId;
    private String mLineid;
    /**
     * The endpoint requestNetWork posts to. A confirmed delete overwrites it with the delete URL,
     * and a pull-to-refresh, onResume or a new initView sets it back to the list URL.
     */
    private String URL;
    private ShootStategyBean mMResponse;
    private InnerAdapter mInnerAdapter;
    private String mShopid;
    /**
     * Set only when a delete is confirmed and cleared on resume, so requestNetWork calls before
     * then also send it.
     */
    private String sceneid;
    /**
     * Set to "1" when a delete is confirmed and reset on resume, so list requests before then also
     * carry "types".
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_strategy);
        // setContentView must run before ButterKnife.bind, which looks the bound ids up in the
        // content view, and initView needs those bound views. initView sends no request: the first
        // load comes from onResume, which runs after onCreate.
        ButterKnife.bind(this);
        Fresco.initialize(this);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, but the mode and id fields
        // are read from the intent only in initView, which runs from onCreate.
        setIntent(intent);
    }

    /**
     * Reloads the list on every resume, so data changed in a started screen shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Puts the list endpoint for the current mode back into URL, because a confirmed delete
        // may have left the delete endpoint there.
        if(mLineid==null){
            URL ="http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders&token=YOUR_API_TOKEN&";
        }else{
            URL ="http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_scene&token=YOUR_API_TOKEN&";
        }
        // After clearing these, list requests that follow a resume carry neither "types" nor
        // "sceneid".
        mType = null;
        sceneid = null;
        requestNetWork();
    }

    /**
     * Reads the three extras and sets the title, the bottom button and the list endpoint for the
     * mode. It only prepares state and sends no request.
     */
    private void initView() {
        mOrderId = getIntent().getStringExtra("orderid");
        mLineid = getIntent().getStringExtra("lineid");
        mShopid = getIntent().getStringExtra("shopid");

        if(mLineid==null){
            mActionBarRoot.setTitle("所有内景");
            mTvBottomBtn.setVisibility(View.VISIBLE);
            mTvBottomBtn.setText("已收藏的内景");
            URL ="http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders&token=YOUR_API_TOKEN&";
        }else{
            mActionBarRoot.setTitle("所有外景");
            mTvBottomBtn.setVisibility(View.GONE);
            URL ="http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_scene&token=YOUR_API_TOKEN&";
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mDragRecyclerView.addItemDecoration(new SpacesItemDecoration(30));
        mInnerAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mInnerAdapter);
        mDragRecyclerView.setLayoutManager(gridLayoutManager);

        //禁用刷新   内景和外景 的刷新是一样的
        mSwipeRefreshLayout.setEnabled(false);

        //已收藏的内景
        mTvBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same order and shop ids on to StrategyEdit, and adds lineid only when
                // one was given.
                Intent intent = new Intent(AllStrategyActivity.this, StrategyEdit.class);
                intent.putExtra("orderid", mOrderId);
                intent.putExtra("shopid", mShopid);
                if(mLineid!=null){
                    intent.putExtra("lineid",mLineid);
                }
                startActivity(intent);
            }
        });

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh stays disabled from initView until the first requestNetWork reply or
            // error enables it. A refresh restores the list endpoint for the mode, as onResume
            // does, but leaves sceneid and mType as they are.
            @Override
            public void onRefresh() {
                if(mLineid==null){
                    URL ="http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders&token=YOUR_API_TOKEN&";
                }else{
                    URL ="http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_scene&token=YOUR_API_TOKEN&";
                }
                requestNetWork();
            }
        });

    }

    /**
     * 网络请求  内景 外景
     */
    public void requestNetWork() {
        // Builds the form from the current fields, so callers must set URL, sceneid and mType
        // first. Example: interior mode with an order id and no pending delete sends uid, orderid,
        // lineid=0 and shopid if present. A confirmed delete in exterior mode also sends sceneid
        // and types=1 along with the real lineid.
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        }else{
            // In interior mode the server receives lineid 0 rather than no lineid.
            mParams.put("lineid", "0");
        }
        if(sceneid!=null){
            mParams.put("sceneid", sceneid);
        }
        //删除类型
        if(mType!=null){
            mParams.put("types", mType);
        }
        if(mShopid!=null){
            mParams.put("shopid", mShopid);
        }

        ((PostFormBuilder) OkHttpUtils.post().url(URL)).params(mParams).build().execute(
                new Callback<ShootStategyBean>() {
                    @Override
                    public ShootStategyBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The loading dialog is dismissed as soon as the body arrives, before it
                        // is parsed into a ShootStategyBean.
                        dismissProgressDialog();
                        return new Gson().fromJson(response.body().string(), ShootStategyBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Besides dismissing the dialog, a failure enables pull-to-refresh so the
                        // user can retry. The list keeps its previous rows.
                        dismissProgressDialog();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onResponse(ShootStategyBean response, int id) {
                        // Every reply, whatever its code, stops the refresh spinner and enables
                        // pull-to-refresh.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        // Code 1 is the only success. Code 1000 shows the empty view, and any
                        // other code leaves the screen unchanged.
                        if (response.getCode() == 1) {
                            mMResponse = response;
                            // The branch depends on the current URL string. A reply counts as a
                            // delete only while URL still holds the delete endpoint, so a resume
                            // or refresh in between switches it back to list handling.
                            if("http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders_delete_collect&token=YOUR_API_TOKEN&".equals(URL)){
                                // Removing through the iterator lets the loop delete rows while
                                // walking mTList. Every row whose id equals sceneid goes, and the
                                // reply's own data is not used for the list.
                                for(Iterator<ShootStategyBean.Date>iterator = mInnerAdapter.mTList.iterator();iterator.hasNext();){
                                    ShootStategyBean.Date next = iterator.next();
                                    if(next.getId().equals(sceneid)){
                                        iterator.remove();
                                    }
                                }
                                System.out.println("===="+mInnerAdapter.mTList.size());
                                // Deleting the last scene closes the screen instead of leaving an
                                // empty grid.
                                if(mInnerAdapter.mTList.size()==0){
                                finish();
                                }else{
                                    mInnerAdapter.notifyDataSetChanged();
                                }

                            }else if(Tools.isEmpty(response.getData())){
                                mDragRecyclerView.showEmptyView("暂无场景",R.drawable.no_scene);
                            }else{
                            mInnerAdapter.refresh(response.getData());
                            }

                        }else if(response.getCode()==1000){
                            mDragRecyclerView.showEmptyView("暂无场景",R.drawable.no_scene);
                        }
                    }

                }
        );
    }

    /**
     * Grid adapter over the ShootStategyBean.Date rows held in MyBaseAdapter's mTList. Each row's
     * content and click handling are set in ViewHolder.bindPosition.
     */
    class InnerAdapter extends MyBaseAdapter<ShootStategyBean.Date> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(AllStrategyActivity.this, R.layout.item_shoot_strategy, null);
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
             * Takes the row from mTList at this position and sets the title, picture count,
             * collected marker and photo, plus both click listeners. It runs on every bind, so
             * recycled rows always get listeners for their new item.
             */
            public void bindPosition(final int position) {
                final ShootStategyBean.Date date = mTList.get(position);
                mTvTitle.setText(date.getName());
                // The count is a string shown as text. The row tap compares it with "0" to decide
                // whether the scene has pictures.
                mTvSize.setText(date.getCount());
                if(mLineid==null&&date.getIscollect().equals("1")){
                    mIvIcon.setVisibility(View.VISIBLE);
                }else{
                    mIvIcon.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(date.getPic())){
                    Picasso.with(AllStrategyActivity.this).load(date.getPic()).into(mIvPhoto);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A count of "0" only shows a toast. Any other count fetches that scene's
                        // pictures: type "0" with the scene-pictures endpoint in interior mode, or
                        // type "1" with the line-pictures endpoint in exterior mode.
                        if (date.getCount().equals("0")) {
                            ToastUtil.showMessage("当前场景没有图片");
                        } else {
                            if (mLineid == null) {
                                getSceneImages(date.getId(), "0", "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=scenepics&token=YOUR_API_TOKEN&", date.getText());
                            } else {
                                getSceneImages(date.getId(), "1", "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=user_raiders_linepics&token=YOUR_API_TOKEN&", date.getText());
                            }
                        }
                    }
                });

                //外景显示删除按钮   内景不显示
                if(mLineid==null){
                    mIvDeleteCollect.setVisibility(View.GONE);
                }else{
                    mIvDeleteCollect.setVisibility(View.VISIBLE);
                }
                mIvDeleteCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = new TextView(AllStrategyActivity.this);
                        // Delete state is set only once the dialog is confirmed.
                        tv.setText("是否删除该外景场景");
                        tv.setTextSize(16);
                        tv.setPadding(30, 20, 10, 10);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        new AlertDialog.Builder(AllStrategyActivity.this).setCustomTitle(tv).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The item is fetched by the position captured at bind time, at
                                // the moment the user confirms. sceneid and mType stay set until
                                // the next resume, so the delete reply can find and remove the
                                // row.
                                sceneid = mTList.get(position).getId();
                                mType = "1";
                                //直接删除     外景删除
                                URL = "http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=raiders_delete_collect&token=YOUR_API_TOKEN&";
                                // requestNetWork reads URL, sceneid and mType from the fields, so
                                // all three must be set before this call.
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
     * 获取场景图片
     */
    private void getSceneImages(final String sceneId, final String type, String URL, final String text) {
        // Posts uid, lineid (0 in interior mode), orderid when set, and the scene id to the
        // endpoint passed in as URL. That parameter shadows the field, so the endpoint
        // requestNetWork uses is left untouched.
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());

        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        }else{
            mParams.put("lineid", "0");
        }
        if(mOrderId!=null){
            mParams.put("orderid", mOrderId);
        }

        if (sceneId != null) {
            mParams.put("sceneid", sceneId);
        }

        ((PostFormBuilder) OkHttpUtils.post().url(URL)).params(mParams).build().execute(
                new Callback<CircuitInfoBean>() {
                    @Override
                    public CircuitInfoBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Unlike the list request, the loading dialog is closed only later, in
                        // onError or onResponse.
                        return new Gson().fromJson(response.body().string(), CircuitInfoBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only dismisses the dialog and prints the exception; no screen
                        // opens.
                        dismissProgressDialog();
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onResponse(final CircuitInfoBean response, int id) {
                        dismissProgressDialog();
                        // Only code 1 opens ViewPagerActivity. Other codes close the dialog and do
                        // nothing more.
                        if (response.getCode() == 1) {
                            Intent intent = new Intent(AllStrategyActivity.this, ViewPagerActivity.class);
                            Bundle bundle = new Bundle();
                            // The parsed CircuitInfoBean travels as a Parcelable in the extras
                            // bundle. lineid is always put, as null in interior mode, while "from"
                            // and "text" are added only in exterior mode.
                            bundle.putParcelable("bean", response);
                            intent.putExtras(bundle);
                            intent.putExtra("sceneid",sceneId);
                            intent.putExtra("orderid", mOrderId);
                            intent.putExtra("lineid", mLineid);
                            if(mLineid!=null){
                                intent.putExtra("from","from");
                                intent.putExtra("text",text);
                            }
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                }
        );
    }
}
