package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_Blessing;
import com.cyralin.marrysecretary.activity.Ac_CategoryMessage;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.marrysecretary.activity.Ac_TeamMessage;
import com.cyralin.marrysecretary.adapter.HybridMessageAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.HybridMessageBean;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.activity.circle.TopicMessageActivity;
import com.cyralin.marrysecretary.ui.activity.shootstrategy.ShootStrategyActivity;
import com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation;
import com.cyralin.marrysecretary.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.marrysecretary.ui.camera.OnLineCameraActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * Shows hybrid message entries plus reply and like counters. Bound views become null after
 * onDestroyView, so network callbacks check them before touching the UI.
 */
public class MessageFragment extends BaseFragment {
    private static final int REQ_REFRESH = 222;
    private HybridMessageAdapter hybridMessageAdapter;
    private GsonRequest gsonRequest;
    @Bind(R.id.ll_reply_message)
    LinearLayout mLlReplyMessage;
    @Bind(R.id.ll_laud_message)
    LinearLayout mLlLaudMessage;
    @Bind(R.id.tv_reply_tag)
    TextView mTvReplyTag;
    @Bind(R.id.tv_laud_tag)
    TextView mTvLaudTag;
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HybridMessageBean hybridMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreateView already sends a request through it.
        gsonRequest = new GsonRequest(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The blocking loading dialog appears only on the first load; once data exists, a resume
        // refreshes quietly through the swipe indicator.
        if (hybridMessage == null) {//判断上次是否存在数据
            getHybridMessageData("off");
        } else {
            getHybridMessageData("no");
        }
        messageNumber();
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        getHybridMessageData("no");
        messageNumber();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        actionBarRoot.setTitle(getString(R.string.main_message));
        hybridMessageAdapter = new HybridMessageAdapter(new HybridMessageAdapter.Callback() {
            @Override
            public void call(HybridMessageBean.Info bean) {
                Logger.d(bean.toString());
                Intent intent = new Intent();
                // A switch on a String throws NullPointerException when the value is null, so
                // istype and desc must be present. Unlisted istype or desc values do nothing.
                switch (bean.getIstype()) {
                    // Types "0" and "1" open the same category page; only the passed isType tells
                    // them apart.
                    case "0":
                        intent.setClass(mActivity, Ac_CategoryMessage.class);
                        intent.putExtra("isType", bean.getIstype());
                        mActivity.startActivity(intent);
                        break;
                    case "1":
                        intent.setClass(mActivity, Ac_CategoryMessage.class);
                        intent.putExtra("isType", bean.getIstype());
                        mActivity.startActivity(intent);
                        break;
                    case "2":
                        // Every branch that opens a page also marks the message read. "messagexms"
                        // only shows a toast and leaves it unread.
                        switch (bean.getDesc()) {
                            //服务内容消息
                            case "order":
                            case "photodate":
                            case "camer":
                            case "bookdress":
                            case "getphotodate":
                            case "selectphotodate":
                            case "remark1":
                            case "remark2":
                            case "remark3":
                            case "remark4":
                                // Extra key spelling differs between targets ("shopid" here,
                                // "shopId" for strategy and camera pages). Keep each key as it is
                                // written.
                                intent = new Intent(mActivity, Ac_ProgressDetails.class);
                                intent.putExtra("shopid", bean.getShopid());
                                intent.putExtra("orderid", bean.getOrderid());
                                intent.putExtra("action", bean.getDesc());
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "strategy"://拍摄攻略
                                intent.setClass(mActivity, ShootStrategyActivity.class);
                                intent.putExtra("shopId", bean.getShopid());
                                intent.putExtra("orderid", bean.getOrderid());
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "messagexms"://系统消息
                                CustomToast.makeText(mActivity, "官方消息 ").show();
                                break;
                            case "information"://请帖
                                intent.setClass(mActivity, Ac_Invitation.class);
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "onlinecamer":
                                intent.setClass(mActivity, OnLineCameraActivity.class);
                                intent.putExtra("shopId", bean.getShopid());
                                intent.putExtra("serviceLevel", bean.getServicelevel());
                                intent.putExtra("orderId", bean.getOrderid());
                                intent.putExtra("photoDate", bean.getPhotodate());
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "share":
                                intent = new Intent(mActivity, Ac_Blessing.class);
                                intent.putExtra("shopid", bean.getShopid());
                                intent.putExtra("orderid", bean.getOrderid());
                                intent.putExtra("type", bean.getRemarktype());
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "welcome":// "欢迎加入"
                                intent.setClass(mActivity, Ac_TeamMessage.class);
                                intent.putExtra("gourl", bean.getMessageurl());
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "album"://相册
                                intent.setClass(mActivity, Ac_SmallPhotos.class);
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                            case "wangpan"://网盘
                                // Opens the main activity with the push-message action, so it is
                                // handled like an incoming push for the net-disk page.
                                intent.setClass(mActivity, Ac_MainActivity.class);
                                intent.putExtra("shopid", bean.getShopid());
                                intent.putExtra("orderid", bean.getOrderid());
                                intent.putExtra("action", "wangpan");
                                intent.setAction("JPUSH_MESSAGE");
                                startActivity(intent);
                                messageread(bean.getId());
                                break;
                        }
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(hybridMessageAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHybridMessageData("no");
            }
        });
        getHybridMessageData("off");
        mLlReplyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TopicMessageActivity.class);
                intent.setAction("话题回复");
                // Counts are requested before the topic page opens, and the host activity's result
                // is set to RESULT_OK.
                messageNumber();
                startActivityForResult(intent, REQ_REFRESH);
                getActivity().setResult(Activity.RESULT_OK);
            }
        });
        mLlLaudMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TopicMessageActivity.class);
                intent.setAction("话题点赞");
                messageNumber();
                startActivityForResult(intent, REQ_REFRESH);
                getActivity().setResult(Activity.RESULT_OK);
            }
        });
        // Counters stay hidden until messageNumber reports a count above zero.
        mTvLaudTag.setVisibility(View.GONE);
        mTvReplyTag.setVisibility(View.GONE);
        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0). While a
        // load runs, the flag is left alone so scrolling cannot re-enable it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
                }
            }
        });
        return view;
    }

    /**
     * @param messageid 请求 已读消息id
     */
    public void messageread(String messageid) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", messageid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Usermessage&a=messageread", parmars, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * 获取复合消息
     */
    public void getHybridMessageData(String isShow) {
        if (isShow.equals("off")) {
            showLoadingProgressDialog();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);

        HashMap<String, String> parmars = new HashMap<>();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=messagexmslist", parmars, HybridMessageBean.class, new CallBack<HybridMessageBean>() {
            @Override
            public void onResponse(HybridMessageBean response) {
                // The dialog is dismissed before the view check so it closes even after the view
                // is gone.
                dismissProgressDialog();
                // The reply can arrive after onDestroyView has unbound the views; without this
                // check it would use null views.
                if (getActivity() != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // Kept so onResume can tell a first load from a reload.
                    hybridMessage = response;
                    hybridMessageAdapter.refresh(response.getInfo(), response);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (getActivity() != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    public void messageNumber() {
        HashMap<String, String> params = new HashMap<>();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber", params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
            @Override
            public void onResponse(TopicMessageForm form) {
                //点赞消息 评论消息
                if (getActivity() != null && mTvLaudTag != null) {
                    // Only code 1 carries counts; any other code shows the server message instead.
                    // For example, a like count of 3 becomes the text "3" and is shown, while 0
                    // hides the tag.
                    if (form.getCode() == 1) {
                        mTvLaudTag.setText(form.getData().getCount_zanmessage() + "");
                        mTvReplyTag.setText(form.getData().getCount_thememessage() + "");
                        mTvLaudTag.setVisibility(form.getData().getCount_zanmessage() > 0 ? View.VISIBLE : View.GONE);
                        mTvReplyTag.setVisibility(form.getData().getCount_thememessage() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        showToast(form.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Only the activity is checked here because this path touches no bound view.
                if (getActivity() != null) {
                    showToast(error);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the callbacks above check them.
        ButterKnife.unbind(this);
    }
}
