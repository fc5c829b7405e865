/*
 * Hub screen for editing one invitation: it loads the invitation's template by type id, then lets
 * the user open the info, cover and photo editors or a preview. Each editor receives the template
 * and the invitation as serializable extras and returns the updated invitation, which replaces the
 * local copy. Row click listeners are attached only in init, after the template request succeeds,
 * so the rows do nothing until the template has loaded.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ImgbgBean;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_EditInvitation extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_preview)
    LinearLayout ll_preview;
    @Bind(R.id.ll_photo)
    LinearLayout ll_photo;
    @Bind(R.id.ll_covers)
    LinearLayout ll_covers;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;
     @Bind(R.id.iv_content)
     SimpleDraweeView  iv_content;
    private ImgbgBean imgbgBean;
    private Invitation mInvitationDelBean;
    /**
     * Request codes that onActivityResult uses to tell which editor has returned.
     */
    private static final int REQ_INFO = 222;
    private static final int REQ_COVER = 333;
    private static final int FEQ_PHOTO = 444;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_editinvitation);
        initActionBar();
        ButterKnife.bind(this);
        actionBarView.setTitle(getResString(R.string.editinvitation));
        mInvitationDelBean= (Invitation) getIntent().getSerializableExtra("InvitationDelBean");
       getInvitationInfo();
    }
    @Override
    public void onClick(View v) {
        // Every editor gets the same bundle of template and invitation; the preview branch uses
        // only the invitation id.
        Bundle bundle= new Bundle();
        bundle.putSerializable("imgbgbean", imgbgBean);
        bundle.putSerializable("InvitationDelBean", mInvitationDelBean);
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_info:
                intent = new Intent(this, Ac_Info.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_INFO);
                break;
            case R.id.ll_covers:
                intent = new Intent(this, Ac_Covers.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_COVER);
                break;
            case R.id.ll_photo:
                intent = new Intent(this, Ac_photoList.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, FEQ_PHOTO);
                break;
            case R.id.ll_preview:
                // An id of "0" shows the tempno toast instead of opening the preview.
                if(!"0".equals( mInvitationDelBean.getId())){
                    intent = new Intent(this, Ac_Preview.class);
                    intent.putExtra("id",mInvitationDelBean.getId());
                    startActivity(intent);
                }else {
                    CustomToast.makeText(this,getString(R.string.tempno)).show();
                }
                break;
        }
    }

    public void getInvitationInfo(){
        showProgressDialog("模板加载中...");
        // On success the template is stored and init sets up the screen; on failure only a toast
        // appears and the rows stay inactive.
        GsonRequest gsonRequest= new GsonRequest(this);
        HashMap<String ,String> parmars=new HashMap<>();
        parmars.put("typeid",mInvitationDelBean.getTypeid());
        gsonRequest.function("http://service.example/index.php?g=Xmsapishopq&m=information&a=imgbg&", parmars, ImgbgBean.class, new CallBack<ImgbgBean>() {
            @Override
            public void onResponse(ImgbgBean result) {
                dismissProgressDialog();
                imgbgBean=result;
                init();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_EditInvitation.this,error).show();

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_INFO:
                // Info edits refresh the image but do not call setResult, unlike the cover and
                // photo branches.
                if(resultCode==RESULT_OK){
                    mInvitationDelBean= (Invitation) data.getSerializableExtra("InvitationDelBean");
                    if (!TextUtils.isEmpty(mInvitationDelBean.getImgbgurl())) {
                        iv_content.setImageURI(Uri.parse(mInvitationDelBean.getImgbgurl()));
                    } else {
                        iv_content.setImageURI(Uri.parse(imgbgBean.getInfo().getTypebgurl()));
                    }
                }
                break;
            case REQ_COVER:
                if(resultCode==RESULT_OK){

                    // Marks this screen's own result as changed, so its caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    mInvitationDelBean= (Invitation) data.getSerializableExtra("InvitationDelBean");
                    // Unlike the REQ_INFO branch and init, this one has no fallback to the
                    // template background.
                    iv_content.setImageURI(Uri.parse(mInvitationDelBean.getImgbgurl()));
                }
                break;
            case FEQ_PHOTO:
                if(resultCode==RESULT_OK){
                    setResult(RESULT_OK);
                    mInvitationDelBean= (Invitation) data.getSerializableExtra("InvitationDelBean");
                }
                break;
        }

    }
    public void init(){
        ll_preview.setOnClickListener(this);
        ll_photo.setOnClickListener(this);
        ll_covers.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        // Shows the invitation's own background when it has one, otherwise the template's default
        // background URL.
        if (!TextUtils.isEmpty(mInvitationDelBean.getImgbgurl())) {
            iv_content.setImageURI(Uri.parse(mInvitationDelBean.getImgbgurl()));
        } else {
            iv_content.setImageURI(Uri.parse(imgbgBean.getInfo().getTypebgurl()));
        }
    }
}
