/*
 * Shows one swipeable page per shooting line carried in the launching intent, or a no-lines
 * message when there are none. onCreate reads the order id, shop id and a parcelable model from
 * the intent. initViewPagerData then builds one NewCircuitViewPager fragment per line, puts the
 * ids in its arguments, hands the fragments to a PagerAdapter and links the tab strip to the
 * pager, so tab titles match line names by index. The action bar's right item opens
 * NewStrategyEdit with the same ids.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.PagerAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.fragment.NewCircuitViewPager;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.marrysecretary.view.SlideTabView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路选择
 */

public class NewCircuitSelectActivity extends BaseActivity {
    private String mOrderId;
    private String mShopid;
    /**
     * list and strings are filled in step, so index i of each refers to the same line.
     */
    private List<Fragment> list;
    private List<String> strings;
    private ShootStategyBean mBean;
    private PagerAdapter adapter;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tv_no_circuit)
    TextView mTvNoCircuit;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tab)
    SlideTabView mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circuit_select);
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra("orderid");
        mShopid = getIntent().getStringExtra("shopid");
        // A missing "model" entry leaves mBean null, which initViewPagerData shows as the no-lines
        // state.
        mBean = getIntent().getExtras().getParcelable("model");
        mActionBarRoot.setTitle("线路选择");
        initViewPagerData();

    }

    private void initViewPagerData() {
        strings = new ArrayList<>();
        list = new ArrayList<>();
        mActionBarRoot.setRightText("已收藏");
        mActionBarRoot.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(NewCircuitSelectActivity.this, NewStrategyEdit.class);
                intent.putExtra("orderid", mOrderId);
                intent.putExtra("shopid", mShopid);
                intent.putExtra("showouter", mShopid);
                startActivity(intent);
            }
        });
        if (mBean != null) {
            if (!Tools.isEmpty(mBean.getLines())) {
                mViewPager.setVisibility(View.VISIBLE);
                mTvNoCircuit.setVisibility(View.GONE);
                ArrayList<ShootStategyBean.Line> lines = mBean.getLines();
                // For example, lines A and B give titles [A, B] and two fragments whose arguments
                // carry A's id and then B's id, so tab 0 shows the fragment for line A.
                for (int i = 0; i < lines.size(); i++) {
                    strings.add(lines.get(i).getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", mOrderId);
                    bundle.putString("shopid", mShopid);
                    bundle.putString("lineid", lines.get(i).getId());
                    NewCircuitViewPager circuitViewPager = new NewCircuitViewPager();
                    circuitViewPager.setArguments(bundle);
                    list.add(circuitViewPager);
                }
                // The adapter receives the fragments in the same order as the titles collected in
                // strings.
                adapter = new PagerAdapter(getSupportFragmentManager(), list);
                mViewPager.setAdapter(adapter);
                if (!strings.isEmpty()) {
                    mTab.initTab(strings, mViewPager);
                }
            } else {
                mViewPager.setVisibility(View.GONE);
                mTvNoCircuit.setVisibility(View.VISIBLE);
            }
        } else {
            mViewPager.setVisibility(View.GONE);
            mTvNoCircuit.setVisibility(View.VISIBLE);
        }
    }
}
