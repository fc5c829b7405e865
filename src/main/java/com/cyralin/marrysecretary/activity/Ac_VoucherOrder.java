/*
 * Shows a coupon screen with three fragment pages in a ViewPager and a row of three tabs, each
 * made of a clickable container, a label and an underline view. Clicking a tab and swiping the
 * pager both end in setCheck, which greys every label, hides every underline and then highlights
 * one tab. Tab status numbers run 1 to 3 while pager positions run 0 to 2, so the two differ by
 * one everywhere. onCreate must inflate the layout and bind the views before it registers
 * listeners or builds the pager, because both use the bound fields.
 */
package com.cyralin.marrysecretary.activity;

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
import com.cyralin.marrysecretary.fragment.FragmentNoUsed;
import com.cyralin.marrysecretary.fragment.FragmentOutTime;
import com.cyralin.marrysecretary.fragment.FragmentUsedOrder;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_VoucherOrder extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_pay_for_piece)
    RelativeLayout rl_pay_for_piece;

    @Bind(R.id.al_waiting_list)
    RelativeLayout al_waiting_list;

    @Bind(R.id.al_refund_single)
    RelativeLayout al_refund_single;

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

    private FragmentAdapter fragmentAdapter;

    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_voucher_order);
        initActionBar();
        actionBarView.setTitle("优惠劵");
        // Binding comes after setContentView so the ids exist in the inflated layout; the listener
        // calls below would fail on null fields if the order were swapped.
        ButterKnife.bind(this);
        rl_pay_for_piece.setOnClickListener(this);
        al_waiting_list.setOnClickListener(this);
        al_refund_single.setOnClickListener(this);

        initViewPager();

    }

    /**
     * The order of the list fixes the page index: 0 is FragmentUsedOrder, 1 is FragmentNoUsed and
     * 2 is FragmentOutTime, matching tab statuses 1, 2 and 3.
     */
    public void initViewPager(){
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentUsedOrder());
        fragments.add(new FragmentNoUsed());
        fragments.add(new FragmentOutTime());

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        vp_order_fragment.setAdapter(fragmentAdapter);
        // A limit equal to the page count, 3, keeps every page retained while the user switches
        // between tabs.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        vp_order_fragment.setCurrentItem(0, false);
        // The page listener is attached only on the next line, so the first tab's highlight is set
        // here by hand.
        setCheck(1);
        vp_order_fragment.addOnPageChangeListener(new MyPageListener());
    }

    @Override
    public void onClick(View v) {
        // Status n always pairs with page n - 1; passing false jumps to the page without a scroll
        // animation. If the page changes, MyPageListener then calls setCheck again with the same
        // status, so the highlight stays the same.
        switch (v.getId()) {
            case R.id.rl_pay_for_piece:
                setCheck(1);
                vp_order_fragment.setCurrentItem(0, false);
                break;
            case R.id.al_waiting_list:
                setCheck(2);
                vp_order_fragment.setCurrentItem(1, false);
                break;
            case R.id.al_refund_single:
                setCheck(3);
                vp_order_fragment.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Resets all three tabs before highlighting one, so exactly one tab is highlighted for status
     * 1 to 3; any other value leaves every label grey and every underline hidden.
     */
    public void setCheck(int status) {
        tv_pay_for_piece.setTextColor(getResources().getColor(R.color.t727272));
        view_pay_for_piece.setVisibility(View.GONE);
        tv_waiting_list.setTextColor(getResources().getColor(R.color.t727272));
        view_waiting_list.setVisibility(View.GONE);
        tv_refund_single.setTextColor(getResources().getColor(R.color.t727272));
        view_refund_single.setVisibility(View.GONE);

        // For example, status 2 turns tv_waiting_list to te64b50 and shows view_waiting_list,
        // while the other two stay grey and hidden.
        switch (status) {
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
        }
    }

    class MyPageListener implements ViewPager.OnPageChangeListener {
        /**
         * Converts the 0-based page to the 1-based tab status, so swiping to position 2 calls
         * setCheck(3) and highlights the refund tab.
         */
        public void onPageSelected(int position) {
            setCheck(position + 1);
        }

        /**
         * The scroll callbacks are left empty, so the tabs change only when a page is selected,
         * not while a drag is in progress.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
