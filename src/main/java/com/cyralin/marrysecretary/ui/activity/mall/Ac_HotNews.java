/*
 * Shows hot news as a horizontal menu of terms above a pager of fragments, with one page per menu
 * entry. The pager starts with a recommend page built in initView. Once the term list arrives from
 * the server, initContentView adds a Frag_Hot for each term after the first and only then gives
 * the pager its adapter. Menu clicks move the pager to the same index, and page changes move the
 * menu highlight, so entry i and page i stay paired. If the term request fails or returns no
 * terms, the pager gets no adapter.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.adapter.LevelMenuAdapter;
import com.cyralin.marrysecretary.fragment.Frag_Hot;
import com.cyralin.marrysecretary.fragment.Frag_HotRecommend;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnMenuClick;
import com.cyralin.marrysecretary.model.TermsBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_HotNews extends BaseActivity {
    @Bind(R.id.rv_menu)
    RecyclerView rv_menu;
    @Bind(R.id.content_view)
    ViewPager content_view;

    private GsonRequest gsonRequest;
    private LevelMenuAdapter levelMenuAdapter;
    /**
     * Replaced by the server's list in getMenus; entry i is the menu item for page i.
     */
    private ArrayList<TermsBean.Term> terms = new ArrayList<>();

    /**
     * Pages in menu order; index 0 is the recommend page added in initView.
     */
    private ArrayList<Fragment> contentPages = new ArrayList<>();
    private Frag_HotRecommend frag_hotRecommend;
    private FragmentAdapter fragmentAdapter;
    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotnews);
        initActionBar();
        // Must follow setContentView, since the fields are looked up in the layout that was just
        // set.
        ButterKnife.bind(this);
        actionBarView.setTitle(getResString(R.string.hotnews));
        gsonRequest = new GsonRequest(this);
        // initView must run first, because it creates the adapter the response fills and puts the
        // recommend page at index 0 before any term pages are added.
        initView();
        initData();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu.setLayoutManager(linearLayoutManager);
        levelMenuAdapter = new LevelMenuAdapter(this, terms, new CustomOnMenuClick() {
            @Override
            public void click(View v, int pos) {
                // Jumps without the scroll animation, using the menu position directly as the page
                // index.
                content_view.setCurrentItem(pos, false);
            }
        });
        rv_menu.setAdapter(levelMenuAdapter);
        frag_hotRecommend = new Frag_HotRecommend();
        Bundle bundle = new Bundle();
        // The recommend page gets the id "-1", where each term page gets its term's id.
        bundle.putString("id", "-1");
        frag_hotRecommend.setArguments(bundle);
        contentPages.add(frag_hotRecommend);
    }

    public void initData() {
        getMenus();
    }

    public void getMenus() {
        showLoadingProgressDialog();
        // No parameters are sent. On success the list is stored, shown in the menu and used to
        // build the pages; on failure only the dialog closes.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Article&a=getTerms", null, TermsBean.class, new CallBack<TermsBean>() {
            @Override
            public void onResponse(TermsBean result) {
                dismissProgressDialog();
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
        // Null or empty terms leave the pager without an adapter. For example, 4 terms give the
        // recommend page plus Frag_Hot pages for terms 1 to 3, which is 4 pages in all.
        if (terms != null && terms.size() != 0) {
            // the first page is the recommend page added in initView
            for (int i = 1; i < terms.size(); i++) {
                Frag_Hot frag_hot = new Frag_Hot();
                Bundle bundle = new Bundle();
                bundle.putString("id", terms.get(i).getTerm_id());
                frag_hot.setArguments(bundle);
                contentPages.add(frag_hot);
            }
            manager = getSupportFragmentManager();
            fragmentAdapter = new FragmentAdapter(manager, contentPages);
            content_view.setAdapter(fragmentAdapter);
            // The limit equals the page count, so the pager keeps all pages alive instead of
            // recreating them on swipes.
            content_view.setOffscreenPageLimit(contentPages.size());
            content_view.setCurrentItem(0);
            content_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Keeps the menu in step with swipes by marking the selected index and scrolling
                // it into view.
                @Override
                public void onPageSelected(int position) {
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
