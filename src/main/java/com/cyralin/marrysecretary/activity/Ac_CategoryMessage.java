package com.cyralin.marrysecretary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 分类消息的收件箱：列出 istype 这一类的消息(MESSAGE)，打开时把这一类全部标为已读(MESSAGEREADTYPE)，
 * 点一条消息显示它的全文。
 * extras: isType ("0" / "1")
 */
public class Ac_CategoryMessage extends BaseActivity {

    @Bind(R.id.srl_message_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rv_message_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_message_empty)
    TextView mTvEmpty;

    private GsonRequest gsonRequest;
    private InnerAdapter mAdapter;
    private String mIsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_list);
        ButterKnife.bind(this);
        initActionBar();
        gsonRequest = new GsonRequest(mActivity);
        mIsType = getIntent().getStringExtra("isType");
        actionBarView.setTitle("0".equals(mIsType) ? "官方消息" : "系统消息");
        mTvEmpty.setText("暂无消息");
        mAdapter = new InnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessageList(false);
            }
        });
        getMessageList(true);
    }

    /**
     * 获取这一类的消息
     */
    private void getMessageList(boolean showDialog) {
        if (showDialog) {
            showLoadingProgressDialog();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("istype", mIsType);
        gsonRequest.function(MarryConstant.MESSAGE, params, MessageActivity.MessageListBean.class,
                new CallBack<MessageActivity.MessageListBean>() {
                    @Override
                    public void onResponse(MessageActivity.MessageListBean response) {
                        dismissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.getCode() != 1 && !TextUtils.isEmpty(response.getMessage())) {
                            showToast(response.getMessage());
                        }
                        mAdapter.refresh(response.getInfo());
                        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        if (hasUnread()) {
                            readType();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        showToast(error);
                    }
                });
    }

    private boolean hasUnread() {
        for (MessageActivity.MessageListBean.Info info : mAdapter.getDataList()) {
            if ("0".equals(info.getIsread())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把这一类的消息全部标为已读
     */
    private void readType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("istype", mIsType);
        gsonRequest.function(MarryConstant.MESSAGEREADTYPE, params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                if (isFinishing() || response.getCode() != 1) {
                    return;
                }
                for (MessageActivity.MessageListBean.Info info : mAdapter.getDataList()) {
                    info.setIsread("1");
                }
                mAdapter.notifyDataSetChanged();
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void onFailure(String error) {
                if (!isFinishing()) {
                    showToast(error);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    class InnerAdapter extends CommonAdapter<MessageActivity.MessageListBean.Info> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_message_title)
            TextView mTvTitle;
            @Bind(R.id.tv_message_unread)
            TextView mTvUnread;
            @Bind(R.id.tv_message_content)
            TextView mTvContent;
            @Bind(R.id.tv_message_time)
            TextView mTvTime;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bindPosition(int position) {
                final MessageActivity.MessageListBean.Info info = mTList.get(position);
                mTvTitle.setText(info.getTitle());
                mTvContent.setText(info.getContent());
                mTvTime.setText(info.getFormatTime());
                mTvUnread.setText("未读");
                mTvUnread.setVisibility("0".equals(info.getIsread()) ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mActivity).setTitle(info.getTitle())
                                .setMessage(info.getContent()).setPositiveButton("确定", null).show();
                    }
                });
            }
        }
    }
}
