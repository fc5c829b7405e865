/*
 * Builds a three-page ViewPager of reservation fragments with a TabLayout on top. The pager and
 * the tabs are linked both ways: swiping a page selects its tab, and tapping a tab moves the
 * pager.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.fragment.FragmentEeservationAll;
import com.cyralin.marrysecretary.fragment.FragmentEeservationNo;
import com.cyralin.marrysecretary.fragment.FragmentEeservationOK;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 约拍订单：用户在商城里提交的预约，分全部、商家已回访、商家未回访三页，点一条看预约详情。
 */
public class Ac_AppointmentList extends BaseActivity {

    @Bind(R.id.tab_appointment)
    TabLayout tab_appointment;
    @Bind(R.id.vp_appointment)
    ViewPager vp_appointment;

    /** 页的顺序和 initViewPager 里加 Fragment 的顺序一致 */
    private static final String[] TITLES = {"全部", "已回访", "未回访"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_appointment_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("约拍订单");
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentEeservationAll());
        fragments.add(new FragmentEeservationOK());
        fragments.add(new FragmentEeservationNo());
        vp_appointment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count (3), so every page is kept alive and switching tabs does
        // not rebuild a fragment.
        vp_appointment.setOffscreenPageLimit(fragments.size());
        // Tab i is labelled TITLES[i] and shows fragments[i]. Adding or reordering a page means
        // changing both lists in step.
        for (String title : TITLES) {
            tab_appointment.addTab(tab_appointment.newTab().setText(title));
        }
        // 标签和页面互相跟随
        vp_appointment.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_appointment));
        // Without this listener, tapping a tab would only highlight it and the page would not
        // move.
        tab_appointment.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_appointment));
    }
}
