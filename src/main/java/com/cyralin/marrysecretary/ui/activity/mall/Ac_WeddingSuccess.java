/*
 * Shows a confirmation screen after a wedding booking. It fills the ac_hotel_success layout, binds
 * its views and replaces the explanation text. It hides the action bar's left menu and sets the
 * title, so the button and the back key are left as the ways off this screen. The button opens
 * Ac_MainActivity with the extra POSITION set to 2 and does not finish this screen.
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

public class Ac_WeddingSuccess extends BaseActivity{
    @Bind(R.id.tv_shuoming)
    TextView tv_shuoming;
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_success);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // setContentView inflates.
        ButterKnife.bind(this);
        tv_shuoming.setText("婚礼顾问会尽快为您服务");
        initActionBar();
        actionBarView.getLeftMenu().setVisibility(View.GONE);
        actionBarView.setTitle("婚礼预约成功");
        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                // Ac_MainActivity reads POSITION to choose what it shows.
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back restarts the main screen at position 0, while the button above opens position 2,
        // and closes this screen: with false returned, no default back handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(mActivity, Ac_MainActivity.class);
            intent.putExtra("POSITION", 0);
            startActivity(intent);
            finish();
        }
        return false;
    }
}
