/*
 * Presents orders as five swipeable pages under five tab headers and keeps the highlighted header
 * in step with the visible page. A header tap in onClick and a swipe reported to onPageSelected
 * both call setCheck with the page index, which resets every header and then highlights one. A
 * broadcast with action "updateOrder" makes the first two pages refresh. The "type" string from
 * the launching intent decides in goback whether back opens the main screen or closes this one.
 * onCreate registers the receiver and onDestroy unregisters it.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.fragment.Frg_AllOrder;
import com.cyralin.marrysecretary.fragment.Frg_DeliveredOrder;
import com.cyralin.marrysecretary.fragment.Frg_HaveGoodsOrder;
import com.cyralin.marrysecretary.fragment.Frg_ObligationOrdr;
import com.cyralin.marrysecretary.fragment.Frg_PaidOrder;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 支付单
 */
public class Ac_PlayOrder extends BaseActivity implements View.OnClickListener {

    /**
     * Pages are indexed 0 to 4 in the order initViewPager adds them, and the tab indices in
     * onClick and setCheck must match that order.
     */
    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;
    @Bind(R.id.rl_all_order)
    RelativeLayout rl_all_order;
    @Bind(R.id.rl_pay_for_piece)
    RelativeLayout rl_pay_for_piece;
    @Bind(R.id.al_waiting_list)
    RelativeLayout al_waiting_list;
    @Bind(R.id.al_refund_single)
    RelativeLayout al_refund_single;
    @Bind(R.id.al_completed)
    RelativeLayout al_completed;
    @Bind(R.id.tv_all_order)
    TextView tv_all_order;
    @Bind(R.id.view_all_order)
    View view_all_order;
    @Bind(R.id.tv_pay_for_piece)
    TextView tv_pay_for_piece;
    @Bind(R.id.view_pay_for_piece)
    View view_pay_for_piece;
    @Bind(R.id.tv_waiting_list)
    TextView tv_waiting_list;
    @Bind(R.id.view_waiting_list)
    View view_waiting_list;
    @Bind(R.id.tv_refund_single)
    TextView tv_refund_single;
    @Bind(R.id.view_refund_single)
    View view_refund_single;
    @Bind(R.id.tv_completed)
    TextView tv_completed;
    @Bind(R.id.view_completed)
    View view_completed;
    private FragmentAdapter fragmentAdapter;
    String type;
    Frg_AllOrder frgAllOrder;
    Frg_ObligationOrdr obligationOrdr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated here, before ButterKnife.bind below looks up the header
        // and pager views by id.
        setContentView(R.layout.ac_other_order);
        initActionBar();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("updateOrder");
        // The receiver is registered before the fragments exist, but it is registered without a
        // handler, so broadcasts reach it on the main thread. onReceive therefore cannot run until
        // onCreate has finished and initViewPager has set frgAllOrder and obligationOrdr.
        mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);
        actionBarView.setTitle("支付单");
        ButterKnife.bind(this);
        // goback switches on this string, and a switch on a null String throws
        // NullPointerException, so launchers must supply a "type" extra. Any value other than "1"
        // or "2" makes back do nothing.
        type = getIntent().getStringExtra("type");
        rl_all_order.setOnClickListener(this);
        rl_pay_for_piece.setOnClickListener(this);
        al_waiting_list.setOnClickListener(this);
        al_refund_single.setOnClickListener(this);
        al_completed.setOnClickListener(this);
        actionBarView.getLeftMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
        initViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the back behaviour follows the new intent; the pages and the selected header are
        // left as they are.
        type = intent.getStringExtra("type");
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "updateOrder" is filtered for, and it refreshes pages 0 and 1. The
            // Frg_PaidOrder, Frg_DeliveredOrder and Frg_HaveGoodsOrder pages are not told to
            // refresh.
            switch (intent.getAction()) {
                case "updateOrder":
                    frgAllOrder.RefreshOrder();
                    obligationOrdr.RefreshOrder();
                    break;
            }

        }
    };

    public void initViewPager() {
        frgAllOrder = new Frg_AllOrder();
        obligationOrdr = new Frg_ObligationOrdr();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(frgAllOrder);
        fragments.add(obligationOrdr);
        fragments.add(new Frg_PaidOrder());
        fragments.add(new Frg_DeliveredOrder());
        fragments.add(new Frg_HaveGoodsOrder());
        FragmentManager manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        vp_order_fragment.setAdapter(fragmentAdapter);
        // The limit counts pages kept on each side of the current one. With five pages, a limit of
        // 5 keeps every page alive instead of only the neighbours, including the two pages the
        // broadcast refreshes.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        // The page change listener is only added below, so nothing reacts to this initial
        // selection; setCheck(0) is therefore called directly to highlight the first header.
        vp_order_fragment.setCurrentItem(0, false);
        setCheck(0);
        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each header maps to its page index. setCurrentItem with false jumps without the slide
        // animation. When the page actually changes, it also fires onPageSelected, which calls
        // setCheck again with the same index and gives the same result.
        switch (v.getId()) {
            case R.id.rl_pay_for_piece:
                setCheck(1);
                vp_order_fragment.setCurrentItem(1, false);
                break;
            case R.id.al_waiting_list:
                setCheck(2);
                vp_order_fragment.setCurrentItem(2, false);
                break;
            case R.id.al_refund_single:
                setCheck(3);
                vp_order_fragment.setCurrentItem(3, false);
                break;
            case R.id.rl_all_order:
                setCheck(0);
                vp_order_fragment.setCurrentItem(0, false);
                break;
            case R.id.al_completed:
                setCheck(4);
                vp_order_fragment.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * Resets all five headers to the t727272 colour with hidden underlines, then recolours one
     * with te64b50 and shows its underline. For a status of 0 to 4 exactly one header stands out;
     * any other status leaves all five in the reset state.
     */
    public void setCheck(int status) {
        tv_all_order.setTextColor(getResources().getColor(R.color.t727272));
        view_all_order.setVisibility(View.GONE);
        tv_pay_for_piece.setTextColor(getResources().getColor(R.color.t727272));
        view_pay_for_piece.setVisibility(View.GONE);
        tv_waiting_list.setTextColor(getResources().getColor(R.color.t727272));
        view_waiting_list.setVisibility(View.GONE);
        tv_refund_single.setTextColor(getResources().getColor(R.color.t727272));
        view_refund_single.setVisibility(View.GONE);
        tv_completed.setTextColor(getResources().getColor(R.color.t727272));
        view_completed.setVisibility(View.GONE);
        switch (status) {
            case 0:
                tv_all_order.setTextColor(getResources().getColor(R.color.te64b50));
                view_all_order.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.te64b50));
                view_pay_for_piece.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_waiting_list.setTextColor(getResources().getColor(R.color.te64b50));
                view_waiting_list.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_refund_single.setTextColor(getResources().getColor(R.color.te64b50));
                view_refund_single.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_completed.setTextColor(getResources().getColor(R.color.te64b50));
                view_completed.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goback, and false is returned for every key without calling
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goback();
        }
        return false;
    }

    /**
     * With "1" the main activity is started with POSITION 2 and this activity is not finished.
     * With "2" this activity finishes.
     */
    public void goback() {
        switch (type) {
            case "1":
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
                break;
            case "2":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate. The register and unregister calls must stay
        // paired, or Android reports the receiver as leaked when the activity is destroyed.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }
}
