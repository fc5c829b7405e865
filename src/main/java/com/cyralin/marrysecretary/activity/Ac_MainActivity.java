/*
 * Shows the main screen as four swipeable pages under a bottom tab bar and keeps the tab highlight
 * in step with the current page. initViewPage builds the page list and adapter. A swipe
 * (onPageSelected) and a tab tap (onClick) both end in setCheck, which repaints the icons and
 * labels for a page index. The back key goes through exitBy2Click, which finishes the activity
 * only on a second press within two seconds of the first.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.VersionBean;
import com.cyralin.marrysecretary.service.NotificationUtil;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.DownDialog;
import com.cyralin.marrysecretary.ui.dialog.UpdateDialog;
import com.cyralin.marrysecretary.ui.fragment.HotNewsFragment;
import com.cyralin.marrysecretary.ui.fragment.MineFragment;
import com.cyralin.marrysecretary.ui.fragment.OrderFragment;
import com.cyralin.marrysecretary.ui.fragment.ProductListFragement;
import com.cyralin.marrysecretary.ui.fragment.ToolsFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 */

public class Ac_MainActivity extends BaseActivity implements View.OnClickListener {
    private FragmentAdapter fragmentAdapter;
    private OrderFragment mFragment;
    private UpdateDialog mUpdateDialog;
    private DownDialog mDownDialog;
    private NotificationUtil mNotificationUtil;
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.ll_sale)
    LinearLayout ll_sale;
    @Bind(R.id.ll_task)
    LinearLayout ll_task;
    @Bind(R.id.ll_mine)
    LinearLayout ll_mine;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.ll_discovery)
    LinearLayout ll_discovery;
    @Bind(R.id.iv_message)
    ImageView iv_message;                    //消息
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_order)
    TextView tv_order;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_task)
    TextView tv_task;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.iv_order)
    ImageView iv_order;
    @Bind(R.id.iv_sale)
    ImageView iv_sale;
    @Bind(R.id.iv_task)
    ImageView iv_task;//任务
    @Bind(R.id.iv_mine)
    ImageView iv_mine;//我
    @Bind(R.id.iv_discovery)
    ImageView iv_discovery;
    private VersionBean mVersionBean;
    @Bind(R.id.tv_discovery)
    TextView tv_discovery;
    @Bind(R.id.vp_main_fragment)
    ViewPager viewPager;
    Boolean isOpen = false;
    boolean isGif = false;
    private String ImageUri;
    private Boolean isExit = false;
    FragmentManager manager;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(mActivity);
        // The discovery tab is hidden here and again in initViewPage.
        ll_discovery.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        mUpdateDialog = new UpdateDialog(mActivity);
        mDownDialog = new DownDialog(mActivity);
        // ll_sale and ll_discovery get this listener too, but onClick has no case for them, so
        // tapping them does nothing.
        ll_order.setOnClickListener(this);
        ll_sale.setOnClickListener(this);
        ll_task.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_discovery.setOnClickListener(this);
        initViewPage();
    }

    public void initViewPage() {
        ll_discovery.setVisibility(View.GONE);
        // The order of this list fixes the page indices used by onClick and setCheck: 0
        // HotNewsFragment, 1 ProductListFragement, 2 MineFragment, 3 ToolsFragment.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(HotNewsFragment.newInstance());
        fragments.add(ProductListFragement.newInstance());
        fragments.add(MineFragment.newInstance(false));
        fragments.add(new ToolsFragment());
        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps every page alive while another is shown, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The page listener is added only afterwards, so this direct call highlights the starting
        // tab.
        setCheck(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setCheck(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tab-to-page map: ll_order 0, ll_message 1, ll_mine 2, ll_task 3. Passing false switches
        // without the slide animation. setCheck is called here directly as well as through
        // onPageSelected, so the highlight also updates when the page is already current.
        switch (v.getId()) {
            case R.id.ll_order:
                viewPager.setCurrentItem(0, false);
                setCheck(0);
                break;
            case R.id.ll_message:
                viewPager.setCurrentItem(1, false);
                setCheck(1);
                break;
            case R.id.ll_mine:
                viewPager.setCurrentItem(2, false);
                setCheck(2);
                break;
            case R.id.ll_task:
                viewPager.setCurrentItem(3, false);
                setCheck(3);
                break;


        }
    }

    /**
     * First resets the order, message and mine icons and labels to their idle grey, then
     * highlights the one for status. The task tab never changes its icon; the ternary only sets
     * its label colour. Worked case: status 3 leaves all three icons idle and colours only
     * tv_task, while status 2 swaps iv_mine to btm3 and colours tv_mine. Any index outside 0 to 3
     * leaves every tab idle, and the sale tab is never touched.
     */
    public void setCheck(int status) {
        iv_message.setImageResource(R.drawable.btm2);
        tv_message.setTextColor(getResources().getColor(R.color.t727272));
        iv_order.setImageResource(R.drawable.btm6);
        tv_order.setTextColor(getResources().getColor(R.color.t727272));
        iv_mine.setImageResource(R.drawable.btm4);
        tv_mine.setTextColor(getResources().getColor(R.color.t727272));
        tv_task.setTextColor(getResources().getColor(status == 3 ? R.color.colorPrimary : R.color.t727272));
        switch (status) {
            case 0:
                iv_order.setImageResource(R.drawable.btm5);
                tv_order.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                iv_message.setImageResource(R.drawable.btm1);
                tv_message.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                iv_mine.setImageResource(R.drawable.btm3);
                tv_mine.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }


    /**
     * Every key returns false without calling the superclass; here a back press only goes to
     * exitBy2Click.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isGif = false;
            exitBy2Click();
        }
        return false;
    }

    /**
     * The first press sets isExit and shows the exit toast, and a Timer clears isExit after 2000
     * ms. A second press inside that window finds isExit true and finishes the activity; a later
     * press starts the cycle again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出开始计时
            showToast(R.string.exit);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出状态，需再次连按两次返回键才退出
        } else {
            finish();
        }
    }

}
