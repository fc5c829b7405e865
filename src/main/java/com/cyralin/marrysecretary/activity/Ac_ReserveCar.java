/*
 * Opens the reserve-car screen: inflates its layout, binds views and sets the action-bar title,
 * declaring no views, requests or handlers of its own.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_ReserveCar extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reserve_car);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("一键预订");
    }
}
