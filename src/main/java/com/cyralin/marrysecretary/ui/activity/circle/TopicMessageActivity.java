/*
 * Shows a paged list of topic messages, replies or likes, picked by comparing the launching
 * intent's action with a fixed string; that action also becomes the toolbar title. init wires
 * pull-to-refresh to requestList with "up" and scroll-to-end loading to requestList with "down".
 * Each successful response stores the server's paging state in mPagedefault, which the next
 * load-more reads for its page number and page time. InnerAdapter draws the rows, and tapping one
 * calls submit, which asks the server where that message sits and opens TopicActivity with the
 * returned page and floor.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.model.TopicForm;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 话题回复与点赞消息
 */
public class TopicMessageActivity extends BaseActivity {

    /**
     * Shared by list loading and submit; created in init before any request is made.
     */
    private GsonRequest mRequest;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新时显示
    private InnerAdapter mAdapter;
    /**
     * Paging state from the latest successful response; null until the first one arrives, and read
     * by load-more to build the next request.
     */
    private PageDefault mPagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_message);
        // Must follow setContentView so the bound views exist, and precede init, which uses them
        // at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mToolbar.setTitle(getIntent().getAction());//此处Action充当title作用
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Kept equal to the pagenumber of 10 that requestList sends.
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh sends no page and no page time, so it always starts over from the top.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, e.g. page 2 after a response
                // whose page was 1, and passes back the stored page time.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());//加载更多
            }
        });
        // Dismissed by whichever callback of requestList runs.
        showLoadingProgressDialog();
        requestList("up", null, null);//首次下载
    }

    /**
     * pageType "up" replaces the list and "down" appends to it; page and pageTime go out only when
     * non-null, so a refresh carries just pagenumber and pagetype.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            // Disabling the layout during a refresh blocks a second pull until a callback enables
            // it again.
            mSwipeRefreshLayout.setRefreshing(true);//这里是下拉刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
        /**话题回复或点赞消息接口*/
        String url= "http://app.example/index.php?g=Xmsapishopq&m=thememessage&a=" + ("\u8bdd\u9898\u56de\u590d".equals(getIntent().getAction()) ? "thememessage" : "zanmessage");
        // The URL's last parameter is "thememessage" when the intent action matches the fixed
        // string and "zanmessage" otherwise; the response is parsed into TopicMessageForm.
        mRequest.function(url, params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
            @Override
            public void onResponse(TopicMessageForm t) {
                dismissProgressDialog();
                // Stored on every success, refresh or load-more, so the next load-more continues
                // from the most recent page.
                mPagedefault = t.getPagedefault();
                if ("up".equals(pageType)) {//下拉刷新,不是加载请求
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);

                    // The empty view is chosen from the messages of this response, which
                    // refresh() then puts in place of the old ones.
                    if ("\u8bdd\u9898\u56de\u590d".equals(getIntent().getAction())) {//是否是话题回复

                    if (t.getData().getMessages().isEmpty()) {//显示为空占位图
                        mDragRecyclerView.showEmptyView("暂无相关话题",R.drawable.ic_nullcomment);
                    }
                    } else if (t.getData().getMessages().isEmpty()) {//显示为空占位图
                        mDragRecyclerView.showEmptyView("暂无相关回复",R.drawable.no_reply);
                    }
                    mAdapter.refresh(t.getData().getMessages());
                } else {
                    mAdapter.loadMore(t.getData().getMessages());
                }
                // Reports how many messages came back, e.g. 10 for a full page or 3 for a short
                // one, so the list can update its load-more state; this runs after refreshes too.
                mDragRecyclerView.onDragState(t.getData().getMessages().size());

            }
            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {//下拉刷新,不是加载请求
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view appears only when nothing is shown yet; a failed refresh over
                    // existing rows keeps them and just shows the toast.
                    if (mAdapter.getItemCount() == 0) {//显示出错占位图
                        mDragRecyclerView.showErrorView(msg);
                    }
                } else {
                    // -1 marks a failed load-more, apart from any real count of zero or more.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(msg);
            }
        });
    }

    /**
     * Rows come from mTList, which CommonAdapter holds and which refresh and loadMore fill.
     */
    class InnerAdapter extends CommonAdapter<TopicMessageForm.Message> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means this call does not apply the layout parameters of
            // the row XML's root.
            View view = View.inflate(parent.getContext(), R.layout.item_topic_message, null);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // All per-row work lives in the holder, which reads the message at this position
            // itself.
            viewHolder.bindPosition(position);

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.civ)
            CircleImageView mCiv;
            @Bind(R.id.tv_nick)
            TextView mTvNick;
            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.tv_reply_content)
            TextView mTvReplyContent;
            @Bind(R.id.tv_reply_content_gray)
            TextView mTvReplyContentGray;

            ViewHolder(View view) {
                super(view);
                // Runs once per holder; holders are reused for other positions later, and only
                // bindPosition changes then.
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final TopicMessageForm.Message message = mTList.get(position);
                // The avatar address is expected to be non-null; an empty one falls back to the
                // bundled default user image.
                if (!message.getReplymember_avatar().isEmpty()) {//头像地址
                    // A transparent colour from another library's resources is shown while the
                    // remote image loads.
                    Picasso.with(mActivity).load(message.getReplymember_avatar()).placeholder(com.youku.player.ui.R.color.transparent).into(mCiv);
                } else {
                    Picasso.with(mActivity).load(R.drawable.default_user).placeholder(R.drawable.default_user).into(mCiv);
                }

                mTvTime.setText(message.getPosttime());
                mTvNick.setText(message.getReplymember_name());
                mTvReplyContent.setText(message.getContent());
                mTvReplyContentGray.setText(message.getReplycontent());

                /**查看话题*/
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on each bind, so a reused holder acts on its
                        // current message; the same intent-action test as the list request picks
                        // "thememessage_detail" or, for any other action, "zanmessage_detail".
                        if ("\u8bdd\u9898\u56de\u590d".equals(getIntent().getAction())) {//是否是话题回复
                            submit(message.getId(), "thememessage_detail");//查看话题回复
                        } else {
                            submit(message.getId(), "zanmessage_detail");//查看点赞-->查看 话题
                        }
                    }
                });
            }
        }
    }


    /**
     * 查看话题或查看回复
     */
    public void submit(final String id, String action) {
        // Only the tapped message's id is sent, and action picks the endpoint that looks up its
        // place in the topic.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        showLoadingProgressDialog();
        mRequest.function("http://app.example/index.php?g=Xmsapishopq&m=thememessage&a=" + action, params
                , TopicMessageForm.class, new CallBack<TopicMessageForm>() {
                    @Override
                    public void onResponse(TopicMessageForm t) {
                        dismissProgressDialog();
                        // A code of 1 means success; any other code shows the server's message and
                        // opens nothing.
                        if (t.getCode() == 1) {

                            Intent intent = new Intent(mActivity, TopicActivity.class);
                            // Only the theme id is set on this fresh theme object; it goes to
                            // TopicActivity as the "Theme" extra beside the "Page" and "Floor"
                            // extras.
                            TopicForm.Theme theme = new TopicForm.Theme();
                            Logger.d("id:" + id + t.getData());
                            theme.setTheme_id(t.getData().getTheme_id());
                            intent.putExtra("Page",t.getData().getPage());//楼层所属页号
                            intent.putExtra("Floor",t.getData().getFloor());//楼层
                            intent.putExtra("Theme", theme);
                            Logger.d("id:" + id + "-->Page:", t.getData().getPage() + "-->Floor:", t.getData().getFloor());
                            startActivity(intent);
                        } else {
                            showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure only closes the dialog and shows the message; no screen is
                        // opened.
                        dismissProgressDialog();
                        showToast(msg);
                    }
                });
    }

}
