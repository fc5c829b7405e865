/*
 * Runs a phone-number registration screen. The screen has a phone field, a verification-code field
 * and two password fields. Button clicks are posted as messages to one Handler, which runs all
 * screen logic on the main thread. The verification button first calls sendVerification; only a
 * server reply with code 1 starts a 1-second countdown that keeps the button disabled. The
 * complete button validates the inputs, then calls userRegistered, which opens the login screen on
 * success. onDestroy clears and nulls the handler, and the code-request callback checks for that
 * before scheduling anything.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.Tools;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_Register extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.bt_complete)
    Button bt_complete;
    @Bind(R.id.bt_verification)
    Button bt_verification;
    @Bind(R.id.ed_phoneNum)
    EditText ed_phoneNum;
    @Bind(R.id.ed_verification)
    EditText ed_verification;
    @Bind(R.id.ed_password)
    EditText ed_password;
    @Bind(R.id.ed_rePassword)
    EditText ed_rePassword;

    /**
     * Seconds left in the resend countdown. Each clock message takes one off, and the value is
     * reset to 120 once it reaches 0.
     */
    private int waitingTime = 120;//发送验证码的时间
    /**
     * Delay between countdown ticks. It also delays the first tick after the server accepts the
     * code request.
     */
    private int delayTime = 1000;//第一次发送验证码和获取验证码后，延迟多长时间开始发送消息
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        initActionBar();
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        actionBarView.setTitle(getString(R.string.register_title));
        bt_verification.setOnClickListener(this);
        bt_complete.setOnClickListener(this);
        // Must come after setOnClickListener, because setting a listener makes a View clickable
        // again. The text watcher turns clicking back on.
        bt_complete.setClickable(false);
        // Only the verification-code field is watched, so the complete button's enabled state
        // follows that field alone.
        ed_verification.addTextChangedListener(textWatcher);

    }

    /**
     * 检查所有输入是否为空
     */
    private boolean checkNullData() {
        // Checks run in order, and only the first failing one shows a toast. All values are
        // trimmed first, so "  abcdef " counts as 6 characters and passes the length rule, while
        // "abc12" fails it.
        if (TextUtils.isEmpty(ed_verification.getText().toString().trim())) {
            CustomToast.makeText(Ac_Register.this, R.string.InputVerification).show();
        } else if (TextUtils.isEmpty(ed_password.getText().toString().trim())) {
            CustomToast.makeText(Ac_Register.this, R.string.InputPassword).show();
        } else if (TextUtils.isEmpty(ed_rePassword.getText().toString().trim())) {
            CustomToast.makeText(Ac_Register.this, R.string.ReInputPassword).show();
        } else if (ed_password.getText().toString().trim().length() < 6 ||
                ed_rePassword.getText().toString().trim().length() < 6) {
            CustomToast.makeText(Ac_Register.this, R.string.passwordlimit).show();
        } else if (!ed_password.getText().toString().trim().equals(ed_rePassword.getText().toString().trim())) {
            CustomToast.makeText(Ac_Register.this, R.string.dontConsistent).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * These are arbitrary distinct `what` codes that tell the handler's message types apart.
     */
    private final int clock = 666;
    private final int GetVerificationCode = 555;
    private final int complete = 444;
    /**
     * Created without a Looper argument in a field initializer, so it is bound to the thread that
     * constructs the activity, the UI thread. It can therefore touch views directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clock:
                    // Trace: the first tick turns 120 into 119 and shows "119S". The tick that
                    // turns 1 into 0 takes the else branch instead. So the user sees 119 down to 1
                    // before resend is allowed.
                    waitingTime--;
                    if (waitingTime > 0) {
                        bt_verification.setClickable(false);
                        bt_verification.setBackgroundResource(R.drawable.blue_button);
                        bt_verification.setText("已发送 "+waitingTime+"S");
                        Message message = new Message();
                        message.what = clock;
                        // Each tick schedules the next one, so the countdown continues until the
                        // else branch stops rescheduling.
                        sendMessageDelayed(message, delayTime);
                    } else {
                        // Restores the starting value so that the next successful code request
                        // counts down from the full amount again.
                        waitingTime=120;
                        bt_verification.setClickable(true);
                        bt_verification.setBackgroundResource(R.drawable.menu_selector);
                        bt_verification.setText(R.string.resend);
                    }
                    break;
                case GetVerificationCode:
                    bt_verification.setText(R.string.obtaing);
                    bt_verification.setClickable(false);
                    bt_verification.setBackgroundResource(R.drawable.blue_button);
                    //获取验证码的同时，发出获取接口的请求。
                    sendVerification();
                    break;
                case complete:
                    // Registration is sent only when every field passes validation. Otherwise a
                    // toast has already been shown.
                    if(checkNullData()) {
                        userRegistered();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        // Built before the switch, so a click from any other view id leaves this message unused.
        Message message=new Message();
        switch (v.getId()) {
            case R.id.bt_verification:
                if(Tools.isMobile(ed_phoneNum.getText().toString().trim())){
                    message.what=GetVerificationCode;
                    handler.sendMessage(message);
                    // Moves the cursor to the code field while the code request runs.
                    ed_verification.requestFocus();
                }else{
                    CustomToast.makeText(Ac_Register.this, R.string.InputPhoneNumber2).show();
                }
                break;
            case R.id.bt_complete:
                 message.what=complete;
                 handler.sendMessage(message);
                break;

        }
    }

    /**
     * 发送验证码
     */
    public void sendVerification(){
        HashMap<String,String>parmars=new HashMap<>();
        parmars.put("phone",ed_phoneNum.getText().toString().trim());
        gsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=register&a=send_code&", parmars, Common.class, new CallBack<Common>(){
            @Override
            public void onResponse(Common result) {
                // The handler is null after onDestroy. Returning here keeps a late reply from
                // touching a destroyed screen.
                if(handler==null){
                    return;
                }
                // A countdown starts only when the server reports code 1. A null result or any
                // other code skips it.
                if(result!=null&&result.getCode()==1){
                    Message message=new Message();
                    message.what=clock;
                    handler.sendMessageDelayed(message, delayTime);
                }else{
                    // A null result still re-enables the button but shows no message, since there
                    // is no text to display.
                    if(result!=null){
                        CustomToast.makeText(Ac_Register.this,result.getMessage()).show();
                    }
                    bt_verification.setClickable(true);
                    bt_verification.setText(R.string.resend);
                    bt_verification.setBackgroundResource(R.drawable.menu_selector);
                }
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Register.this,error).show();
                bt_verification.setClickable(true);
                bt_verification.setText(R.string.resend);
                bt_verification.setBackgroundResource(R.drawable.menu_selector);
            }
        });
    }

    /**
     * 用户注册
     */
    public void userRegistered(){
        HashMap<String,String>parmars=new HashMap<>();
        parmars.put("username",ed_phoneNum.getText().toString().trim());
        // The confirmation field is sent as the password. checkNullData has already required it to
        // equal the first password field.
        parmars.put("password",ed_rePassword.getText().toString().trim());
        parmars.put("code",ed_verification.getText().toString().trim());
        gsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=register&a=do_register&token=YOUR_TOKEN&", parmars, Common.class, new CallBack<Common>(){
            @Override
            public void onResponse(Common result) {
                // On code 1 the login screen opens and this activity finishes, so Back does not
                // return to registration. A null result does nothing.
                if(result!=null&&result.getCode()==1){
                    Intent intent=new Intent(Ac_Register.this,Ac_LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else if(result!=null){
                    CustomToast.makeText(Ac_Register.this,result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Register.this,error).show();
            }
        });
    }
    private TextWatcher textWatcher = new TextWatcher() {
        // Holds the CharSequence last passed to beforeTextChanged. afterTextChanged reads this
        // instead of its own argument.
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty sequence enables the complete button and swaps its background. An empty
            // one disables it and restores the blue background.
            if (temp.toString().length() > 0&&!temp.toString().equals("")) {
                bt_complete.setClickable(true);
                bt_complete.setBackgroundResource(R.drawable.menu_selector);
            } else {
                bt_complete.setClickable(false);
                bt_complete.setBackgroundResource(R.drawable.blue_button);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed before the reference is cleared. Calling it
        // afterwards would fail on null, and the null check in the code-request callback relies on
        // this cleared field.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }
}
