/*
 * Loads the share content for one activity and order, then shows its title, text and image. When
 * the button is pressed, it hands the title, text and link to the system share chooser. onCreate
 * reads the actid and orderkey extras, wires the button and starts getShareInfo. A successful
 * reply fills shareMessage, which share() needs, so pressing the button before a load succeeds
 * only shows a toast. ShareInfoBean is the reply shape that GsonRequest parses.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 分享朋友圈活动：取门店活动的分享内容(A_SHARE_ACT)，显示后交给系统的分享。
 * extras: actid(活动 id), orderkey(订单号)
 */
public class Ac_ShareCircle extends BaseActivity {

    @Bind(R.id.iv_share_image)
    ImageView iv_share_image;
    @Bind(R.id.tv_share_title)
    TextView tv_share_title;
    @Bind(R.id.tv_share_text)
    TextView tv_share_text;
    @Bind(R.id.btn_share_circle)
    Button btn_share_circle;

    /**
     * Both are sent unchanged as request parameters, and either is null when its extra is missing.
     */
    private String actid, orderkey;
    /**
     * Set only by a reply with code 1 and a non-null info. It stays null otherwise, which share()
     * checks before building the intent.
     */
    private ShareMessage shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_share_circle);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("分享朋友圈");
        actid = getIntent().getStringExtra("actid");
        orderkey = getIntent().getStringExtra("orderkey");
        btn_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        getShareInfo();
    }

    /**
     * 获取活动的分享内容
     */
    private void getShareInfo() {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("actid", actid);
        parmars.put("orderkey", orderkey);
        new GsonRequest(mActivity).function(MarryConstant.A_SHARE_ACT, parmars, ShareInfoBean.class,
                new CallBack<ShareInfoBean>() {
                    @Override
                    public void onResponse(ShareInfoBean result) {
                        dismissProgressDialog();
                        // The reply can arrive after the screen is closing, and then the views are
                        // left alone. The progress dialog is dismissed first in both cases.
                        if (isFinishing()) {
                            return;
                        }
                        if (result.getCode() == 1 && result.getInfo() != null) {
                            shareMessage = result.getInfo();
                            tv_share_title.setText(shareMessage.getShareTitle());
                            tv_share_text.setText(shareMessage.getShareText());
                            // The image is loaded only when a path is given. Otherwise the image
                            // view keeps what the layout shows.
                            if (!TextUtils.isEmpty(shareMessage.getShareImage())) {
                                Picasso.with(mActivity).load(shareMessage.getShareImage()).into(iv_share_image);
                            }
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    private void share() {
        if (shareMessage == null) {
            showToast("正在加载分享内容");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage.getShareTitle());
        // The link follows the text after one space: text "Join us" and URL "u" give "Join us u".
        // A null text or URL appears as the word null, by Java string concatenation.
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage.getShareText() + " " + shareMessage.getShareURL());
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the four view fields that ButterKnife.bind set in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * 分享内容的回复：{"code":1,"message":"..","info":{"shareTitle":"..","shareText":"..","shareImage":"..","shareURL":".."}}
     */
    public static class ShareInfoBean {

        /**
         * 1 marks success. Any other value makes the screen show message as a toast.
         */
        private int code;
        private String message;
        private ShareMessage info;

        public ShareInfoBean() {
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public ShareMessage getInfo() {
            return info;
        }
    }
}
