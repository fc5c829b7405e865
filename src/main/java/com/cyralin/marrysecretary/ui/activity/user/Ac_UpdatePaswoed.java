/*
 * Lets a logged-in user change their password: tapping the confirm view validates three text
 * fields locally, then sends the login name with the old and new passwords to a remote endpoint.
 * On a success code the cached user and stored preferences are cleared, and the login screen
 * replaces this one. The server's message is toasted either way. The user object is read once in
 * onCreate, so it must exist before this screen starts.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_LoginActivity;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_UpdatePaswoed extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.old_passwd)
    EditText old_passwd;
    @Bind(R.id.new_passwd)
    EditText new_passwd;
    @Bind(R.id.repeat_passwd)
    EditText repeat_passwd;
    @Bind(R.id.tv_success)
    TextView tv_success;
    private GsonRequest mGsonRequest;
    /**
     * Supplies the login name sent as the username parameter.
     */
    private UserCommon.User mUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_updatepassword);
        initActionBar();
        // Must follow setContentView so the bound fields resolve to this layout's views; until
        // then they are null.
        ButterKnife.bind(this);
        actionBarView.setTitle(getString(R.string.update_password));

        mUser = AppApplication.app.getUserCommon().getData();
        mGsonRequest = new GsonRequest(this);
        tv_success.setOnClickListener(this);
    }
    /**
     * 修改密码请求
     * @param newPassword
     * @param oldPassWord
     */
    private void changePassword(String newPassword,String oldPassWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username",mUser.getUser_login());
        params.put("newpassword", newPassword);
        params.put("oldpassword", oldPassWord);
        showLoadingProgressDialog();
        mGsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=register&a=changepassword&", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                // The loading dialog is dismissed on both response and failure, so it never stays
                // up after a reply.
                dismissProgressDialog();
                // Only code 1 counts as success; any other code keeps the user here with the
                // server's message.
                if (entity.getCode() == 1) {
                    // Clearing the session forces a fresh login with the new password, and finish
                    // drops this screen from the back stack.
                    AppApplication.app.setUserCommon(null);
                    SpUtil.cleanData(mActivity);
                    Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_success:
                // Checks run in order and only the first failing rule is shown. For example, a new
                // password "abc12" repeated exactly passes the empty and match checks but fails
                // the length rule, since 5 < 6.
                if(old_passwd.getText().toString().isEmpty()){
                    CustomToast.makeText(this,"旧密码不能为空").show();
                }else if(new_passwd.getText().toString().isEmpty()){
                    CustomToast.makeText(this,"新密码不能为空").show();
                }else if(new_passwd.getText().toString().length() < 6){
                    CustomToast.makeText(this,"密码最少6位字符").show();
                }else if(!new_passwd.getText().toString().equals(repeat_passwd.getText().toString())){
                    CustomToast.makeText(this,"两次密码输入不一致").show();
                }else{
                    // The repeat field is sent as the new password; the previous check guarantees
                    // it equals the new field.
                    changePassword(repeat_passwd.getText().toString(),old_passwd.getText().toString());
                }
                break;
        }
    }
}
