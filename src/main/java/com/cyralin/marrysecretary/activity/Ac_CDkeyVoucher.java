/*
 * Shows the user's exchange vouchers as three pages (unused, used, expired) in a ViewPager under a
 * header of three clickable tabs. It reuses the order screen's layout. Taps and swipes both call
 * setCheck to mark the current tab. Here setCheck counts tabs from 1, while pager positions count
 * from 0, so every call adds one to the page index.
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
import com.cyralin.marrysecretary.fragment.FragmentVoucherOutTime;
import com.cyralin.marrysecretary.fragment.FragmentVoucherUnused;
import com.cyralin.marrysecretary.fragment.FragmentVoucherUsed;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_CDkeyVoucher extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;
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

    /**
     * Built in initViewPager over three fragments created inline, so no fragment is reachable from
     * a field.
     */
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the order screen. The tab labels are never set here, so they show
        // whatever text the layout gives them.
        setContentView(R.layout.ac_cdkey_order);
        ButterKnife.bind(this);


        initActionBar();
        actionBarView.setTitle("我的兑换券");
        rl_pay_for_piece.setOnClickListener(this);
        al_waiting_list.setOnClickListener(this);
        al_refund_single.setOnClickListener(this);


        initViewPager();


    }

    /**
     * Page order (unused, used, expired) must match the tab order: taps select pages 0, 1 and 2.
     */
    public void initViewPager(){
        //构建数据
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentVoucherUnused());
        fragments.add(new FragmentVoucherUsed());
        fragments.add(new FragmentVoucherOutTime());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(
                fragmentManager, fragments);

        vp_order_fragment.setAdapter(fragmentAdapter);//设置适配器
        // A limit of 3 keeps all three pages alive off screen.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        vp_order_fragment.setCurrentItem(0,false);
        // Marks tab 1 by hand because the listener below is attached after setCurrentItem(0), so
        // no onPageSelected arrives for the first page.
        setCheck(1);
        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to setCheck's 1-based status: a swipe to page 2
                // calls setCheck(3), which highlights the third tab.
                setCheck(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Each tab sets status n+1 and shows page n, keeping to the same off-by-one mapping as the
        // swipe listener.
        switch (v.getId()){
            case R.id.rl_pay_for_piece:
                setCheck(1);
                vp_order_fragment.setCurrentItem(0,false);
                break;
            case R.id.al_waiting_list:
                setCheck(2);
                vp_order_fragment.setCurrentItem(1,false);
                break;
            case R.id.al_refund_single:
                setCheck(3);
                vp_order_fragment.setCurrentItem(2,false);
                break;

        }
    }
    /**
     * Accepts 1–3. It greys all labels and hides all underlines, then highlights the chosen tab; 0
     * or any other value leaves every tab grey.
     */
    public void setCheck(int status){
        tv_pay_for_piece.setTextColor(getResources().getColor(R.color.t727272));
        view_pay_for_piece.setVisibility(View.GONE);
        tv_waiting_list.setTextColor(getResources().getColor(R.color.t727272));
        view_waiting_list.setVisibility(View.GONE);
        tv_refund_single.setTextColor(getResources().getColor(R.color.t727272));
        view_refund_single.setVisibility(View.GONE);
        switch (status){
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
}
