/*
 * Second step of password recovery. The user types a new password twice, and when the entries
 * match the activity posts the username and code it was started with, plus the new password, to a
 * reset endpoint through GsonRequest. The server's reply message goes through a Handler to a
 * toast, and a success code clears stored preferences and opens the login screen. The message
 * field and the handler are shared between the network callback and the UI thread.
 */
package com.cyralin.marrysecretary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.util.HashMap;

public class ForgetPasswdSecondActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwd_first;
    private EditText passwd_second;
    private Button register_ok;
    private GsonRequest gsonRequest;
    private String uid;
    private OkHttpClient okHttpClient;
    /**
     * Written by the response callback just before MESSAGE is sent, then read by the handler to
     * show the toast.
     */
    private String message;
    private final int IS_SUCCESSFUL=1;
    private final int MESSAGE=2;
    /**
     * Only MESSAGE is handled; any other what value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MESSAGE:
                    Toast.makeText(ForgetPasswdSecondActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forget_passwd_second);
        initActionBar();
        // Built before initView attaches the click listener, so the request object exists by the
        // time the button can fire.
        gsonRequest=new GsonRequest(this);
        actionBarView.setTitle(getString(R.string.forget_passwd_title));
        initView();

    }

    public void initView(){
        passwd_first= (EditText) findViewById(R.id.passwd_first);
        passwd_second= (EditText) findViewById(R.id.passwd_second);
        register_ok= (Button) findViewById(R.id.register_ok);
        register_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_ok:
                // Both fields must be equal and non-empty. Two empty fields fail here and show the
                // same "different" message as a real mismatch.
                if (passwd_first.getText().toString().equals(passwd_second.getText().toString())&&!passwd_first.getText().toString().equals("")){
                    try {
                        postResgister(ForgetPasswdSecondActivity.this,"https://api.example/index.php?g=Xmsapishopq&m=register&a=findpassword&token=YOUR_API_TOKEN&",getIntent().getExtras().getString("username"), passwd_second.getText().toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(ForgetPasswdSecondActivity.this, getResources().getString(R.string.passwd_different), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The request body takes username and code from the launching intent's extras and the password
     * from the second field.
     */
    public void postResgister(final Activity context, String url, String username, String password) throws IOException {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("username",getIntent().getExtras().getString("username"));
        parmars.put("password",passwd_second.getText().toString());
        parmars.put("code",getIntent().getExtras().getString("code"));
        gsonRequest.function(url, parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common response) {
                dismissProgressDialog();
                message = response.getMessage();
                // onDestroy sets the handler to null, so a reply that arrives after the activity
                // is gone skips the toast.
                if (handler != null) {
                    handler.sendEmptyMessage(MESSAGE);
                }
                // Code 1 means success: saved data is wiped, login opens with fragment index 0,
                // and this screen closes.
                if (response.getCode()==1){
                    SpUtil.cleanData(mActivity);
                    Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                // The progress dialog is dismissed on both outcomes.
                CustomToast.makeText(ForgetPasswdSecondActivity.this,error).show();
                dismissProgressDialog();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages and dropping the reference stops pending toasts from running
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }
}
