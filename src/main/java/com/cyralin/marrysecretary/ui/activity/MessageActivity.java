/*
 * Works in one of two modes chosen by the isType extra; only the list mode sets the bound views,
 * the adapter and gsonRequest. In that mode getMessageList posts istype to MESSAGE and puts the
 * reply rows into InnerAdapter. If any of those rows is still unread, readType then marks the
 * whole category on the server and flips every row locally. A tap goes to onMessageClick, which
 * may send MESSAGEREAD for that one row and may open a progress screen, independently of each
 * other. Every successful mark-as-read sets RESULT_OK on this activity.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.fragment.MessageFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息中心：没有 isType 时显示消息页 MessageFragment(复合消息、话题回复和点赞)，
 * 它在读过话题消息后返回 RESULT_OK，调用者据此刷新消息提示。
 * 有 isType ("0"/"1") 时是该类的收件箱 (MESSAGE)，打开时把这一类标为已读 (MESSAGEREADTYPE)；
 * 点击未读消息时标记为已读 (MESSAGEREAD)，订单流程的消息进入 Ac_ProgressDetails。
 */
public class MessageActivity extends BaseActivity {

    /** 订单流程的 key，与 OrderFragment.orderProcessSwitch 一致 */
    private static final Set<String> PROCEDURES = new HashSet<>(Arrays.asList("order", "photodate", "camer",
            "bookdress", "remark1", "selectphotodate", "checktruing", "CompareDate", "remark2", "remark3",
            "getphotodate", "remark4"));

    @Bind(R.id.srl_message_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rv_message_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_message_empty)
    TextView mTvEmpty;

    private GsonRequest gsonRequest;
    private InnerAdapter mAdapter;
    /**
     * Sent as istype in both MESSAGE and MESSAGEREADTYPE. A null value selects the fragment mode.
     */
    private String mIsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsType = getIntent().getStringExtra("isType");
        // Returning here leaves the bound views, the adapter and gsonRequest unset, so no list
        // method may run in this mode.
        if (mIsType == null) {
            setContentView(R.layout.ac_message);
            // On recreation the FragmentManager restores the fragment itself, so it is added only
            // on first creation.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MessageFragment()).commit();
            }
            return;
        }
        setContentView(R.layout.ac_message_list);
        // Binding needs the list layout set on the previous line; ButterKnife throws if any of the
        // three views is missing.
        ButterKnife.bind(this);
        initActionBar();
        gsonRequest = new GsonRequest(mActivity);
        // Any value other than "0" gets the second title, so "1" and an unexpected value such as
        // "2" look the same.
        actionBarView.setTitle("0".equals(mIsType) ? "官方消息" : "系统消息");
        mTvEmpty.setText("暂无消息");
        mAdapter = new InnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, so the refresh spinner is the only progress shown on a pull.
                getMessageList(false);
            }
        });
        // The first load shows the loading dialog in addition to the spinner.
        getMessageList(true);
    }

    /**
     * 获取该类的收件箱
     */
    private void getMessageList(boolean showDialog) {
        if (showDialog) {
            showLoadingProgressDialog();
        }
        // Set for both the first load and a pull, and each callback clears it.
        mSwipeRefreshLayout.setRefreshing(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("istype", mIsType);
        gsonRequest.function(MarryConstant.MESSAGE, params, MessageListBean.class, new CallBack<MessageListBean>() {
            @Override
            public void onResponse(MessageListBean response) {
                // Dismissed before the isFinishing check, so the dialog also closes when the
                // screen is leaving.
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // A code other than 1 that has a message shows a toast but still refreshes the
                // list. getInfo returns an empty list when info is null, so such a reply simply
                // empties the rows.
                if (response.getCode() != 1 && !TextUtils.isEmpty(response.getMessage())) {
                    showToast(response.getMessage());
                }
                mAdapter.refresh(response.getInfo());
                // The empty text shows exactly when the adapter has no rows; for example, info []
                // gives 0 rows and VISIBLE.
                mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // The category is marked read only when at least one row has isread "0", so
                // reopening an all-read box sends no second request.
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
                // A failure keeps the previous rows, and the empty text shows only if there were
                // none.
                mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                showToast(error);
            }
        });
    }

    /**
     * Returns true on the first row whose isread is exactly "0"; null or any other value counts as
     * read.
     */
    private boolean hasUnread() {
        for (MessageListBean.Info info : mAdapter.getDataList()) {
            if ("0".equals(info.getIsread())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 分类收件箱打开时把这一类全部标为已读
     */
    private void readType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("istype", mIsType);
        gsonRequest.function(MarryConstant.MESSAGEREADTYPE, params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                // A code other than 1 is ignored without a toast, and the rows stay unread.
                if (isFinishing() || response.getCode() != 1) {
                    return;
                }
                // Flips every loaded row to read locally so the unread badges disappear without a
                // reload.
                for (MessageListBean.Info info : mAdapter.getDataList()) {
                    info.setIsread("1");
                }
                mAdapter.notifyDataSetChanged();
                // Set on this activity and delivered to the caller when it finishes.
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

    /**
     * 标记消息已读
     */
    private void messageRead(final MessageListBean.Info info) {
        HashMap<String, String> params = new HashMap<>();
        // The callback updates this same info object in place, so after notifyDataSetChanged its
        // row redraws without the badge.
        params.put("id", info.getId());
        gsonRequest.function(MarryConstant.MESSAGEREAD, params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                if (isFinishing()) {
                    return;
                }
                if (response.getCode() == 1) {
                    info.setIsread("1");
                    mAdapter.notifyDataSetChanged();
                    setResult(Activity.RESULT_OK);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (!isFinishing()) {
                    showToast(error);
                }
            }
        });
    }

    private void onMessageClick(MessageListBean.Info info) {
        // The read request runs in the background while the navigation below happens straight
        // away, so one tap can do both.
        if ("0".equals(info.getIsread())) {
            messageRead(info);
        }
        // desc must equal a PROCEDURES key exactly. For example, "photodate" opens
        // Ac_ProgressDetails, while "PhotoDate" or null only marks the row read.
        if (info.getDesc() != null && PROCEDURES.contains(info.getDesc())) {
            Intent intent = new Intent(mActivity, Ac_ProgressDetails.class);
            intent.putExtra("shopid", info.getShopid());
            intent.putExtra("orderid", info.getOrderid());
            intent.putExtra("action", info.getDesc());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the three bound view fields after the base teardown has dismissed the dialog and
        // unregistered the activity.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Each row binds itself by position. The activity changes rows through refresh, or by editing
     * the items of getDataList and then calling notifyDataSetChanged.
     */
    class InnerAdapter extends CommonAdapter<MessageListBean.Info> {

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
                // Binds this row's own views, not the activity's.
                ButterKnife.bind(this, itemView);
            }

            void bindPosition(int position) {
                // mTList is the row list inherited from CommonAdapter, replaced by refresh.
                final MessageListBean.Info info = mTList.get(position);
                mTvTitle.setText(info.getTitle());
                mTvContent.setText(info.getContent());
                mTvTime.setText(info.getFormatTime());
                // The badge text is fixed; only its visibility follows isread "0".
                mTvUnread.setText("未读");
                mTvUnread.setVisibility("0".equals(info.getIsread()) ? View.VISIBLE : View.GONE);
                // The listener is set on every bind, so a recycled row always opens the message it
                // currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMessageClick(info);
                    }
                });
            }
        }
    }

    /**
     * 消息列表的回复：{"code":1,"message":"..","info":[{...}]}
     */
    public static class MessageListBean {

        /**
         * The callbacks treat code 1 as success; message is shown as a toast otherwise.
         */
        private int code;
        private String message;
        private List<Info> info;

        public MessageListBean() {
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Replaces a missing info with an empty list and stores it, so callers never get null and
         * later calls return that same list.
         */
        public List<Info> getInfo() {
            if (info == null) {
                info = new ArrayList<>();
            }
            return info;
        }

        /**
         * 一条消息：istype 是分类 (0、1 为分类消息)，desc 是消息指向的功能 (订单流程的 key 等)
         */
        public static class Info {

            /**
             * id is what MESSAGEREAD sends. isread is compared with "0", and desc is compared with
             * the order keys.
             */
            private String id;
            private String title;
            private String content;
            private String formatTime;
            /** "0" 未读，"1" 已读 */
            private String isread;
            private String istype;
            private String desc;
            private String shopid;
            private String orderid;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getIsread() {
                return isread;
            }

            public void setIsread(String isread) {
                this.isread = isread;
            }

            public String getIstype() {
                return istype;
            }

            public String getDesc() {
                return desc;
            }

            public String getShopid() {
                return shopid;
            }

            public String getOrderid() {
                return orderid;
            }
        }
    }
}
