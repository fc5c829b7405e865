/*
 * Shows the booking confirmation. When type is "1" it keeps the goods ID and favourite state from
 * the intent and offers two actions: favouriting the goods and returning home. For any other type
 * both buttons are hidden. The favourite state lives in iscancel and mFlag, which setCollection
 * flips after each response.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CollectionBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/*
* 预约成功页面
* */
public class Ac_ConsultingSuccess extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_collection) TextView tv_collection;
    @Bind(R.id.tv_goto) TextView tv_goto;
    private GsonRequest gsonRequest;

    /**
     * onClick treats an iscancel of "1" as the goods already being favourited.
     */
    String goods_id, iscancel, type;
    Intent intent;

    /**
     * Starts false and alternates with each response in setCollection; it is not initialised from
     * iscancel.
     */
    boolean mFlag;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_consulying_success);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("预约成功");
        actionBarView.setLiefImg(R.drawable.login_delete);

        gsonRequest = new GsonRequest(this);

        intent = getIntent();
        type = intent.getStringExtra("type");
        // Only this path sets goods_id and iscancel. Otherwise both buttons are hidden, so neither
        // can be clicked.
        if (type != null && type.equals("1")) {
            goods_id = intent.getStringExtra("goods_id");
            iscancel = intent.getStringExtra("iscancel");
            Log.e("goods_id" + goods_id, "iscancel" + iscancel);
        } else {
            tv_collection.setVisibility(View.GONE);
            tv_goto.setVisibility(View.GONE);
        }

        tv_collection.setOnClickListener(this);
        tv_goto.setOnClickListener(this);
    }

    // 点击收藏
    public void setCollection(String goods_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);    // 商品id
        // The current iscancel value is sent with the goods ID.
        params.put("iscancel", iscancel);    // 是否收藏
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_user", params, CollectionBean.class, new CallBack<CollectionBean>() {
            @Override public void onResponse(CollectionBean result) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_ConsultingSuccess.this, result.getMessage()).show();
                // Toggles after any response, whatever its content. Trace: starting from "0", a
                // click sends "0", the response sets iscancel to "1" and mFlag to true, and the
                // next click only shows the already-favourited toast.
                if (mFlag) {
                    iscancel = "0";
                    mFlag = false;
                } else {
                    iscancel = "1";
                    mFlag = true;
                }
            }

            @Override public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_ConsultingSuccess.this, error).show();
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // 点击收藏
            case R.id.tv_collection:
                // An already-favourited state shows a toast without sending a request.
                if (iscancel.equals("1")) {
                    showToast("您已收藏过该商家");
                } else {
                    setCollection(goods_id);
                }
                break;
            // 回到主页
            case R.id.tv_goto:
                // Opens the main screen with POSITION 2 and closes this one.
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
                finish();
                break;
        }
    }
}
