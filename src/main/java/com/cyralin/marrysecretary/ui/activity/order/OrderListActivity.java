/*
 * Builds a three-tab order list: one OrderTypeFragment per title, each given its tab index as the
 * "type" argument, shown in a ViewPager kept in step with a TabLayout.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 我的订单：用户的婚纱照订单，按 type 分页(0 全部，1 进行中，2 已完成)。
 * 点一个订单回到首页的订单页显示它的进度(见 OrderTypeFragment)。
 */
public class OrderListActivity extends BaseActivity {

    @Bind(R.id.tab_order_type)
    TabLayout tab_order_type;
    @Bind(R.id.vp_order_type)
    ViewPager vp_order_type;

    /** 下标就是发给 myorderlist 的 type */
    private static final String[] TITLES = {"全部", "进行中", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("我的订单");

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            OrderTypeFragment fragment = new OrderTypeFragment();
            Bundle args = new Bundle();
            // Example: the "进行中" tab at index 1 gets the string "1", not an int.
            args.putString("type", String.valueOf(i));
            fragment.setArguments(args);
            fragments.add(fragment);
            tab_order_type.addTab(tab_order_type.newTab().setText(TITLES[i]));
        }
        vp_order_type.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count of 3, so every fragment stays alive and keeps its loaded
        // list while the user switches tabs.
        vp_order_type.setOffscreenPageLimit(fragments.size());
        // Two listeners link both ways: a swipe moves the tab indicator, and a tab tap moves the
        // pager. Without either one, tabs and pages fall out of step.
        vp_order_type.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_order_type));
        tab_order_type.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_order_type));
    }
}
