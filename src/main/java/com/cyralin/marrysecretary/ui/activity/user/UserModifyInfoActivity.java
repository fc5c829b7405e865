/*
 * Lets the signed-in user edit one text field of their profile: the nickname when the launching
 * intent's "flag" extra is 2, or the signature when it is 3, with the same EditText used for both.
 * findView, called from onCreate, reads the cached user from AppApplication, prefills the field,
 * and keeps the submit button enabled only while the text is non-empty and differs from the stored
 * value. A click sends the text under the matching key to the save_user method through
 * GsonRequest. When the response code is 1, the cached user is updated, saved with SpUtil, and the
 * activity finishes with RESULT_OK. The prefill, the enable check, the request key and the cache
 * update all switch on mFlag, so they must agree on its values.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class UserModifyInfoActivity extends BaseActivity implements View.OnClickListener {
    private GsonRequest mGsonRequest;
    private UserCommon.User mUser;
    /**
     * Holds 2 for nickname or 3 for signature. Any other value, including the -999 default when
     * the extra is absent, leaves the field empty and makes submit do nothing.
     */
    private int mFlag;
    private EditText nick_name;
    private Button person_submit;
    private TextView update_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        initActionBar();
        actionBarView.setTitle(getString(R.string.mine_person));
        findView();
    }


    private void findView() {
        String user_nicename = AppApplication.app.getUserCommon().getData().getUser_nicename();
        String birthday = AppApplication.app.getUserCommon().getData().getBirthday();
        String avatar = AppApplication.app.getUserCommon().getData().getAvatar();
        System.out.println("user_nicename=" + user_nicename + "----birthday=" + birthday + "---avatar=" + avatar);
        mGsonRequest = new GsonRequest(mActivity);
        // The user is read once here. The enable check in onTextChanged compares against this
        // object, not against the text as it was first shown.
        mUser = AppApplication.app.getUserCommon().getData();
        Intent intent = getIntent();
        nick_name = (EditText) findViewById(R.id.nick_name);
        person_submit = (Button) findViewById(R.id.person_submit);
        update_title = (TextView) findViewById(R.id.update_title);
        person_submit.setOnClickListener(this);
        mFlag = intent.getIntExtra("flag", -999);
        switch (mFlag) {
            case 2:
                nick_name.setText(mUser.getUser_nicename());
                break;
            case 3:
                // A null signature prefills a default string. That string is not equal to null, so
                // onTextChanged would enable submit as soon as the user edits it.
                nick_name.setText(mUser.getSignature() == null ? getString(R.string.marry_logo_text) : mUser.getSignature());
                update_title.setText(getString(R.string.update_title));
                break;
        }
        // The button starts disabled and setText runs before the watcher is attached, so the
        // prefill itself never enables submit.
        person_submit.setEnabled(false);
        nick_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Submit is enabled only when the text differs from the stored value. Example:
                // with the nickname "Ann", typing "Ann" disables it and "Anna" enables it.
                switch (mFlag) {
                    case 2:
                        person_submit.setEnabled(s.toString().equals(mUser.getUser_nicename()) ? false : true);
                        break;
                    case 3:
                        person_submit.setEnabled(s.toString().equals(mUser.getSignature()) ? false : true);
                        break;
                }
                // Emptiness is checked after the comparison so that it always wins. Clearing the
                // field disables submit even though "" differs from the stored value.
                if (TextUtils.isEmpty(s)) {
                    person_submit.setEnabled(false);
                }
                Log.i(TAG, "s:" + s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_submit:
                switch (mFlag) {
                    case 2:
                        updateUserInfo("nickname", "save_user");
                        break;
                    case 3:
                        updateUserInfo("signature", "save_user");
                        break;
                }


                break;
        }
    }

    private void updateUserInfo(String key, String method) {
        // The text is captured before the request, so the value written to the cache on success is
        // the one that was sent, even if the field changes in the meantime.
        final String text = nick_name.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        // Only the edited field is sent: "nickname" or "signature" is the key, and the
        // trimmed-free raw text is the value.
        params.put(key, text);
        showLoadingProgressDialog();
        mGsonRequest.function("http://server.example/index.php?g=Xmsapishopq&m=login&a=" + method, params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // Only code 1 counts as success. The in-memory user is changed first and then
                // persisted, so the saved preferences hold the new value.
                if (entity.getCode() == 1) {
                    switch (mFlag) {
                        case 2:
                            AppApplication.app.getUserCommon().getData().setUser_nicename(text);
                            break;
                        case 3:
                            AppApplication.app.getUserCommon().getData().setSignature(text);
                            break;
                    }
                    SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                // The server message is shown as a toast on every response, successful or not,
                // even after finish() has been called.
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                // A network failure only closes the dialog and shows the error. The cache is
                // untouched and the activity stays open for another try.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

}
