/*
 * Shows the lines held in a ShootStategyBean as pages, one CircuitViewPager fragment per line,
 * with a SlideTabView tab strip titled by line names. onCreate reads the order id, shop id and
 * bean from the launching intent, and must do so before initViewPagerData runs, since that method
 * passes these values on. With no bean or no lines, the pager is hidden and the no-circuit text is
 * shown instead. The action bar's right menu opens StrategyEdit with the order and shop ids.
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
import com.cyralin.marrysecretary.fragment.CircuitViewPager;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.marrysecretary.view.SlideTabView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

public class CircuitSelectActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tv_no_circuit)
    TextView mTvNoCircuit;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tab)
    SlideTabView mTab;

    /**
     * Read from the "model" extra; a null value is handled in initViewPagerData the same way as an
     * empty line list.
     */
    private ShootStategyBean mBean;
    private String mOrderId;
    private String mShopid;
    private PagerAdapter adapter;
    /**
     * Filled in the same loop as strings, so index i in both lists belongs to the same line.
     */
    private List<Fragment> list;
    private List<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circuit_select);
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra("orderid");
        mShopid = getIntent().getStringExtra("shopid");
        Bundle extras = getIntent().getExtras();
        mBean = extras.getParcelable("model");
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
                Intent intent = new Intent(CircuitSelectActivity.this, StrategyEdit.class);
                intent.putExtra("orderid",mOrderId);
                intent.putExtra("shopid",mShopid);
                intent.putExtra("showouter",mShopid);
                startActivity(intent);
            }
        });
        // Short-circuit order matters: mBean is checked for null before getLines is called on it.
        if (mBean == null || Tools.isEmpty(mBean.getLines())) {
            mViewPager.setVisibility(View.GONE);
            mTvNoCircuit.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mTvNoCircuit.setVisibility(View.GONE);

            ArrayList<ShootStategyBean.Line> lines = mBean.getLines();
            // For lines [A, B], strings ends as [A's name, B's name] and list holds two fragments
            // whose lineid arguments are A's id, then B's id.
            for (int i = 0; i < lines.size(); i++) {
                strings.add(lines.get(i).getName());
                Bundle bundle = new Bundle();
                bundle.putString("orderid",mOrderId);
                bundle.putString("shopid",mShopid);
                bundle.putString("lineid",lines.get(i).getId());
                CircuitViewPager circuitViewPager = new CircuitViewPager();
                circuitViewPager.setArguments(bundle);
                list.add(circuitViewPager);
            }

            adapter = new PagerAdapter(getSupportFragmentManager(), list);
            mViewPager.setAdapter(adapter);
            if (!strings.isEmpty()) {
                mTab.initTab(strings, mViewPager);
            }
        }
    }

}
