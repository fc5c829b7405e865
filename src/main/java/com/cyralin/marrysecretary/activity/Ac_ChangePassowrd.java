/*
 * Lets a user reset a password by phone: they request an SMS code, then submit the code with a new
 * password entered twice. Both button clicks become messages on the Handler, which sends the
 * requests or runs the validation. A successful code request starts a one-second countdown, driven
 * by the Handler re-posting itself, that keeps the code button disabled until waitingTime reaches
 * zero. The reset request sends phone, code and password through GsonRequest and opens the login
 * screen on success. onDestroy drops pending messages and nulls the Handler so a late code-request
 * reply schedules no tick.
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

public class Ac_ChangePassowrd extends BaseActivity implements View.OnClickListener{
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
     * Seconds left on the resend countdown; each tick decrements it before showing it, so the
     * first label is 119S, and it is reset to 120 when it reaches zero.
     */
    private int waitingTime = 120;

    /**
     * Milliseconds between countdown ticks, also used as the delay before the first tick once the
     * server accepts a code request.
     */
    private int delayTime = 1000;
    /**
     * Message what codes for the handler; they only need to differ from one another.
     */
    private final int clock = 0x29a;
    private final int GetVerificationCode = 0x22b;
    private final int complete = 0x1bc;

    //定义一个连接服务器进行请求的类
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the registration layout, which must contain all six ids bound by ButterKnife.
        setContentView(R.layout.ac_register);
        initActionBar();

        //绑定视图
        ButterKnife.bind(this);

        //初始化请求数据的类
        gsonRequest = new GsonRequest(this);

        actionBarView.setTitle(getString(R.string.forget_passwd_title));

        // Both buttons share onClick, which hands the real work to the handler.
        bt_verification.setOnClickListener(this);
        bt_complete.setOnClickListener(this);
    }

    /**
     * clock ticks the countdown, GetVerificationCode locks the button and sends the code request,
     * and complete validates the form before sending the reset; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clock:
                    // Decrement comes first: with waitingTime at 1 the tick drops it to 0 and
                    // takes the reset branch, so 119 labels are shown before the button comes
                    // back.
                    waitingTime--;
                    if (waitingTime > 0) {
                        bt_verification.setClickable(false);
                        bt_verification.setBackgroundResource(R.drawable.blue_button);
                        bt_verification.setText("已发送 "+waitingTime+"S");
                        // A new Message is built because the one being handled is recycled once
                        // handleMessage returns; re-posting keeps the chain going once per
                        // delayTime.
                        Message message = new Message();
                        message.what = clock;
                        sendMessageDelayed(message,delayTime);
                    }else {
                        // Restoring 120 lets the next accepted code request run a full countdown
                        // again.
                        waitingTime = 120;
                        bt_verification.setClickable(true);
                        bt_verification.setBackgroundResource(R.drawable.menu_selector);
                        bt_verification.setText(R.string.resend);
                    }
                    break;
                case GetVerificationCode:
                    //获取验证码
                    bt_verification.setText(R.string.obtaing);
                    // Locked before the request so repeated taps cannot send several code
                    // requests; sendVerification unlocks it on rejection or failure.
                    bt_verification.setClickable(false);
                    bt_verification.setBackgroundResource(R.drawable.blue_button);
                    sendVerification();
                    break;
                case complete:
                    if (checkNullData()){
                        userRegistered();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Checks the fields in order, toasts only the first problem and returns true only when every
     * check passes. Example: phone 13800000000, a code, and passwords abc123 and abc124 pass the
     * six-character rule and fail only the equality check. The phone only needs 11 trimmed
     * characters here, a looser test than the Tools.isMobile check used before sending a code.
     */
    private boolean checkNullData(){
        if (ed_phoneNum.getText().toString().trim().length()<11) {
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.InputPhoneNumber2).show();
        } else if (TextUtils.isEmpty(ed_verification.getText().toString().trim())) {
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.InputVerification).show();
        } else if (TextUtils.isEmpty(ed_password.getText().toString().trim())) {
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.InputPassword).show();
        }else if (TextUtils.isEmpty(ed_rePassword.getText().toString().trim())) {
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.ReInputPassword).show();
        }else if ((ed_password.getText().toString().trim().length()<6) || (ed_rePassword.getText().toString().trim().length()<6)){
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.passwordlimit).show();
        }else if (!ed_password.getText().toString().trim().equals(ed_rePassword.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePassowrd.this,R.string.dontConsistent).show();
        }else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // One Message per click, posted so the work runs in handleMessage rather than in the
        // listener.
        Message message = new Message();
        switch (v.getId()) {
            case R.id.bt_verification:
                // On rejection nothing is posted, so the button stays enabled and no countdown
                // starts.
                if (!Tools.isMobile(ed_phoneNum.getText().toString().trim())) {
                    CustomToast.makeText(Ac_ChangePassowrd.this,R.string.InputPhoneNumber2).show();
                    return;
                }
                message.what = GetVerificationCode;
                handler.sendMessage(message);
                ed_verification.requestFocus();//获取焦点
                break;
            case R.id.bt_complete:
                message.what = complete;
                handler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
    * 向服务器发送验证码请求
    **/
    public void sendVerification() {
        //封装请求参数
        HashMap<String, String> parmars = new HashMap<>();
        // Only the trimmed phone number is sent; the reply is parsed into Common.
        parmars.put("phone",ed_phoneNum.getText().toString().trim());

        //向服务器发送请求
        gsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=register&a=findpassword_code&", parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                // Code 1 counts as accepted and schedules the first tick after delayTime; the null
                // check skips it once onDestroy has cleared the handler.
                if (result!=null && result.getCode()==1) {
                    Message message = new Message();
                    message.what = clock;
                    if (handler != null) {
                        handler.sendMessageDelayed(message, delayTime);
                    }
                }else{
                    // A null result shows no toast but still unlocks the button so the user can
                    // retry.
                    if (result != null) {
                        CustomToast.makeText(Ac_ChangePassowrd.this,result.getMessage()).show();
                    }
                    bt_verification.setClickable(true);
                    bt_verification.setText(R.string.resend);
                    bt_verification.setBackgroundResource(R.drawable.menu_selector);
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure is handled like a rejected request: show the error and
                // unlock the button.
                CustomToast.makeText(Ac_ChangePassowrd.this,error).show();
                bt_verification.setClickable(true);
                bt_verification.setText(R.string.resend);
                bt_verification.setBackgroundResource(R.drawable.menu_selector);
            }
        });
    }

    /**
     *
    * 重置密码
    **/
    public void userRegistered() {
        //封装请求数据
        HashMap<String, String> parmars = new HashMap<>();
        // The phone goes as username and the second password entry as password; in the shown call
        // path checkNullData has already required both entries to match.
        parmars.put("username",ed_phoneNum.getText().toString().trim());
        parmars.put("code",ed_verification.getText().toString().trim());
        parmars.put("password",ed_rePassword.getText().toString().trim());

        gsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=register&a=findpassword&token=YOUR_API_TOKEN&", parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                if (result != null) {
                    System.out.println("result.getCode()="+result.getCode());
                }
                // On code 1 the login screen opens and this activity finishes, so Back does not
                // return here; other codes toast the server message and a null result does
                // nothing.
                if (result!=null && result.getCode()==1) {
                    //重置成功
                    Intent intent = new Intent(Ac_ChangePassowrd.this,Ac_AccountLoginActivity.class);
                    startActivity(intent);
                    finish();
                }else if (result != null) {
                    //重置失败
                    CustomToast.makeText(Ac_ChangePassowrd.this,result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                //请求失败
                CustomToast.makeText(Ac_ChangePassowrd.this,error).show();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher(){
        private CharSequence temp;//监听前的文本
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        public void afterTextChanged(Editable s) {
            if (temp.toString().length()>0&&!temp.toString().equals("")){
                bt_complete.setClickable(true);
                bt_complete.setBackgroundResource(R.drawable.menu_selector);
            }else{
                bt_complete.setClickable(false);
                bt_complete.setBackgroundResource(R.drawable.blue_button);
            }
        }
    };


    /**
     * activity销毁时释放Handler对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages ends the countdown chain; nulling handler makes the
        // code-request callback skip scheduling a tick if its reply arrives later.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
