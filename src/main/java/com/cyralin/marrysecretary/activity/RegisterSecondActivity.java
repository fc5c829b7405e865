/*
 * Final registration step: it takes two password entries and, when they match and are not empty,
 * posts them with the username and code from the launching intent to the register endpoint. A
 * result code of 1 clears stored data through SpUtil, opens Ac_LoginActivity with fragment index
 * 0, and finishes. Any other code, or a failure, marks the user as not logged in. The server
 * message reaches the screen through handler, which onDestroy empties and nulls, so the response
 * callback checks it for null first.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SharedPreferencesUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.util.HashMap;

public class RegisterSecondActivity extends BaseActivity implements View.OnClickListener {
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping pending messages keeps a toast from running after the screen is gone, and the
		// null lets the callback skip sending.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	private GsonRequest gsonRequest;
	private OkHttpClient okHttpClient;
	private Button register_ok;
	private EditText passwd_first, passwd_second;
	private String uid;
	private String message;
	private final int IS_SUCCESSFUL = 1;
	private final int MESSAGE = 2;
	/**
	 * A Handler built without a looper argument attaches to the thread creating the activity, so
	 * handleMessage runs on the main thread.
	 */
	private Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case IS_SUCCESSFUL:
				
				Log.d(TAG, "iscuss");
				break;
			// This case reads the message field that the response callback writes just before
			// sending MESSAGE.
			case MESSAGE:
 			Toast.makeText(RegisterSecondActivity.this,message,Toast.LENGTH_SHORT).show();
			default:
				break;
			}
		};
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_second);
		gsonRequest=new GsonRequest(this);
		initActionBar();
		actionBarView.setTitle(getString(R.string.register_title));
		initView();
	}

	public void initView() {
		passwd_first = (EditText) findViewById(R.id.passwd_first);
		passwd_second = (EditText) findViewById(R.id.passwd_second);
		register_ok = (Button) findViewById(R.id.register_ok);
		register_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.register_ok:
			// The request is sent only when both fields hold the same text and the first one is
			// not empty; otherwise the password-mismatch toast shows.
			if (passwd_first.getText().toString()
					.equals(passwd_second.getText().toString())
					&& !passwd_first.getText().toString().equals("")) {
 			try {
					postResgister("https://api.wedding.example/index.php?g=Xmsapishopq&m=register&a=do_register&token=YOUR_API_TOKEN&");
				} catch (IOException e) { 
					e.printStackTrace();
				} 
			} else {
				Toast.makeText(
						RegisterSecondActivity.this,
						getResources().getString(R.string.passwd_different),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	public void postResgister(String url)throws IOException{
		// The loading dialog stays up until either callback dismisses it.
		showLoadingProgressDialog();
		HashMap<String , String> parmars=new HashMap<>();
		// The username and code come from the extras RegisterFristActivity put on its intent.
		parmars.put("username", getIntent().getExtras().getString("username"));
		// Reading the second field is equivalent to the first, since onClick has already required
		// them to be equal.
		parmars.put("password", passwd_second.getText().toString());
		parmars.put("code", getIntent().getExtras().getString("code"));
		gsonRequest.function(url, parmars, Common.class, new CallBack<Common>()
		{
			@Override
			public void onResponse(Common result) {
		dismissProgressDialog();
				// A code of 1 means registration succeeded; stored data is cleared before the
				// login screen opens, and this screen finishes so Back does not return to it.
				if (result.getCode() == 1) {
					SpUtil.cleanData(mActivity);
					Intent loginSuccessIntent = new Intent(mActivity, Ac_LoginActivity.class);
					loginSuccessIntent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
					startActivity(loginSuccessIntent);
					finish();
				} else {
					SharedPreferencesUtil.setIsLogin(RegisterSecondActivity.this, false);
				}
				// The message is saved in a field so the main-thread handler can show it.
				message = result.getMessage();
				if (handler != null) {
					handler.sendEmptyMessage(MESSAGE);
				}
			}
			@Override
			public void onFailure(String error) {
				CustomToast.makeText(RegisterSecondActivity.this, error).show();
				SharedPreferencesUtil.setIsLogin(RegisterSecondActivity.this, false);
				dismissProgressDialog();
			}
		});
		
	}

}
