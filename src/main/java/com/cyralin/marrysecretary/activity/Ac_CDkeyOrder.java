/*
 * Shows an exchange-order list as three tabs ("all", "awaiting payment", "completed"), each tab a
 * page of fragments in a ViewPager under a header of three clickable rows. Each row holds a label
 * and an underline. Tab clicks and page swipes both go through setCheck, so the header always
 * marks the page on screen. While the activity lives, an "updateVoucher" broadcast makes the first
 * two pages refresh. The "type" extra chooses where back navigation leads.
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
import com.cyralin.marrysecretary.fragment.FragmentCDkeyAll;
import com.cyralin.marrysecretary.fragment.FragmentCDkeyOver;
import com.cyralin.marrysecretary.fragment.FragmentCDkeyUnPay;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_CDkeyOrder extends BaseActivity implements View.OnClickListener{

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
     * Built once in initViewPager over a fixed list of three fragments.
     */
    private FragmentAdapter fragmentAdapter;
    /**
     * Kept in fields so that the broadcast receiver calls RefreshVoucher on the same instances the
     * pager shows; despite its name this field holds the "all" page.
     */
    FragmentCDkeyAll cDkeyUnused;
    FragmentCDkeyUnPay cDkeyUnPay;

    /**
     * Read from the "type" intent extra. goback switches on it, so it must be non-null when back
     * is pressed; a switch on a null String throws.
     */
    String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cdkey_order);
        ButterKnife.bind(this);


        //注册广播响应函数
        IntentFilter myIntentFilter = new IntentFilter();
        // Only this action is listened for. It is registered here and unregistered in onDestroy,
        // so the receiver lives exactly as long as the activity.
        myIntentFilter.addAction("updateVoucher");
        //注册广播
        mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);

        initActionBar();
        type = getIntent().getStringExtra("type");
        actionBarView.setTitle("兑换单");
        rl_pay_for_piece.setOnClickListener(this);
        al_waiting_list.setOnClickListener(this);
        al_refund_single.setOnClickListener(this);

        tv_pay_for_piece.setText("全部");
        tv_waiting_list.setText("待付款");
        tv_refund_single.setText("已成交");

        // Both fragments must exist before initViewPager, which adds these same objects to the
        // page list.
        cDkeyUnused=new FragmentCDkeyAll();
        cDkeyUnPay=new FragmentCDkeyUnPay();
        initViewPager();
        actionBarView.getLeftMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });

    }
    /**
     * 广播接收者
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        //当相应动作被触发之后，将调用此方法。
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //相应的动作处理
            switch (action){
                case "updateVoucher":
                    // Only the first two pages get refreshed; the "completed" fragment is created
                    // inline and has no field to call.
                    cDkeyUnused.RefreshVoucher();
                    cDkeyUnPay.RefreshVoucher();
                    break;
            }
        }
    };

    public void initViewPager(){
        //构建数据
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(cDkeyUnused);
        fragments.add(cDkeyUnPay);
        fragments.add(new FragmentCDkeyOver());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(
                fragmentManager, fragments);

        vp_order_fragment.setAdapter(fragmentAdapter);//设置适配器
        // With a limit equal to the page count (3), every page stays alive off screen, so the
        // fragments the receiver refreshes keep their views.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        vp_order_fragment.setCurrentItem(0,false);
        // The page-change listener is added only after setCurrentItem, so no onPageSelected fires
        // for page 0; the header has to be marked by hand here.
        setCheck(0);
        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int position) {
                // A swipe to page index i highlights tab i, since setCheck uses the same 0-based
                // numbering as the pager.
                setCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Each row maps to the page index equal to its setCheck status; passing false switches
        // pages with no scroll animation.
        switch (v.getId()){
            case R.id.rl_pay_for_piece:
                setCheck(0);
                vp_order_fragment.setCurrentItem(0,false);
                break;
            case R.id.al_waiting_list:
                setCheck(1);
                vp_order_fragment.setCurrentItem(1,false);
                break;
            case R.id.al_refund_single:
                setCheck(2);
                vp_order_fragment.setCurrentItem(2,false);
                break;

        }
    }
    /**
     * Resets all three tabs to the grey R.color.t727272 with hidden underlines, then highlights
     * one tab, so exactly one stays marked. A status outside 0–2 leaves all three grey.
     */
    public void setCheck(int status){
        tv_pay_for_piece.setTextColor(getResources().getColor(R.color.t727272));
        view_pay_for_piece.setVisibility(View.GONE);
        tv_waiting_list.setTextColor(getResources().getColor(R.color.t727272));
        view_waiting_list.setVisibility(View.GONE);
        tv_refund_single.setTextColor(getResources().getColor(R.color.t727272));
        view_refund_single.setVisibility(View.GONE);
        switch (status){
            case 0:
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.te64b50));
                view_pay_for_piece.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_waiting_list.setTextColor(getResources().getColor(R.color.te64b50));
                view_waiting_list.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_refund_single.setTextColor(getResources().getColor(R.color.te64b50));
                view_refund_single.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     *  重写对返回键的处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to goback. The method never calls super and returns false for
        // every key, so goback alone decides where back leads.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.goback();
        }
        return false;
    }

    public void goback(){
        // "1" opens Ac_MainActivity with extra number=2 and then finishes; "2" only finishes. Any
        // other non-null value does nothing, so the screen stays open.
        switch (type){
            case "1":
                Intent intent=new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("number",2);
                startActivity(intent);
                finish();
                break;
            case "2":
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播的注册
        unregisterReceiver(mBroadcastReceiver);
    }
}
