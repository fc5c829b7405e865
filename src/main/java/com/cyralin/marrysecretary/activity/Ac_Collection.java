/*
 * Shows a three-tab screen of collected stores, goods and cases, with each tab a fragment page in
 * a ViewPager. Tapping a tab header and swiping both end in setCheck. setCheck greys all three
 * headers and hides their underline views, then highlights the chosen one. Page index 0, 1 and 2
 * therefore mean store, goods and cases throughout. A broadcast receiver lives from onCreate to
 * onDestroy. It listens for three action strings and calls setRefresh on the matching fragment.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.fragment.FragmentCase;
import com.cyralin.marrysecretary.fragment.FragmentGoods;
import com.cyralin.marrysecretary.fragment.FragmentStore;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_Collection extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;

    @Bind(R.id.tv_store)
    TextView tv_store;
    @Bind(R.id.rl_store)
    RelativeLayout rl_store;
    @Bind(R.id.view_store)
    View view_store;
    @Bind(R.id.tv_goods)
    TextView tv_goods;
    @Bind(R.id.rl_goods)
    RelativeLayout rl_goods;
    @Bind(R.id.view_goods)
    View view_goods;
    @Bind(R.id.tv_cases)
    TextView tv_cases;
    @Bind(R.id.al_cases)
    RelativeLayout al_cases;
    @Bind(R.id.view_cases)
    View view_cases;
    /**
     * Built once in initViewPager over the fragments in store, goods, case order. That order fixes
     * the indices used by setCheck and onClick.
     */
    private FragmentAdapter fragmentAdapter;
    FragmentStore fragmentStore;
    FragmentGoods fragmentGoods;
    FragmentCase fragmentCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collection);
        ButterKnife.bind(this);
        IntentFilter myIntentFilter = new IntentFilter();
        // Senders must broadcast exactly these action strings. Each one is routed to one
        // fragment's setRefresh in mBroadcastReceiver.
        myIntentFilter.addAction("collectionStore");
        myIntentFilter.addAction("collectionGoods");
        myIntentFilter.addAction("collectionCase");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        initActionBar();
        // The same instances are handed to the adapter in initViewPager, so the receiver refreshes
        // the fragments that the pager holds.
        fragmentStore = new FragmentStore();
        fragmentGoods = new FragmentGoods();
        fragmentCase = new FragmentCase();
        actionBarView.setTitle("我的收藏");
        initViewPager();
        rl_store.setOnClickListener(this);
        rl_goods.setOnClickListener(this);
        al_cases.setOnClickListener(this);
    }

    public void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentStore);
        fragments.add(fragmentGoods);
        fragments.add(fragmentCase);

        FragmentManager manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        vp_order_fragment.setAdapter(fragmentAdapter);
        // The limit of 3 equals the page count, so every page stays retained while another is
        // shown.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        // The page listener is only added below, so the first tab is highlighted by the explicit
        // setCheck(0) rather than by onPageSelected.
        vp_order_fragment.setCurrentItem(0, false);
        setCheck(0);

        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab header in step when the user swipes instead of tapping.
                setCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置tab选中状态
     */
    public void setCheck(int status) {
        // Resets all three tabs first so that only one stays highlighted. A status outside 0 to 2
        // leaves every tab grey with no underline.
        tv_store.setTextColor(getResources().getColor(R.color.t727272));
        view_store.setVisibility(View.GONE);
        tv_goods.setTextColor(getResources().getColor(R.color.t727272));
        view_goods.setVisibility(View.GONE);
        tv_cases.setTextColor(getResources().getColor(R.color.t727272));
        view_cases.setVisibility(View.GONE);
        switch (status) {
            case 0:
                tv_store.setTextColor(getResources().getColor(R.color.te64b50));
                view_store.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_goods.setTextColor(getResources().getColor(R.color.te64b50));
                view_goods.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_cases.setTextColor(getResources().getColor(R.color.te64b50));
                view_cases.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_store://商家
                // The jump is immediate, with no scroll animation. When the page actually changes,
                // onPageSelected also calls setCheck, which just repeats the same highlight. When
                // the page is already current, this direct call is the one that applies it.
                vp_order_fragment.setCurrentItem(0, false);
                setCheck(0);
                break;
            case R.id.rl_goods://商品
                vp_order_fragment.setCurrentItem(1, false);
                setCheck(1);
                break;
            case R.id.al_cases://案例
                vp_order_fragment.setCurrentItem(2, false);
                setCheck(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver stops getting broadcasts once
        // the activity is gone.
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only these three actions, and each refreshes only its own
            // fragment.
            switch (action) {
                case "collectionStore":
                    fragmentStore.setRefresh();
                    break;
                case "collectionGoods":
                    fragmentGoods.setRefresh();
                    break;
                case "collectionCase":
                    fragmentCase.setRefresh();
                    break;
            }
        }
    };

}
