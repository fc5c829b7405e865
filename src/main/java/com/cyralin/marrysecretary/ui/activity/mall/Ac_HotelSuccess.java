/*
 * Shows a hotel booking confirmation screen with the text passed in the "appintroduce" extra, and
 * hides the action bar's left menu. Both the "go to mine" button and the back key start
 * Ac_MainActivity with a POSITION extra of 2.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 酒店预约成功
 */
public class Ac_HotelSuccess extends BaseActivity {
    @Bind(R.id.tv_conent)
    TextView tv_content;
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;
    String appintroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_success);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.getLeftMenu().setVisibility(View.GONE);
        actionBarView.setTitle("酒店预约成功");

        // If the extra is absent, getStringExtra returns null and the TextView shows empty text.
        appintroduce = getIntent().getStringExtra("appintroduce");
        tv_content.setText(appintroduce);

        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                // Unlike the back-key path, this does not call finish(), so this screen stays in
                // the task behind the main activity.
                startActivity(intent);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(mActivity, Ac_MainActivity.class);
            intent.putExtra("POSITION", 2);
            startActivity(intent);
            // Finishing here removes this screen, so leaving the main activity does not bring the
            // confirmation back.
            finish();
        }
        // Returns false for every key, back included, and never calls the superclass handler.
        return false;
    }
}
