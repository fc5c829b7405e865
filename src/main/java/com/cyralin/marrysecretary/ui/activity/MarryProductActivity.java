/*
 * Hosts MarryProductFragment in fragment_container. The fragment is built from the intent's city
 * parcelable and LocationCity string, with null as its third argument.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.os.Bundle;

import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 婚品：单独打开的婚品首页(MarryProductFragment，不带回调，标题栏是返回键)。
 * Intent: city (CityForm.City，必需)，LocationCity (定位到的城市名)
 */
public class MarryProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marry_product);
        // 重建时 FragmentManager 会恢复它，不再加一份
        if (savedInstanceState == null) {
            // Null when the extra was not put; it is passed to the fragment unchecked.
            CityForm.City city = getIntent().getParcelableExtra("city");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, MarryProductFragment.newInstance(city,
                            getIntent().getStringExtra("LocationCity"), null))
                    .commit();
        }
    }
}
