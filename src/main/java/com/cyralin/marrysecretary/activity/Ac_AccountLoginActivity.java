/*
 * Logs a user in with account name and password. onClick validates the form and calls login, which
 * posts the credentials through GsonRequest; on a success code the callback stores the user in
 * AppApplication and shared preferences, resumes push if stopped, sends the push registration id
 * to the server, closes Ac_LoginActivity and opens Ac_MainActivity. The last used name is saved
 * under "UserName" and prefilled by onCreate next time.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SharedPreferencesUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 账号登录
 *
 */
public class Ac_AccountLoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_user)
    EditText et_user;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.forgetpwd)
    TextView tv_forgetpwd;
    @Bind(R.id.tv_phonelogin)
    TextView tv_phonelogin;

    private GsonRequest mGsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        ButterKnife.bind(this);
        tv_forgetpwd.setOnClickListener(this);
        mGsonRequest = new GsonRequest(this);
        btn_login.setOnClickListener(this);
        tv_phonelogin.setOnClickListener(this);
        // Prefills the name saved under "UserName" by a previous successful login.
        et_user.setText(SpUtil.getStringSharedPreferences(mActivity, "UserName"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so input of only spaces counts as empty and stops at
                // the matching toast without a request.
                final String username = et_user.getText().toString().trim();
                final String password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    CustomToast.makeText(this, getResString(R.string.empty_user)).show();
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    CustomToast.makeText(this, getResString(R.string.empty_passwd)).show();
                    break;
                }
                hideKeyboard(v);
                login(username, password);
                // The push alias and an empty tag set are applied right after the request is
                // started, before its result is known, using the typed name as alias.
                JPushInterface.setAlias(this, username, null);
                Set<String> tagSet = new HashSet<String>();
                JPushInterface.setTags(this, tagSet, null);
                break;
            case R.id.forgetpwd:
                Intent intent = new Intent(this, Ac_ChangePassowrd.class);
                startActivity(intent);
                break;
            case R.id.tv_phonelogin:
                // Closes this screen rather than starting another, returning to the previous
                // activity.
                finish();
                break;
        }
    }

    /**
     * Shows a progress dialog that both callbacks dismiss; the request's parameters are the
     * trimmed credentials as typed.
     */
    public void login(final String username, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=login&a=do_login&", params, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(UserCommon userCommon) {
                dismissProgressDialog();
                // Code 1 means success; a User is built here from the typed name and the returned
                // uid and attached to the response before it is cached and persisted.
                if (userCommon.getCode() == 1) {
                    UserCommon.User data=new UserCommon.User();
                    data.setUser_login(username);
                    data.setId(userCommon.getUid());
                    userCommon.setData(data);
                    System.out.println("passwordlogin="+userCommon.getData().toString());
                    AppApplication.app.setUserCommon(userCommon);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    SpUtil.setDataSharedPreferences(mActivity, "UserName", username);
                    SharedPreferencesUtil.setEcshop(mActivity, userCommon.getEcshop());
                    dismissProgressDialog();
                    //开启推送
                    if(JPushInterface.isPushStopped(Ac_AccountLoginActivity.this)){
                        JPushInterface.resumePush(Ac_AccountLoginActivity.this);
                    }
                    uploadRegistrationId();
                    //登录成功，跳转到首页
                    AppApplication.app.finishActivity(Ac_LoginActivity.class.getSimpleName());
                    Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                // Runs for every response, so the server message is toasted on success as well as
                // on a failed code.
                showToast(userCommon.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });

    }

    /**
     * Reads the push registration id and posts it as "regid"; nothing is sent when it is null, and
     * the server reply is not acted on either way.
     */
    public void uploadRegistrationId() {
        String regId= JPushInterface.getRegistrationID(this);
        Log.d("regid", regId + "");
        if(regId!=null){
            HashMap<String, String> params = new HashMap<>();
            params.put("regid",regId);
            Log.d("regid", regId + "");
            mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_usercode&", params, new CallBack<Entity>() {
                @Override
                public void onResponse(Entity entity) {
                    if(entity.getCode()==1) {
                    }
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
    }


}
