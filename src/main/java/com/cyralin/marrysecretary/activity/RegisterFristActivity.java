/*
 * First registration step: it checks that the phone number is 11 characters and numeric, asks the
 * server to send a verification code, and runs a 120-second countdown on the send button. It then
 * submits the phone and code for checking and, when the server accepts them, opens
 * RegisterSecondActivity with both values. timer_s is shared: the Timer thread decrements it, and
 * runnables posted through mHandler redraw the button on the main thread. The send callbacks end
 * the countdown early by setting timer_s to 1. initView has to run before any click so that the
 * views, handler and request object exist.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.AndroidUiHelpUtils;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterFristActivity extends BaseActivity implements
		View.OnClickListener {

	private Button register_next;
	private Button get_code;
	private EditText phone_num;
	private EditText register_code;
	private TextView tvTips;

	/** 验证码倒计时时间 */
	private int timer_s = 120;
	/**
	 * Replaced by a fresh Timer on each valid send click, because a cancelled java.util.Timer
	 * cannot schedule new tasks.
	 */
	Timer timer = new Timer();

	private GsonRequest mGsonRequest;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_first);
		initActionBar();
		actionBarView.setTitle(getString(R.string.register_title));
		initView();
	}

	public void initView() {
		// Bound to the looper of the calling thread, which is the main thread when called from
		// onCreate, so posted runnables may touch views.
		mHandler = new Handler(Looper.myLooper());
		mGsonRequest = new GsonRequest(mActivity);
		get_code = (Button) findViewById(R.id.get_code);
		tvTips = (TextView) findViewById(R.id.tv_tips);
		register_next = (Button) findViewById(R.id.register_next);
		register_code = (EditText) findViewById(R.id.register_code);
		phone_num = (EditText) findViewById(R.id.phone_num);
		register_next.setOnClickListener(this);
		get_code.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The send path runs only when the text is exactly 11 characters and IsNumber accepts it;
		// any other input shows a toast and starts no request or timer.
		case R.id.get_code:
			// 按钮点击，1.验证手机号码；2.请求发送验证码；3.漂亮的按钮变换
			if (phone_num.getText().toString().length() == 11
					&& AndroidUiHelpUtils.IsNumber(phone_num.getText()
							.toString())) {
				// A new Timer plus a reset to 120 lets the countdown restart after an earlier one
				// was cancelled at zero.
				timer = new Timer();
				timer_s = 120;
				// 按钮点击变成浅灰色，120秒倒计时，不能重新发送
				get_code.setText(timer_s + "s");
				get_code.setEnabled(false);
				get_code.setBackgroundResource(R.color.LightGray);
				get_code.setTextColor(getResources().getColor(
						R.color.main_context_gray));
				tvTips.setText("请求发送中...");
				// 发送获取验证码请求
				obtainCaptcha();
				// 开启计时器
				timerTask();
			} else {
				showToast(getString(R.string.number_error));
			}
			break;
		case R.id.register_next:
			vettedCaptcha();
			break;
		}
	}

	// 验证码倒计时
	private void timerTask() {
		// The first tick fires after 1000 ms and then every second. Each tick decrements timer_s
		// off the main thread and posts the redraw, for example 120 becomes 119 and the button
		// shows "119s". Once the value reaches 0, the button is restored and the timer stops.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer_s--;
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						if (timer_s == 0) {
							get_code.setText("获取验证码");
							get_code.setEnabled(true);
							get_code.setBackgroundResource(R.color.tf4666b);
							get_code.setTextColor(getResources().getColor(
									R.color.white));
							// Without the cancel, ticks would keep decrementing below 0 and the
							// zero branch would never match again.
							timer.cancel();
						} else {
							get_code.setText(timer_s + "s");
							get_code.setEnabled(false);
							get_code.setBackgroundResource(R.color.LightGray);
							get_code.setTextColor(getResources().getColor(
									R.color.main_context_gray));
						}
					}
				});

			}
		}, 1000, 1000);
	}

	// 请求验证码
	public void obtainCaptcha() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone_num.getText().toString());
		mGsonRequest
				.function(
						"https://api.wedding.example/index.php?g=Xmsapishopq&m=register&a=send_code&",
						params, new CallBack<Entity>() {

							@Override
							public void onResponse(Entity entity) {
								// A result code of 1 counts as sent. Any other code keeps the
								// button grey, and setting timer_s to 1 makes the next tick reach
								// 0 and restore it.
								if (1 != entity.getCode()) {
									get_code.setText(timer_s + "s");
									get_code.setEnabled(false);
									get_code.setBackgroundResource(R.color.LightGray);
									get_code.setTextColor(getResources()
											.getColor(R.color.main_context_gray));
									// 请求未成功，计时器下一秒即结束，按钮恢复可点击
									timer_s = 1;
								}
								showToast(entity.getMessage());
								tvTips.setText(entity.getMessage());
							}

							// On a request failure the error text appears both as a toast and in
							// the tip line.
							@Override
							public void onFailure(String error) {
								showToast(error);
								// 验证码请求失败，按钮状态跟随计时器按钮相同
								timer_s = 1;
								tvTips.setText(error);
							}
						});
	}

	// 验证验证码是否正确
	public void vettedCaptcha() {
		// The phone and code are sent exactly as typed, with no local check before the request.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone_num.getText().toString());
		params.put("code", register_code.getText().toString());
		mGsonRequest
				.function(
						"https://api.wedding.example/index.php?g=Xmsapishopq&m=register&a=check_code&",
						params, new CallBack<Entity>() {

							@Override
							public void onResponse(Entity entity) {
								if (1 == entity.getCode()) {
									// The empty-code check runs only after the server has answered
									// with code 1.
									if (register_code.getText().toString()
											.equals("")) {
										showToast(getString(R.string.code_null));
									} else {
										// The keys "code" and "username" are the ones
										// RegisterSecondActivity reads back, so the phone number
										// travels as the username.
										Intent intent = new Intent();
										intent.putExtra("code", register_code
												.getText().toString());
										intent.putExtra("username", phone_num
												.getText().toString());
										intent.setClass(mActivity,
												RegisterSecondActivity.class);
										startActivity(intent);
									}
								}
								// The server message is toasted in every response case, including
								// right after the next screen starts.
								showToast(entity.getMessage());
							}

							@Override
							public void onFailure(String error) {
								showToast(error);
							}
						});
	}

}
