package com.cyralin.marrysecretary.ui.camera;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 在线选摄影师：订单的摄影师列表(OnLineCameraFragment)，点一位进入摄影师主页预约。
 * Intent: orderId, shopId, serviceLevel, photoDate
 */
public class OnLineCameraActivity extends BaseActivity implements OnLineCameraFragment.OnRefreshCallback {

    /** camermanList 的 bytype：不分类，全部摄影师 */
    private static final String TYPE_ALL = "0";

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_camera);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("在线选摄影师");
        // 重建时 FragmentManager 会恢复列表，不再加一份
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, OnLineCameraFragment.newInstance(TYPE_ALL,
                            extra("shopId"), extra("orderId"), null, extra("serviceLevel"), null,
                            getIntent().getStringExtra("photoDate")))
                    .commit();
        }
    }

    /**
     * 列表把这些值直接放进请求参数，缺少时用空串
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * 下拉刷新时列表自己重新请求，界面上没有别的内容要刷新
     */
    @Override
    public void onRefresh() {
    }
}
