/*
 * Shows the shooting strategy screen for an order or shop. Each time the screen resumes, it posts
 * the user id and whichever of the shop and order ids are present, and parses the JSON reply with
 * Gson into a ShootStategyBean. When the reply succeeds, Picasso loads a background image and two
 * tile images, and each returned line gets an ordinal display name. The parsed bean is kept in
 * mMresponse and is later passed as a parcelable to the right-tile screen. The three clickable
 * views each open another activity and carry the order and shop ids forward.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.ShootStategyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

//拍摄攻略
public class ShootStrategyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_bg)
    ImageView mIvBg;

    @Bind(R.id.iv_left_interior)
    SimpleDraweeView mIvLeft;

    @Bind(R.id.iv_right_exterior)
    SimpleDraweeView mIvRight;

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.tv_bottom_btn)
    TextView mTvBottomBtn;

    /**
     * Read from the "orderid" extra; may be null, and is then left out of the request and passed
     * on as a null extra.
     */
    private String mOrderId;

    /**
     * Read from the "shopId" extra; when null it is left out of the request parameters.
     */
    private String mShopId;

    /**
     * Stays null until a reply with code 1 arrives, and is replaced by each later successful
     * reply.
     */
    private ShootStategyBean mMresponse;

    /**
     * Ordinal labels indexed by line position: index 0 gives "一", and index 14 gives "十五".
     */
    private String[] mStr = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_strategy);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("拍摄攻略");

        mOrderId = getIntent().getStringExtra("orderid");
        mShopId = getIntent().getStringExtra("shopId");

        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTvBottomBtn.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the data is fetched again after returning from any of the
        // screens opened in onClick.
        requestNetWork();
    }

    public void requestNetWork() {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // Expects a loaded user object on the application; the user id is always sent, while the
        // shop and order ids are sent only when present.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mShopId != null)
            mParams.put("shopid", mShopId);
        if (mOrderId != null)
            mParams.put("orderid", mOrderId);

        OkHttpUtils.post().url("http://api.example/index.php?g=Xmsapishopq&m=Raiders&a=index&token=YOUR_TOKEN&").params(mParams).build().execute(new Callback<ShootStategyBean>() {

            @Override
            public ShootStategyBean parseNetworkResponse(Response response, int id) throws Exception {
                // On a parsed reply the loading dialog closes here; on failure onError closes it
                // instead.
                dismissProgressDialog();
                Gson gson = new Gson();
                String string = response.body().string();
                ShootStategyBean fromJson = gson.fromJson(string, ShootStategyBean.class);
                return fromJson;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(ShootStategyBean response, int id) {
                // Code 1 stores the bean and fills the views, and code 1002 shows only the default
                // background. Any other code leaves the screen as it was.
                if (response.getCode() == 1) {
                    mMresponse = response;
                    setImage();
                } else if (response.getCode() == 1002) {
                    Picasso.with(ShootStrategyActivity.this).load(R.drawable.shoot_bg_default).into(mIvBg);
                }
            }

        });
    }

    private void setImage() {
        // Without a systemset the three images keep their current content, but the lines are still
        // named below.
        if (mMresponse.getSystemset() != null) {
            if (!TextUtils.isEmpty(mMresponse.getSystemset().getRaiders_applogo())) {
                // Falls back to the bundled default background if the remote image fails to load.
                Picasso.with(this).load(mMresponse.getSystemset().getRaiders_applogo()).error(R.drawable.shoot_bg_default).into(mIvBg);
            } else {
                Picasso.with(this).load(R.drawable.shoot_bg_default).into(mIvBg);
            }
            if (!TextUtils.isEmpty(mMresponse.getSystemset().getRaiders_scenelogo())) {
                // The left and right tiles are loaded only when a URL is given; otherwise they
                // keep what the layout shows.
                Picasso.with(this).load(mMresponse.getSystemset().getRaiders_scenelogo()).into(mIvLeft);
            }
            if (!TextUtils.isEmpty(mMresponse.getSystemset().getRaiders_linelogo())) {
                Picasso.with(this).load(mMresponse.getSystemset().getRaiders_linelogo()).into(mIvRight);
            }
        }

        //设置线路名称
        ArrayList<ShootStategyBean.Line> lines = mMresponse.getLines();
        if (!Tools.isEmpty(lines)) {
            for (int i = 0; i < lines.size(); i++) {
                String name = "线路";
                // Only the first 15 lines get a numeral. For example, i = 2 gives "线路三", and i =
                // 15 or more gives plain "线路".
                if (i < 15) {
                    name = "线路" + mStr[i];
                }
                ShootStategyBean.Line line = lines.get(i);
                // An isdrive value of "1" marks a self-drive line, so index 0 would become
                // "线路一(自驾)".
                if (line.getIsdrive().equals("1")) {
                    name = name + "(自驾)";
                }
                // The name is written into the bean's own Line objects, so the parcel sent with
                // the right tile carries these labels.
                line.setName(name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_btn://编辑
                Intent mIEdit = new Intent(this, NewStrategyEdit.class);
                mIEdit.putExtra("orderid", mOrderId);
                mIEdit.putExtra("shopid", mShopId);
                // The edit screen also receives a "showouter" flag, which the other two screens do
                // not.
                mIEdit.putExtra("showouter", "showouter");
                startActivity(mIEdit);

                break;
            case R.id.iv_left_interior://路线攻略列表
                Intent mIntent = new Intent(this, NewAllStrategyActivity.class);
                mIntent.putExtra("orderid", mOrderId);
                mIntent.putExtra("shopid", mShopId);
                startActivity(mIntent);
                break;

            case R.id.iv_right_exterior:

                Intent mIntentRight = new Intent(this, NewCircuitSelectActivity.class);
                mIntentRight.putExtra("orderid", mOrderId);
                mIntentRight.putExtra("shopid", mShopId);
                Bundle bundle = new Bundle();
                // Sends the last successful reply, which is null if none has arrived yet.
                bundle.putParcelable("model", mMresponse);
                mIntentRight.putExtras(bundle);

                startActivity(mIntentRight);
                break;
            default:
                break;
        }

    }
}
