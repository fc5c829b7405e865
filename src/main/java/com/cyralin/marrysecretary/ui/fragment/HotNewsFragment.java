/*
 * Builds a news screen from a horizontal menu of terms over a pager with one page per term.
 * onActivityCreated sets the title, then initView makes the menu adapter and a first "recommend"
 * page, and only then does initData load the terms from the server. The reply fills the menu and
 * adds one more page for each term after the first, so menu position and page position match. A
 * menu click moves the pager, and a page change highlights and scrolls the menu.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.adapter.LevelMenuAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.fragment.Frag_Hot;
import com.cyralin.marrysecretary.fragment.Frag_HotRecommend;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnMenuClick;
import com.cyralin.marrysecretary.model.TermsBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class HotNewsFragment extends BaseFragment {

    public static HotNewsFragment newInstance() {
        HotNewsFragment fragment = new HotNewsFragment();
        return fragment;
    }

    @Bind(R.id.rv_menu)
    RecyclerView rv_menu;
    @Bind(R.id.content_view)
    ViewPager content_view;
    /**
     * Not bound by ButterKnife; it is looked up directly from the inflated view.
     */
    protected ActionBarView actionBarView;

    private LevelMenuAdapter levelMenuAdapter;

    private FragmentAdapter fragmentAdapter;
    private FragmentManager manager;

    private Frag_HotRecommend frag_hotRecommend;
    private ArrayList<TermsBean.Term> terms = new ArrayList<TermsBean.Term>();
    /**
     * Page index equals menu index: page 0 is the recommend page and page i is term i.
     */
    private ArrayList<Fragment> contentPages = new ArrayList<>();
    private GsonRequest gsonRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_hotnews, container, false);
        actionBarView = (ActionBarView) view.findViewById(R.id.actionBarRoot);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs actionBarView from onCreateView, so it has to run in this callback, not earlier.
        actionBarView.setTitle(getContext().getString(R.string.hotnews)); //标题
        actionBarView.hideLeftImg();
        gsonRequest = new GsonRequest(getContext());
        // initView must run first, because the reply handler uses levelMenuAdapter and adds to
        // contentPages.
        initView();
        initData();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu.setLayoutManager(linearLayoutManager);
        levelMenuAdapter = new LevelMenuAdapter(getContext(), terms, new CustomOnMenuClick() {
            @Override
            public void click(View v, int pos) {
                // Passing false jumps straight to the page with no scroll animation.
                content_view.setCurrentItem(pos, false);
            }
        });
        rv_menu.setAdapter(levelMenuAdapter);
        frag_hotRecommend = new Frag_HotRecommend();
        Bundle frag_hotRecommendBun = new Bundle();
        // "-1" marks the recommend page, which sits where term 0's page would be.
        frag_hotRecommendBun.putString("id", "-1");
        frag_hotRecommend.setArguments(frag_hotRecommendBun);
        // A new view starts the pages again, as the terms are loaded again for it.
        contentPages.clear();
        contentPages.add(frag_hotRecommend);
    }

    public void initData() {
        getMenus();
    }

    public void getMenus() {
        showLoadingProgressDialog();
        // No parameters are sent. The reply is parsed as TermsBean and handed to the callback.
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Article&a=getTerms", null, TermsBean.class, new CallBack<TermsBean>() {
            @Override
            public void onResponse(TermsBean result) {
                dismissProgressDialog();
                // A detached fragment has no activity and no pages to fill.
                if (getActivity() == null) {
                    return;
                }
                // The server's list replaces the field, and the adapter is handed that same list.
                terms = result.getTerms();
                levelMenuAdapter.setDatas(terms);
                initContentView();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    public void initContentView() {
        // With a null or empty list no adapter is set, so the pager stays empty.
        if (terms != null && terms.size() != 0) {
            // Starts at 1 because term 0's slot is the recommend page. With 4 terms, the pages are
            // recommend plus Frag_Hot for terms 1 to 3, giving 4 pages for 4 menu items.
            for (int i = 1; i < terms.size(); i++) {
                Frag_Hot frag_hot = new Frag_Hot();
                Bundle frag_hotBun = new Bundle();
                frag_hotBun.putString("id", terms.get(i).getTerm_id());
                frag_hot.setArguments(frag_hotBun);
                contentPages.add(frag_hot);
            }
            // The child fragment manager holds the pages, so they live and go with this
            // fragment's view.
            manager = getChildFragmentManager();

            fragmentAdapter = new FragmentAdapter(manager, contentPages);
            content_view.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps every page alive, so switching pages does not
            // rebuild them.
            content_view.setOffscreenPageLimit(contentPages.size());//加载所有界面
            content_view.setCurrentItem(0);
            content_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the menu highlight and scroll in step with swipes, mirroring what the
                    // menu click does for the pager.
                    levelMenuAdapter.setSelectedPos(position);
                    rv_menu.scrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
