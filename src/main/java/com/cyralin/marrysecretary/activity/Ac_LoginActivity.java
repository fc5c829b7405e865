/*
 * Drives phone-number login with a code requested for that number: the user asks for a code, waits
 * out a countdown on the request button, then submits phone and code. Taps go through onClick. A
 * code request passes through the Handler, which disables the button and calls sendVerification; a
 * successful reply starts a one-second countdown message that reschedules itself. A successful
 * login reply stores the user in the application object and preferences, reports the push
 * registration ID and opens the main screen. The Handler, the waitingTime counter and the button
 * state are shared by these paths, and onDestroy clears pending messages before it drops the
 * handler.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SharedPreferencesUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.util.Tools;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 登录页面
 *
 */
public class Ac_LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_user)
    EditText et_user;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_getverificationcode)
    Button bt_verification;
    @Bind(R.id.tv_register)
    TextView tv_register;
    @Bind(R.id.tv_account_login)
    TextView tv_account_login;
    private GsonRequest mGsonRequest;
    /**
     * Seconds left in the resend countdown. Each clock message lowers it by one, and it is set
     * back to 120 when it reaches zero, so the next request starts from the full count.
     */
    private int waitingTime = 120;//倒计时
    private int delayTime = 1000;//1S
    private final int clock = 666;
    private final int GetVerificationCode = 555;
    private final int complete = 444;
    /**
     * Created while the activity is constructed on the main thread, so it can change the button
     * directly. The what codes above pick the branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clock:
                    // Worked trace: the first tick arrives one second after a successful code
                    // reply and turns 120 into 119. The tick that turns 1 into 0 takes the else
                    // branch, so the button comes back about 120 seconds after the reply.
                    waitingTime--;
                    if (waitingTime > 0) {
                        bt_verification.setClickable(false);
                        bt_verification.setBackgroundResource(R.drawable.blue_button);
                        bt_verification.setText("已发送 " + waitingTime + "S");
                        Message message = new Message();
                        message.what = clock;
                        // Each tick schedules the next one, so the countdown runs only as long as
                        // ticks keep reaching this branch.
                        sendMessageDelayed(message, delayTime);
                    } else {
                        waitingTime = 120;
                        bt_verification.setClickable(true);
                        bt_verification.setBackgroundResource(R.drawable.menu_selector);
                        bt_verification.setText(R.string.resend);
                    }
                    break;
                // The button is disabled before the request goes out, so further taps cannot start
                // a second request while one is pending.
                case GetVerificationCode:
                    bt_verification.setText(R.string.obtaing);
                    bt_verification.setClickable(false);
                    bt_verification.setBackgroundResource(R.drawable.blue_button);
                    sendVerification();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //检查资料是否未填写完整
    private boolean checkNullData() {
        boolean flg = false;
        if (TextUtils.isEmpty(et_user.getText().toString().trim())) {
            showToast(R.string.InputPhoneNumber);
        } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
            showToast(R.string.VerificationCodeNull);
        } else if (et_user.getText().toString().trim().length() < 11) {
            showToast(R.string.InputPhoneNumber2);
        } else {
            flg = true;
        }
        return flg;
    }

    //发送验证码
    public void sendVerification() {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("phone", et_user.getText().toString().trim());
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=login&a=getlogincode&token=YOUR_TOKEN&",
                parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                if (result != null && result.getCode() == 1) {
                    Message message = new Message();
                    message.what = clock;
                    // onDestroy sets the handler to null, so a reply that arrives after the screen
                    // closes skips the countdown.
                    if (handler != null) {
                        handler.sendMessageDelayed(message, delayTime);
                    }
                } else {
                    // A null reply shows no toast but still restores the button.
                    if (result != null) {
                        showToast(result.getMessage());
                    }
                    bt_verification.setClickable(true);
                    bt_verification.setText(R.string.resend);
                    bt_verification.setBackgroundResource(R.drawable.menu_selector);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                bt_verification.setClickable(true);
                bt_verification.setText(R.string.resend);
                bt_verification.setBackgroundResource(R.drawable.menu_selector);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before the listener calls below, because they use the bound fields.
        ButterKnife.bind(this);
        mGsonRequest = new GsonRequest(Ac_LoginActivity.this);
        btn_login.setOnClickListener(this);
        tv_account_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        bt_verification.setOnClickListener(this);
        // Prefills the phone field from the saved UserName preference.
        et_user.setText(SpUtil.getStringSharedPreferences(mActivity, "UserName"));
    }

    @Override
    public void onClick(View v) {
        // Only the verification-code branch sends this message.
        Message message = new Message();
        switch (v.getId()) {
            case R.id.btn_login:
                btn_login.setFocusable(false);
                String username = et_user.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // The phone number must pass Tools.isMobile before the code is checked. An empty
                // code leaves the switch through the inner break, so no login request and no push
                // alias call are made.
                if (!Tools.isMobile(et_user.getText().toString().trim())) {
                    showToast(R.string.InputPhoneNumber2);
                } else {
                    if (TextUtils.isEmpty(password)) {
                        CustomToast.showToast(this, getResString(R.string.VerificationCodeNull));
                        break;
                    }
                    hideKeyboard(v);
                    login(username, password);
                    // The alias and an empty tag set are registered right after the request is
                    // sent, without waiting for its reply.
                    JPushInterface.setAlias(this, username, null);
                    Set<String> tagSet = new HashSet<>();
                    JPushInterface.setTags(this, tagSet, null);
                }
                break;
            case R.id.tv_account_login:
                Intent intent = new Intent(this, Ac_AccountLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(this, Ac_Register.class);
                startActivity(intent);
                break;
            case R.id.btn_getverificationcode:
                if (!Tools.isMobile(et_user.getText().toString().trim())) {
                    showToast(R.string.InputPhoneNumber2);
                } else {
                    // The request is sent from handleMessage, which first puts the button into its
                    // disabled obtaining state.
                    message.what = GetVerificationCode;
                    handler.sendMessage(message);
                    et_password.requestFocus();
                    et_password.setFocusable(true);
                }
                break;
        }
    }


    /**
     * Sends the phone number and code to the login endpoint while a progress dialog is shown. A
     * reply code of 1 marks success.
     */
    public void login(final String username, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("code", code);
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=login&a=loginusercode&token=YOUR_TOKEN&",
                params, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(UserCommon userCommon) {
                dismissProgressDialog();
                if (userCommon.getCode() == 1) {
                    // The user record is built here from the typed phone number and the reply's
                    // uid, then attached as the reply's data before it is saved.
                    UserCommon.User user = new UserCommon.User();
                    user.setUser_login(username);
                    user.setId(userCommon.getUid());
                    userCommon.setData(user);
                    System.out.println("phonelogin=" + userCommon.getData().toString());
                    // The same UserCommon goes to the application object and to preferences, and
                    // the phone number is also saved under UserPhoneNum.
                    AppApplication.app.setUserCommon(userCommon);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    SpUtil.setDataSharedPreferences(mActivity, "UserPhoneNum", username);
                    SharedPreferencesUtil.setEcshop(mActivity, userCommon.getEcshop());
                    dismissProgressDialog();
                    // Push is resumed if it was stopped, before the registration ID is uploaded.
                    if (JPushInterface.isPushStopped(Ac_LoginActivity.this)) {
                        JPushInterface.resumePush(Ac_LoginActivity.this);
                    }
                    uploadRegistrationId();
                    Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen, so pressing back on the main screen does
                    // not return here.
                    finish();
                }
                // Runs for both outcomes, so the server's message is shown after a success as well
                // as after a rejected code.
                CustomToast.showToast(Ac_LoginActivity.this, userCommon.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
                CustomToast.showToast(Ac_LoginActivity.this, error);
            }
        });
    }

    /**
     * 上传设备ID到服务器
     **/
    public void uploadRegistrationId() {
        // 获取极光推送的注册ID
        String regId = JPushInterface.getRegistrationID(this);
        // Reads the push registration ID and sends it to the server only when it is not null.
        Log.d("regid", regId + "");
        if (regId != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("regid", regId);
            Log.d("regid", regId + "");
            mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_usercode&",
                    params, new CallBack<Entity>() {
                @Override
                public void onResponse(Entity entity) {
                    if (entity.getCode() == 1) {
                    }
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages stops a pending countdown tick from touching the button after
        // destroy. Nulling the handler is what the check in sendVerification's callback relies on.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
