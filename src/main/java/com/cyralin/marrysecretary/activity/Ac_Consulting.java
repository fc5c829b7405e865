/*
 * Collects a consultation booking for a goods item. The goods, store, type and iscancel values
 * arrive as intent extras, and the phone number comes from the saved user profile instead of being
 * typed. The submit layout checks name and phone before AppIntment posts the booking. On a success
 * code the screen closes and Ac_ConsultingSuccess opens with type "1", the goods ID and the
 * unchanged iscancel value.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GoodsDetailsBean;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/*
* 预约咨询页面
* */
public class Ac_Consulting extends BaseActivity {
    /**
     * Intent extras: goods_id, store_id and type go into the request, while iscancel is only
     * passed on to the success screen.
     */
    String goods_id;
    String store_id;
    private GsonRequest gsonRequest;
    @Bind(R.id.ll_submit_message) LinearLayout ll_submit_message;
    String iscancel;
    String type;

    /**
     * The login name from the stored profile, used as the phone number. The submit handler reads
     * this field rather than the TextView that displays it.
     */
    String phoneNumber;
    @Bind(R.id.ed_name) EditText ed_name;
    @Bind(R.id.ed_phone_number) TextView ed_phone_number;
    @Bind(R.id.ed_weixin) EditText ed_weixin;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_consulting);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        goods_id = getIntent().getStringExtra("goods_id");
        store_id = getIntent().getStringExtra("store_id");
        iscancel = getIntent().getStringExtra("iscancel");
        type = getIntent().getStringExtra("type");

        initActionBar();
        actionBarView.setTitle("预约咨询");

        // The cached UserCommon supplies, through getData().getUser_login(), both the displayed
        // number and the number that is sent.
        UserCommon common = (UserCommon) SpUtil.getEntityPreferences(Ac_Consulting.this, UserCommon.class);
        ed_phone_number.setText(common.getData().getUser_login());
        phoneNumber = common.getData().getUser_login();
        // 提交信息
        ll_submit_message.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String name = ed_name.getText().toString().trim();
                String weixin = ed_weixin.getText().toString().trim();
                // Name and phone are required; the WeChat field may be empty and is sent as typed.
                if (name.isEmpty()) {
                    CustomToast.makeText(Ac_Consulting.this, "亲，姓名不能为空哦！").show();
                } else if (phoneNumber.isEmpty()) {
                    CustomToast.makeText(Ac_Consulting.this, "亲，电话号码不能为空哦！").show();
                } else if (!name.isEmpty() && !phoneNumber.isEmpty()) {
                    AppIntment(name, phoneNumber, weixin);
                }
            }
        });
    }

    // 提交信息
    public void AppIntment(String name, String phoneNumber, String weixin) {

        Log.e("phoneNumber", phoneNumber + "r");
        // Builds the booking request from the intent extras and the entered values. The progress
        // dialog is dismissed in both callbacks.
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("store_id", store_id);
        params.put("user_name", name);
        params.put("user_tel", phoneNumber);
        params.put("user_wx", weixin);
        params.put("type", type);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=appointment_post", params, GoodsDetailsBean.class, new CallBack<GoodsDetailsBean>() {
            @Override public void onResponse(GoodsDetailsBean result) {
                dismissProgressDialog();
                if (result != null) {
                    CustomToast.makeText(Ac_Consulting.this, result.getMessage()).show();
                    // The message is shown for any non-null result; only code "1" leads on.
                    // Calling finish before startActivity still starts the new screen and removes
                    // this one from the back stack.
                    if (result.getCode().equals("1")) {
                        finish();
                        Intent intent = new Intent(Ac_Consulting.this, Ac_ConsultingSuccess.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("goods_id", goods_id);
                        intent.putExtra("iscancel", iscancel);
                        startActivity(intent);
                    }
                }
            }

            @Override public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_Consulting.this, error).show();
            }
        });
    }
}
