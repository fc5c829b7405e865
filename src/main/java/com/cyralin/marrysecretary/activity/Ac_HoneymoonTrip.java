/*
 * Shows the honeymoon trip screen by loading its layout, with no data loading or title setup of
 * its own.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 *  蜜月之旅
 */
public class Ac_HoneymoonTrip extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_honeymoon_trip);
    }
}
