/*
 * Reads shopid, orderid and type from the intent and posts them to BLESSDATEILS. A successful
 * reply fills the title, the image and the web page. That reply is stored in blessInfo, which the
 * click handler depends on. Until it is set, both buttons only show a waiting toast. Once it is
 * set, share sends the title and page address through the system chooser, and collect opens
 * Ac_CollectBlessing with the shop id and the activity id.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BlessDateils;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 收集祝福活动：显示门店的祝福活动页(BLESSDATEILS)，可以把活动页分享出去，
 * 也可以查看已经收集到的祝福(Ac_CollectBlessing)。
 * extras: shopid, orderid, type(活动类型)
 */
public class Ac_Blessing extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_bless_title)
    TextView tv_bless_title;
    @Bind(R.id.iv_bless_img)
    ImageView iv_bless_img;
    @Bind(R.id.wv_bless)
    WebView wv_bless;
    @Bind(R.id.btn_bless_share)
    Button btn_bless_share;
    @Bind(R.id.btn_bless_collect)
    Button btn_bless_collect;

    private String shopid, orderid, type;
    /**
     * Null until a reply with code "1" and a non-null info arrives. onClick uses it to tell
     * whether the data has loaded.
     */
    private BlessDateils.InfoEntity blessInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_blessing);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("收集祝福");
        Intent intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        orderid = intent.getStringExtra("orderid");
        type = intent.getStringExtra("type");
        // A plain WebViewClient makes links open inside wv_bless instead of handing them to an
        // external browser.
        wv_bless.setWebViewClient(new WebViewClient());
        btn_bless_share.setOnClickListener(this);
        btn_bless_collect.setOnClickListener(this);
        getBlessDetails();
    }

    /**
     * 获取祝福活动的详情
     */
    private void getBlessDetails() {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("shopid", shopid);
        parmars.put("orderid", orderid);
        parmars.put("type", type);
        new GsonRequest(mActivity).function(MarryConstant.BLESSDATEILS, parmars, BlessDateils.class,
                new CallBack<BlessDateils>() {
                    @Override
                    public void onResponse(BlessDateils result) {
                        dismissProgressDialog();
                        // The dialog is dismissed first, then the reply is dropped if the screen
                        // is already closing, so views are not updated on a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        // Success here is the string code "1" together with a non-null info.
                        // Anything else shows the server's message and leaves blessInfo null.
                        if ("1".equals(result.getCode()) && result.getInfo() != null) {
                            blessInfo = result.getInfo();
                            tv_bless_title.setText(blessInfo.getTitle());
                            // Empty image or page addresses are skipped, which leaves those views
                            // as they were.
                            if (!TextUtils.isEmpty(blessInfo.getImgsrc())) {
                                Picasso.with(mActivity).load(blessInfo.getImgsrc()).into(iv_bless_img);
                            }
                            if (!TextUtils.isEmpty(blessInfo.getWebURL())) {
                                wv_bless.loadUrl(blessInfo.getWebURL());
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

    @Override
    public void onClick(View v) {
        // Both buttons depend on blessInfo, so nothing is shared or opened before the details have
        // loaded.
        if (blessInfo == null) {
            showToast("正在加载活动信息");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_bless_share:
                // 把活动页的地址分享出去，好友在页面上送祝福
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, blessInfo.getTitle());
                // The text is the title, a space, then the page address, so the receiver gets a
                // link they can open.
                share.putExtra(Intent.EXTRA_TEXT, blessInfo.getTitle() + " " + blessInfo.getWebURL());
                startActivity(Intent.createChooser(share, "分享到"));
                break;
            case R.id.btn_bless_collect:
                Intent intent = new Intent(mActivity, Ac_CollectBlessing.class);
                intent.putExtra("shopid", shopid);
                // The collect screen gets the activity id from the server reply, not the orderid
                // or type that this screen received.
                intent.putExtra("id", blessInfo.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
