/*
 * Opens one order's progress step: it reads the shop id, order id and step key from the launching
 * intent and puts an OrderFragment built from them into progress_details_container.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.fragment.OrderFragment;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 订单流程详情：从消息或订单进入，直接显示某个订单的某个流程步骤。
 * extras: shopid, orderid, action (流程 key，如 order、photodate、camer、remark1...)
 * 标题栏和返回按钮由 OrderFragment 自己提供 (action 不为空时显示返回)
 */
public class Ac_ProgressDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_progress_details);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            String shopid = getIntent().getStringExtra("shopid");
            String orderid = getIntent().getStringExtra("orderid");
            String action = getIntent().getStringExtra("action");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.progress_details_container, OrderFragment.newInstance(orderid, shopid, action))
                    .commit();
        }
    }
}
