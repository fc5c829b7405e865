/*
 * Hosts one list fragment in fragment_container and replaces it with a newly built one each time
 * the filter popup reports a choice. The level choices are parsed once from a JSON string resource
 * and passed to every popup, so selections carry over. The other request values come from the
 * launching Intent.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.popup.FilterCameraPopup;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 在线选摄影师：订单的摄影师列表(OnLineCameraFragment)，点一位进入摄影师主页预约；
 * 右上角“筛选”(FilterCameraPopup)按摄影师级别和性别重新加载列表。
 * Intent: orderId, shopId, serviceLevel, photoDate
 */
public class OnLineCameraActivity extends BaseActivity implements OnLineCameraFragment.OnRefreshCallback {

    /** camermanList 的 bytype：不分类，全部摄影师 */
    private static final String TYPE_ALL = "0";

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    /** 筛选里可选的级别，选中状态在两次筛选之间保留 */
    private List<Camera> mLevels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_camera);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("在线选摄影师");
        mActionBarRoot.setRightText(getString(R.string.camera_filter));
        mActionBarRoot.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter(v);
            }
        });
        // The TypeToken subclass keeps the List<Camera> element type that erasure would drop, so
        // Gson builds Camera objects rather than maps.
        mLevels = new Gson().fromJson(getString(R.string.camera_levels), new TypeToken<List<Camera>>() {
        }.getType());
        // 重建时 FragmentManager 会恢复列表，不再加一份
        if (savedInstanceState == null) {
            // The first list has no gender or level filter.
            showList(null, null);
        }
    }

    /**
     * gender: "1" 男、"2" 女、"1,2" 都要，levelIds: 逗号分隔的级别 id；null 表示不限
     */
    private void showList(String gender, String levelIds) {
        // replace drops the previous fragment, so each filter result starts a fresh list instead
        // of updating the old one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, OnLineCameraFragment.newInstance(TYPE_ALL,
                        extra("shopId"), extra("orderId"), gender, extra("serviceLevel"), levelIds,
                        getIntent().getStringExtra("photoDate")))
                .commit();
    }

    private void filter(View anchor) {
        new FilterCameraPopup(this, mLevels, new FilterCameraPopup.Callback() {
            @Override
            public void call(String ids, String gender) {
                // The popup reports ids first and gender second, while showList takes them in the
                // opposite order.
                showList(gender, ids);
            }
        }).show(anchor);
    }

    /**
     * 列表把这些值直接放进请求参数，缺少时用空串
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        // For example, an Intent without shopId passes "" instead of null.
        return value == null ? "" : value;
    }

    /**
     * 下拉刷新时列表自己重新请求，界面上没有别的内容要刷新
     */
    @Override
    public void onRefresh() {
    }
}
