/*
 * Shows a pull-to-refresh list of articles for one term, with an auto-scrolling banner of top
 * posts as the list's first row. The term id comes from the fragment arguments. A
 * SwipeRefreshHelper drives loading, calling getArticlesList with "up" for a fresh first page and
 * "down" for the next page. Each response replaces articlesBean, which holds the paging cursor for
 * the next "down" request. It also rebuilds the banner and adds to the shared posts list that the
 * adapter displays. Taps on a list row or a banner page open Ac_HotNewsDetail with that post's
 * url, title and id.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.HotNewsRecommendedAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ArticlesBean;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.NetworkImageHolderView;
import com.cyralin.marrysecretary.view.refresh.OnLoadMoreListener;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Frag_HotRecommend extends BaseFragment {
    private View rootView;
    private SwipeRefreshHelper refreshHelper;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;
    @Bind(R.id.lv_hot)
    ListView lv_hot;

    /**
     * Read from the "id" argument in onCreate, sent as term_id in every request and passed to the
     * adapter.
     */
    private String term_id = null;
    private HotNewsRecommendedAdapter hotNewsAdapter;
    /**
     * One list shared with hotNewsAdapter. It is cleared on an "up" response and appended to on
     * each response, so a list position minus one indexes into it.
     */
    private ArrayList<ArticlesBean.Posts> posts = new ArrayList<>();
    /**
     * Holds the last successful response, or null until one arrives. While it is null, "down"
     * loads send nothing and setUserVisibleHint starts a refresh.
     */
    private ArticlesBean articlesBean;
    private GsonRequest gsonRequest;
    private ConvenientBanner<ArticlesBean.PostsIsTopRes> mConvenientBanner;
    private View footView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        term_id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept when the view is recreated, so inflation, binding and listener setup
        // happen once per fragment instance. Later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_hotrecommend, container, false);
            // Inflated without a parent. It carries the banner and is added as the list's header
            // in initView, where it takes position 0.
            footView = LayoutInflater.from(mActivity).inflate(R.layout.hotnews_head, null);
            mConvenientBanner = (ConvenientBanner) footView.findViewById(R.id.cb_slidePage);
            // Binding must come before initView, which uses sr_refresh and lv_hot.
            ButterKnife.bind(this, rootView);
            gsonRequest = new GsonRequest(mActivity);
            initView();
        }
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();

        // Loads only while no response has arrived, so coming back to the fragment keeps its data.
        // Posting defers autoRefresh to the view's message queue instead of running it inside this
        // callback.
        if (articlesBean == null){
            sr_refresh.post(new Runnable() {
                @Override
                public void run() {
                    refreshHelper.autoRefresh();
                }
            });
        }
    }

    public void initView(){
        // Pulling down triggers an "up" load of page 1, and reaching the end triggers a "down"
        // load of the next page.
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
        hotNewsAdapter = new HotNewsRecommendedAdapter(mActivity, posts, term_id);
        lv_hot.addHeaderView(footView);
        lv_hot.setAdapter(hotNewsAdapter);
        lv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header, so rows are offset by one: tapping position 3
                // opens posts.get(2).
                if (position != 0){
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", posts.get(position-1).getUrl());
                    intent.putExtra("name", posts.get(position-1).getPost_title());
                    intent.putExtra("id", posts.get(position-1).getId());
                    startActivity(intent);
                }

            }
        });
    }

    public void getArticlesList(final String refreshType){
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("term_id", term_id);
        parmars.put("pagetype", refreshType);
        // Only "up" and "down" add a page parameter, and "up" always asks for page 1.
        switch (refreshType){
            case "up":
                parmars.put("page", "1");
                break;
            case "down":
                // A next-page request needs the cursor from an earlier response, so a "down"
                // before the first success returns without sending anything.
                if (articlesBean == null) return;

                parmars.put("pagetime", articlesBean.getPage().getPagetime());
                // Continues from the last page received: if that was page 2, this asks for page 3
                // along with that response's pagetime.
                parmars.put("page", (articlesBean.getPage().getPage()+1)+"");
                break;
        }
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Article&a=getArticles", parmars, ArticlesBean.class, new CallBack<ArticlesBean>() {
            @Override
            public void onResponse(ArticlesBean result) {
                switch (refreshType){
                    case "up":
                        // A fresh first page replaces the list instead of being appended to it.
                        posts.clear();
                        refreshHelper.refreshComplete();
                        break;
                    case "down":
                        refreshHelper.loadMoreComplete(true);
                        break;
                }
                articlesBean = result;
                // The banner is rebuilt on every response from the newest top posts, and hidden
                // when there are none.
                if (articlesBean.getPostsIsTopRes() != null && articlesBean.getPostsIsTopRes().size() > 0){
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<ArticlesBean.PostsIsTopRes>>() {
                                                    @Override
                                                    public Holder<ArticlesBean.PostsIsTopRes> createHolder() {
                                                       return new Holder<ArticlesBean.PostsIsTopRes>() {
                                                            SimpleDraweeView draweeView;

                                                           @Override
                                                           public View createView(Context context) {
                                                               draweeView = new SimpleDraweeView(getActivity());
                                                               // Fresco derives the height from the width at
                                                               // 2.12:1, so a page 1060 pixels wide is 500 pixels
                                                               // tall.
                                                               draweeView.setAspectRatio(2.12f);
                                                               draweeView.setLayoutParams(new ViewGroup.LayoutParams(
                                                                       ViewGroup.LayoutParams.MATCH_PARENT,
                                                                       ViewGroup.LayoutParams.WRAP_CONTENT));
                                                               return draweeView;
                                                           }

                                                           @Override
                                                           public void UpdateUI(Context context, int position, ArticlesBean.PostsIsTopRes adv) {
                                                               // Each page loads its image from the top post's img
                                                               // address.
                                                               draweeView.setImageURI(Uri.parse(adv.getImg()));
                                                           }
                                                       };
                                                    }
                                                }, articlesBean.getPostsIsTopRes())
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                                    // Reads articlesBean at tap time, so the position indexes the
                                    // latest response's top posts.
                                    intent.putExtra("url", articlesBean.getPostsIsTopRes().get(position).getUrl());
                                    intent.putExtra("name", articlesBean.getPostsIsTopRes().get(position).getTitle());
                                    intent.putExtra("id", articlesBean.getPostsIsTopRes().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                    if (!articlesBean.getPostsIsTopRes().isEmpty()) {
                        // Pages advance every 5000 ms, with the indicator aligned to the right.
                        mConvenientBanner.startTurning(5000)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                }else {
                    mConvenientBanner.setVisibility(View.GONE);
                }

                // Fewer than 10 posts, or none, ends paging. For example, a response with 7 posts
                // appends them and marks no more data.
                if (articlesBean.getPosts() == null){
                    refreshHelper.setNoMoreData();
                }else if (articlesBean.getPosts().size() < 10) {
                    posts.addAll(articlesBean.getPosts());
                    refreshHelper.setNoMoreData();
                }else
                    posts.addAll(articlesBean.getPosts());
                // Gives the accumulated list and the latest response to the adapter for redraw.
                hotNewsAdapter.setData(posts, articlesBean);

            }

            @Override
            public void onFailure(String error) {
                // A failure only stops the spinner. posts and articlesBean stay as they were, so a
                // later "down" asks for the same page again.
                switch (refreshType){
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
    private CBViewHolderCreator cbViewHolderCreator = new CBViewHolderCreator() {
        @Override
        public Object createHolder() {
            return new NetworkImageHolderView();
        }
    };
}
