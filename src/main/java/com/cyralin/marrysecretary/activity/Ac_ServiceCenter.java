/*
 * Shows a shop's customer-service contacts and acts on them when tapped. onCreate binds the views,
 * registers this activity as click listener, reads the shop id from the launching intent and
 * requests the contact record. The response callback stores that record in usermessage, sets the
 * title and makes visible each row whose value is non-empty. onClick then reads the stored record:
 * phone rows start CallTel_Service with the shop and user ids and place a call, the tvQq rows open
 * a chat link when a given package is installed, and the tvWeixin row copies its text to the
 * clipboard. onDestroy stops the service through the last intent built in onClick.
 */
package com.cyralin.marrysecretary.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.model.UserMeaagseBean;
import com.cyralin.marrysecretary.service.CallTel_Service;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.List;

/**
 * 客服中心
 */
public class Ac_ServiceCenter extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_phone1)
    TextView tvPhone1;
    @Bind(R.id.rl_phone1)
    RelativeLayout rlPhone1;
    @Bind(R.id.tv_phone2)
    TextView tvPhone2;
    @Bind(R.id.rl_phone2)
    RelativeLayout rlPhone2;
    @Bind(R.id.tv_qq1)
    TextView tvQq1;
    @Bind(R.id.rl_qq1)
    RelativeLayout rlQq1;
    @Bind(R.id.tv_qq2)
    TextView tvQq2;
    @Bind(R.id.rl_qq2)
    RelativeLayout rlQq2;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.ll_phone1)
    LinearLayout ll_phone1;
    @Bind(R.id.ll_phone2)
    LinearLayout ll_phone2;
    @Bind(R.id.ll_qq1)
    LinearLayout ll_qq1;
    @Bind(R.id.ll_qq2)
    LinearLayout ll_qq2;
    @Bind(R.id.ll_weixin)
    LinearLayout ll_weixin;
    /**
     * Holds the last call intent and is reassigned on each phone tap.
     */
    Intent intent;
    /**
     * Set only in the response callback, so it stays null until a response arrives; onClick reads
     * every number and chat id from it.
     */
    private UserMeaagseBean.InfoEntity usermessage;
    /**
     * Rebuilt on every click, phone row or not, so it is non-null after the first tap. stopService
     * matches by component, so the last instance is enough to stop CallTel_Service whatever its
     * extras.
     */
    Intent mService;
    @Bind(R.id.tv_taking_pictures)
    TextView tv_taking_pictures;
    @Bind(R.id.ll_taking_pictures)
    LinearLayout ll_taking_pictures;
    @Bind(R.id.tv_sample)
    TextView tv_sample;
    @Bind(R.id.ll_sample)
    LinearLayout ll_sample;
    @Bind(R.id.tv_getphoto)
    TextView tv_getphoto;
    @Bind(R.id.ll_getphoto)
    LinearLayout ll_getphoto;
    /**
     * Sent as the request parameter and passed on to CallTel_Service; it is null if the launching
     * intent lacks the "shopid" extra.
     */
    String shopid;
    GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind(this), which fills every @Bind field
        // from this layout; the listener calls below would otherwise hit null fields.
        setContentView(R.layout.ac_service_center);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(mActivity);
        // Five rows register through their rl_ view and three through their ll_ container; the
        // case ids in onClick must match exactly these eight views.
        rlPhone1.setOnClickListener(this);
        rlPhone2.setOnClickListener(this);
        rlQq1.setOnClickListener(this);
        rlQq2.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        ll_taking_pictures.setOnClickListener(this);
        ll_sample.setOnClickListener(this);
        ll_getphoto.setOnClickListener(this);
        initActionBar();
        // Read before getSerivceInfo because that method puts shopid into its parameters.
        shopid = getIntent().getStringExtra("shopid");
        getSerivceInfo();
    }

    /**
     * Shows a progress dialog, posts shopid and parses the reply into UserMeaagseBean; both
     * callbacks dismiss the dialog, so it closes on success and failure alike.
     */
    public void getSerivceInfo() {
        showLoadingProgressDialog();
        HashMap<String, String> pramers = new HashMap<>();
        pramers.put("shopid", shopid);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=customer&", pramers,
                UserMeaagseBean.class, new CallBack<UserMeaagseBean>() {
            @Override
            public void onResponse(UserMeaagseBean result) {
                dismissProgressDialog();
                usermessage = result.getInfo();
                // A null info leaves the title and every row unchanged.
                if (usermessage != null) {
                    actionBarView.setTitle(usermessage.getShop_name());
                    // Each block fills its text and makes its container visible only for a
                    // non-empty value. For example, an empty second phone leaves ll_phone2 as laid
                    // out, and nothing here hides a row already visible.
                    if (!usermessage.getShop_tel_custom().isEmpty()) {
                        tvPhone1.setText(usermessage.getShop_tel_custom());
                        ll_phone1.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getShop_tel_second().isEmpty()) {
                        ll_phone2.setVisibility(View.VISIBLE);
                        tvPhone2.setText(usermessage.getShop_tel_second());
                    }
                    if (!usermessage.getQq_first().isEmpty()) {
                        tvQq1.setText(usermessage.getQq_first());
                        ll_qq1.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getQq_second().isEmpty()) {
                        tvQq2.setText(usermessage.getQq_second());
                        ll_qq2.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getWeixin_first().isEmpty()) {
                        tvWeixin.setText(usermessage.getWeixin_first());
                        // Hides any text cursor in tvWeixin, whose displayed text onClick later
                        // copies.
                        tvWeixin.setCursorVisible(false);
                        ll_weixin.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getShop_tel_dangqi().isEmpty()) {
                        tv_taking_pictures.setText(usermessage.getShop_tel_dangqi());
                        ll_taking_pictures.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getShop_tel_xuanyang().isEmpty()) {
                        tv_sample.setText(usermessage.getShop_tel_xuanyang());
                        ll_sample.setVisibility(View.VISIBLE);
                    }
                    if (!usermessage.getShop_tel_getphoto().isEmpty()) {
                        tv_getphoto.setText(usermessage.getShop_tel_getphoto());
                        ll_getphoto.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Only the dialog is closed; usermessage keeps its previous value, which is null
                // on first load.
                dismissProgressDialog();
            }
        });

    }

    // 判断qq是否可用
    public boolean isQQClientAvailable(Context context) {
        // Scans the installed packages in order and returns true on the first whose name matches;
        // a null list or no match gives false. Flag 0 asks for no extra package details.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The current user is read on every click, before the switch, so user data must be present
        // for any tap, including the copy row.
        UserCommon ucommon = AppApplication.app.getUserCommon();
        UserCommon.User user = ucommon.getData();
        mService = new Intent();
        mService.putExtra("shopid", shopid);
        mService.putExtra("uid", user.getId());
        mService.setClass(this, CallTel_Service.class);
        // The five phone cases share one pattern: start CallTel_Service first, then fire
        // ACTION_CALL with "tel:" plus the stored number, which places the call directly rather
        // than opening the dialer.
        switch (view.getId()) {
            case R.id.rl_phone1:
                startService(mService);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + usermessage.getShop_tel_custom()));
                startActivity(intent);
                break;
            case R.id.rl_phone2:
                startService(mService);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + usermessage.getShop_tel_second()));
                startActivity(intent);
                break;
            case R.id.ll_taking_pictures:
                startService(mService);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + usermessage.getShop_tel_dangqi()));
                startActivity(intent);
                break;
            case R.id.ll_sample:
                startService(mService);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + usermessage.getShop_tel_xuanyang()));
                startActivity(intent);
                break;
            case R.id.ll_getphoto:
                startService(mService);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + usermessage.getShop_tel_getphoto()));
                startActivity(intent);
                break;
            case R.id.rl_qq1:
                // The link embeds the id from usermessage rather than the shown text; when the
                // package is absent, the no_qq string is shown as a toast instead.
                if (isQQClientAvailable(this)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + usermessage.getQq_first() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showToast(getResString(R.string.no_qq));
                }
                break;
            case R.id.rl_qq2:
                if (isQQClientAvailable(this)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + usermessage.getQq_second() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showToast(getResString(R.string.no_qq));
                }
                break;
            // Reads the displayed text instead of usermessage, so the copy uses whatever tvWeixin
            // currently shows.
            case R.id.rl_weixin://复制微信号到剪贴板
                String weChat = tvWeixin.getText().toString();
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("微信公众号", weChat);
                clip.setPrimaryClip(clipData);
                showToast("微信公众号已复制到剪贴板");
                break;
            // Any other id does nothing here, although mService was still rebuilt above.
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mService is null only if no view was ever clicked; otherwise it names CallTel_Service,
        // which is stopped together with the activity.
        if (mService!=null){
            stopService(mService);
        }
    }

}
