/*
 * Shows a paged list of articles for one term id, fetched from a web endpoint and refreshed by
 * pull-down or extended by load-more. initView connects the refresh helper's two callbacks to
 * getArticlesList, with "up" for refresh and "down" for load-more. The first visible hint starts
 * an automatic refresh if nothing has loaded yet. Each response is added to the shared posts list,
 * which both the adapter and the item click handler read. articlesBean keeps the last page's
 * paging data for the next load-more.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.HotNewsAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ArticlesBean;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.refresh.OnLoadMoreListener;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Frag_Hot extends BaseFragment {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;
    @Bind(R.id.lv_hot)
    ListView lv_hot;
    @Bind(R.id.ll_nulldata)
    LinearLayout ll_nulldata;

    private GsonRequest gsonRequest;
    private ArticlesBean articlesBean;
    private HotNewsAdapter hotNewsAdapter;
    /**
     * The same list instance is given to the adapter and indexed by item clicks, so it is cleared
     * and refilled rather than replaced.
     */
    private ArrayList<ArticlesBean.Posts> posts = new ArrayList<>();
    private SwipeRefreshHelper refreshHelper;

    private String term_id = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments with an "id" entry before the fragment is created; without any
        // arguments, getArguments() returns null and this call throws.
        term_id = getArguments().getString("id");
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so binding, request setup and initView run once per
        // fragment instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_hot, container, false);
            ButterKnife.bind(this, rootView);
            gsonRequest = new GsonRequest(mActivity);
            initView();
        }
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // articlesBean stays null until the first successful response, so this refreshes only
        // before any data has arrived. Posting to the layout defers the call until the view's
        // message queue runs it.
        if (articlesBean == null) {
            sr_refresh.post(new Runnable() {
                @Override
                public void run() {
                    refreshHelper.autoRefresh();
                }
            });
        }
    }


    public void initView() {
        refreshHelper = new SwipeRefreshHelper(sr_refresh, mActivity);
        refreshHelper.setLoadMoreEnable(true);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getArticlesList("up");
            }
        });
        refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getArticlesList("down");
            }
        });
        hotNewsAdapter = new HotNewsAdapter(mActivity, posts);
        lv_hot.setAdapter(hotNewsAdapter);

        lv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                intent.putExtra("url", posts.get(position).getUrl());
                intent.putExtra("name", posts.get(position).getPost_title());
                intent.putExtra("id", posts.get(position).getId());
                startActivity(intent);
            }
        });

    }


    /**
     * A refreshType of "up" reloads page 1, while "down" requests the page after the last one
     * received, using that page's pagetime.
     */
    public void getArticlesList(final String refreshType) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("term_id", term_id);
        parmars.put("pagetype", refreshType);
        switch (refreshType) {
            case "up":
                parmars.put("page", "1");
                break;
            case "down":
                // With no earlier page there is no paging data to continue from, so the load-more
                // indicator is closed and nothing is requested.
                if (articlesBean == null) {
                    refreshHelper.loadMoreComplete(true);
                    return;
                }
                parmars.put("pagetime", articlesBean.getPage().getPagetime());
                // For example, if the last response reported page 2, this sends page "3".
                parmars.put("page", (articlesBean.getPage().getPage() + 1) + "");
                break;
        }
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Article&a=getArticles", parmars, ArticlesBean.class, new CallBack<ArticlesBean>() {
            @Override
            public void onResponse(ArticlesBean result) {
                switch (refreshType) {
                    case "up":
                        // A reload discards earlier posts only once the new page has arrived, so a
                        // failed reload leaves the old list in place.
                        posts.clear();
                        articlesBean = null;
                        refreshHelper.refreshComplete();
                        break;
                    case "down":
                        refreshHelper.loadMoreComplete(true);
                        break;
                }
                articlesBean = result;
                // A page with no posts, or with fewer than 10, is taken as the last one and
                // load-more is turned off. For example, 7 posts are appended and paging then
                // stops.
                if (articlesBean.getPosts() == null) {
                    refreshHelper.setNoMoreData();
                } else if (articlesBean.getPosts().size() < 10) {
                    posts.addAll(articlesBean.getPosts());
                    refreshHelper.setNoMoreData();
                } else {
                    posts.addAll(articlesBean.getPosts());
                }
                hotNewsAdapter.setData(posts, articlesBean);

                // The empty panel replaces the list when nothing is loaded, as after a reload
                // whose result has no posts.
                if (posts == null || posts.size() < 1) {
                    lv_hot.setVisibility(View.INVISIBLE);
                    ll_nulldata.setVisibility(View.VISIBLE);
                } else {
                    lv_hot.setVisibility(View.VISIBLE);
                    ll_nulldata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure only the active indicator is stopped. Posts and paging data are
                // unchanged, so a later load-more asks for the same page again.
                switch (refreshType) {
                    case "up":
                        refreshHelper.refreshComplete();
                        break;
                    case "down":
                        refreshHelper.loadMoreComplete(true);
                        break;
                }
            }
        });
    }


}
