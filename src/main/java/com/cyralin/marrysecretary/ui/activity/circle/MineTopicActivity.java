/*
 * Loads a paged list of topics. requestList posts to MY_THEME plus "index" with pagetype "up" for
 * a fresh first page or "down" for the next one, and the returned themes replace or extend
 * InnerAdapter. Each successful reply's pagedefault is kept in mPagedefault and supplies page + 1
 * and pagetime for the following load-more. The swipe layout tracks "up" requests, while the
 * DragRecyclerView is told the received row count, or -1 on a failed load-more. Tapping a row
 * starts the topic screen by class name with the topic id in the data URI.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的话题：当前用户在结婚圈发过的话题，下拉刷新、上拉加载，点一条打开话题详情。
 */
public class MineTopicActivity extends BaseActivity {

    /** 每页条数，和 setRequestCount 一致 */
    private static final String PAGE_NUMBER = "10";

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;

    private GsonRequest mRequest;
    private InnerAdapter mAdapter;
    /**
     * Paging state from the last successful reply of either kind; null until the first reply
     * arrives.
     */
    private PageDefault mPagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_topic);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("我的话题");
        mRequest = new GsonRequest(mActivity);

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Parses the same "10" that is sent as pagenumber, so the two values stay in step.
        mDragRecyclerView.setRequestCount(Integer.valueOf(PAGE_NUMBER));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to the first page and sends neither page nor pagetime.
                requestList("up", null, null);
            }
        });
        // Load-more request. For example, after a reply whose pagedefault page is 1, it sends page
        // "2" with that reply's pagetime.
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // 加载更多只在第一页成功之后才会出现，这时 mPagedefault 已有值
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // The first load also shows the dialog, which only a reply or a failure dismisses.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * "up" 从第一页重新拉，"down" 拉下一页接在后面；page 和 pageTime 为空时不发
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        // pagenumber is the page size string "10".
        params.put("pagenumber", PAGE_NUMBER);
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // During an "up" load the swipe layout shows its spinner and is disabled, so a second pull
        // cannot start another first-page request.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        // The endpoint is MY_THEME with "index" appended.
        mRequest.function(MarryConstant.MY_THEME + "index", params, MineTopicForm.class, new CallBack<MineTopicForm>() {
            @Override
            public void onResponse(MineTopicForm form) {
                // A code other than 1 is handled exactly like a network failure, with the reply's
                // message as the toast.
                if (form.getCode() != 1) {
                    onFailure(form.getMessage());
                    return;
                }
                // Dismissed for both kinds of request; it does nothing when no dialog is showing.
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                // Overwritten by every successful reply, so the next load-more continues from the
                // newest page.
                mPagedefault = form.getPagedefault();
                // getData and getThemes never return null, so a reply without data gives an empty
                // list.
                List<MineTopicForm.Theme> themes = form.getData().getThemes();
                if ("up".equals(pageType)) {
                    mAdapter.refresh(themes);
                    // An empty first page shows the empty view; an empty "down" page just adds
                    // nothing.
                    if (themes.isEmpty()) {
                        mDragRecyclerView.showEmptyView("还没有发过话题", R.drawable.ic_nullcomment);
                    }
                } else {
                    mAdapter.loadMore(themes);
                }
                // Reports how many rows came back, for example 10 for a full page or 3 for a short
                // one.
                mDragRecyclerView.onDragState(themes.size());
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // A failed refresh over existing rows keeps them and only shows a toast; the
                    // error view appears only in place of an empty list.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(msg);
                    }
                } else {
                    // Passes -1 where a successful load passes the number of rows received.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(msg);
            }
        });
    }

    /**
     * 打开话题详情。TopicActivity 没有 "Theme" 时从启动 Uri 的 id 参数取话题 id，
     * 这里按类名启动它，没有这个页面时只提示。
     */
    private void openTopic(String themeId) {
        Intent intent = new Intent();
        // The class is named as a string, so a rename is not caught when building. resolveActivity
        // then finds nothing, and the toast below shows instead.
        intent.setComponent(new ComponentName(this, "com.cyralin.marrysecretary.ui.activity.circle.TopicActivity"));
        // Uri.encode escapes the id, so characters such as & or spaces stay inside the id
        // parameter.
        intent.setData(Uri.parse("marrysecretary://topic?id=" + Uri.encode(themeId)));
        // startActivity would throw if nothing matched the component, so the intent is checked
        // first.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("暂时无法查看话题详情");
        }
    }

    /**
     * Rows come from CommonAdapter's mTList, which refresh replaces and loadMore extends.
     */
    class InnerAdapter extends CommonAdapter<MineTopicForm.Theme> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_topic, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_mine_topic_title)
            TextView mTvTitle;
            @Bind(R.id.tv_mine_topic_content)
            TextView mTvContent;
            @Bind(R.id.tv_mine_topic_circle)
            TextView mTvCircle;
            @Bind(R.id.tv_mine_topic_time)
            TextView mTvTime;
            @Bind(R.id.tv_mine_topic_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_mine_topic_reply)
            TextView mTvReply;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                final MineTopicForm.Theme theme = mTList.get(position);
                mTvTitle.setText(theme.getTheme_name());
                mTvContent.setText(theme.getTheme_content());
                mTvCircle.setText(theme.getCircle_name());
                mTvTime.setText(theme.getTheme_addtime());
                // Both counts are shown as the received strings after a fixed label.
                mTvLaud.setText("赞 " + theme.getTheme_likecount());
                mTvReply.setText("回复 " + theme.getTheme_commentcount());
                // The listener is set on every bind, so a recycled row opens the topic it
                // currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTopic(theme.getTheme_id());
                    }
                });
            }
        }
    }

    /**
     * 我的话题列表(mytheme/index)的回复：data.themes 是话题，pagedefault 是分页信息
     */
    public static class MineTopicForm {

        /**
         * requestList treats code 1 as success and shows message as the toast otherwise.
         */
        int code;
        String message;
        Data data;
        /**
         * Copied into mPagedefault on success; getPagedefault returns it as is, null included.
         */
        PageDefault pagedefault;

        public MineTopicForm() {
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            // Returns a new empty Data instead of null without storing it, so each call on a
            // missing data builds a fresh one.
            return data == null ? new Data() : data;
        }

        public PageDefault getPagedefault() {
            return pagedefault;
        }

        public static class Data {

            List<Theme> themes;

            public Data() {
            }

            /** 没有 themes 时给一个空列表 */
            public List<Theme> getThemes() {
                // The empty list is created on each call and is not kept.
                return themes == null ? new ArrayList<Theme>() : themes;
            }
        }

        public static class Theme {

            /**
             * All values are strings as received, including the counts and the time, and they are
             * displayed without conversion.
             */
            String theme_id;
            String theme_name;
            String theme_content;
            String theme_addtime;
            String theme_likecount;
            String theme_commentcount;
            String circle_name;

            public Theme() {
            }

            public String getTheme_id() {
                return theme_id;
            }

            public String getTheme_name() {
                return theme_name;
            }

            public String getTheme_content() {
                return theme_content;
            }

            public String getTheme_addtime() {
                return theme_addtime;
            }

            public String getTheme_likecount() {
                return theme_likecount;
            }

            public String getTheme_commentcount() {
                return theme_commentcount;
            }

            public String getCircle_name() {
                return circle_name;
            }
        }
    }
}
