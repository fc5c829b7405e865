/*
 * Sends free-text error feedback. The submit layout checks that the trimmed text is non-empty
 * before Errorcon posts it. After a response, a message with what = 1 is queued on the handler and
 * closes the screen one second later. onDestroy removes queued messages and nulls the handler,
 * which the response callback checks before posting.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 纠错反馈
 */
public class Ac_ErrorCorrection extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.edt_back_content) EditText edt_back_content;
    @Bind(R.id.lay_submit) LinearLayout lay_submit;

    private Handler handler;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_error_correction);
        ButterKnife.bind(this);

        initActionBar();
        actionBarView.setTitle(getResString(R.string.process_error));
        lay_submit.setOnClickListener(this);

        // The callback finishes the activity for what == 1. Returning false lets the Handler's own
        // handleMessage run as well.
        handler = new Handler(new Handler.Callback() {
            @Override public boolean handleMessage(Message msg) {
                handler.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    // 纠错反馈
    public void Errorcon() {
        showLoadingProgressDialog();
        String body = edt_back_content.getText().toString().trim();

        HashMap<String, String> pramres = new HashMap<>();
        pramres.put("body", body);
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=errorcon&", pramres, new CallBack<Entity>() {
            @Override public void onResponse(Entity result) {
                dismissProgressDialog();
                showToast(getResString(R.string.feedback_content));
                // handler is null once onDestroy has run, so a late response returns without
                // scheduling the finish.
                if (handler == null) return;
                Message message = handler.obtainMessage(1);
                // The 1000 ms delay keeps the thank-you toast visible before the screen closes.
                handler.sendMessageDelayed(message, 1000);
            }

            @Override public void onFailure(String error) {
                // On failure only the dialog closes; no message is shown and the text stays for a
                // retry.
                dismissProgressDialog();
            }
        });
    }

    @Override public void onClick(View view) {
        // Whitespace-only text counts as empty, matching the trim in Errorcon.
        if(edt_back_content.getText().toString().trim().isEmpty()) {
            showToast("请填写反馈内容!");
        } else {
            Errorcon();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed finish message so it does not run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
