/*
 * Shows one gift package looked up by the "id" extra. onCreate binds the views, creates the
 * request helper and starts the load. The callback then fills the text, image and web views from
 * the returned QrcodeDetails. The helpline text is also kept in number, which the explain_tel
 * click handler dials, and each successful load sends an "updateSpree" broadcast.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.QrcodeDetails;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_SpreeDetails extends BaseActivity {
    /**
     * Created once in onCreate and reused by getGifDetalis.
     */
    private GsonRequest gsonRequest;
    @Bind(R.id.gift_logo)
    SimpleDraweeView gift_logo;
    @Bind(R.id.qrcode_img)
    SimpleDraweeView qrcode_img;
    @Bind(R.id.gift_name)
    TextView gift_name;
    @Bind(R.id.createtime)
    TextView createtime;
    @Bind(R.id.explain_tel)
    TextView explain_tel;
    @Bind(R.id.exchange_place)
    TextView exchange_place;
    @Bind(R.id.qrcode)
    TextView qrcode;
    @Bind(R.id.tv_qrcode)
    TextView tv_qrcode;
    @Bind(R.id.tv_content)
    WebView tv_content;
    @Bind(R.id.tv_code_state)
    TextView tv_code_state;

    /**
     * Holds the last successful response; null until the first one arrives.
     */
    QrcodeDetails qrcodeDetails;
    String id;
    /**
     * Copy of the explain_tel value, set in onResponse; null until then.
     */
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_spree_details);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        actionBarView.setTitle("礼包详情");

        // Must be read before getGifDetalis, because the request sends this field as its id
        // parameter.
        id = getIntent().getStringExtra("id");
        getGifDetalis();


        explain_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_CALL places the call directly instead of opening the dialer, which on
                // Android requires the CALL_PHONE permission; it dials whatever number holds at
                // the time of the tap.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + number));
                startActivity(intent);


            }

        });

    }

    public void getGifDetalis(){
        HashMap<String, String> params = new HashMap<String, String>();
        // Both onResponse and onFailure dismiss this dialog, so each path that opens it also
        // closes it.
        showLoadingProgressDialog();
        params.put("id", id);
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=gift_detail", params, QrcodeDetails.class, new CallBack<QrcodeDetails>() {
            @Override
            public void onResponse(QrcodeDetails result) {
                dismissProgressDialog();
                // A null result leaves the screen unchanged and sends no broadcast; the dialog is
                // still dismissed above.
                if (result != null) {

                    qrcodeDetails = result;
                    gift_logo.setImageURI(Uri.parse(qrcodeDetails.getQrcode().getGift_image()));
                    qrcode_img.setImageURI(Uri.parse(qrcodeDetails.getQrcode().getQrcode_img()));
                    gift_name.setText(qrcodeDetails.getQrcode().getGift_name());
                    createtime.setText(qrcodeDetails.getQrcode().getCreatetime());
                    explain_tel.setText(qrcodeDetails.getQrcode().getExplain_tel());
                    exchange_place.setText(qrcodeDetails.getQrcode().getExchange_place());
                    qrcode.setText(qrcodeDetails.getQrcode().getQrcode());
                    tv_qrcode.setText(qrcodeDetails.getQrcode().getQrcode());
                    // Images and JavaScript are enabled before loadUrl so they apply from the
                    // first page load; content is loaded as a URL, not as HTML text.
                    tv_content.getSettings().setLoadsImagesAutomatically(true); //打开网页时自动载入图片
                    tv_content.getSettings().setJavaScriptEnabled(true);  //打开js支持
                    tv_content.loadUrl(qrcodeDetails.getQrcode().getContent());
                    number = qrcodeDetails.getQrcode().getExplain_tel();
                    tv_code_state.setText(qrcodeDetails.getQrcode().getCode_state());
                    // Implicit broadcast with action "updateSpree" and no extras, so receivers
                    // learn only that a detail loaded.
                    Intent intent = new Intent();
                    intent.setAction("updateSpree");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }
}
