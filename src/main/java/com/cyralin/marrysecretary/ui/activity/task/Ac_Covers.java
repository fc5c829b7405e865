/*
 * Lets the user pick a photo, crop it inside a frame placed on the invitation's template
 * background, and save it as the invitation's cover. onCreate reads the template (ImgbgBean) and
 * the invitation from the intent, builds the crop view, and preloads any existing cover from the
 * image cache or by download. Saving runs three requests in a chain: uploadFile sends the cropped
 * bitmap, compoundImager asks the server to combine it with the template at the frame coordinates,
 * and UpdateHead stores the result on the invitation and returns it to the caller with RESULT_OK.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.http.okhttp.SingleRequest;
import com.cyralin.marrysecretary.listener.CustomOnClick2;
import com.cyralin.marrysecretary.model.CompoundImageBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.ImgbgBean;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationId;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.CameraUtil;
import com.cyralin.marrysecretary.util.screenshot.CropImageView;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class Ac_Covers extends BaseActivity  {

    /**
     * Template passed in as "imgbgbean"; its info holds the frame position and size as values out
     * of 720x1280, plus the background URL and the type id.
     */
    private ImgbgBean imgbgBean = null;
    /**
     * Invitation being edited, passed in as "InvitationDelBean"; it is changed in place and sent
     * back in the result after a successful save.
     */
    private Invitation mInvitationDelBean;
    /**
     * Created in initCropView rather than bound from the layout, so it stays null until that
     * method has run.
     */
    CropImageView cfv_headview;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    private Uri sourceUri;
    Bitmap bitmap;
    /**
     * Uploader for the cropped bitmap, created in onCreate and reused for every save.
     */
    private FileRequest mFileRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_covers);
        SingleRequest singleRequest = new SingleRequest(this);
        initActionBar();
        // Binding has to come before initCropView, which adds the crop view into ll_bg.
        ButterKnife.bind(this);
        mFileRequest = new FileRequest(this);
        Intent intent = getIntent();
        // Both extras must be present, because initCropView and the cover check below dereference
        // them without null checks.
        imgbgBean=(ImgbgBean) intent.getSerializableExtra("imgbgbean");
        mInvitationDelBean= (Invitation) intent.getSerializableExtra("InvitationDelBean");

        actionBarView.setTitle(getResString(R.string.covers));
        actionBarView.setRightText(getResString(R.string.cropcave));

        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is allowed only once an image is loaded into the zoom view; otherwise a
                // toast asks for one.
                if(cfv_headview.getZoomView().getDrawable()!=null){
                    try {
                        bitmap= cfv_headview.getCroppedImage();
                        // The crop is written to a file with CameraUtil and then uploaded; an
                        // exception in either step is only printed, so no upload starts and no
                        // message is shown.
                        CameraUtil.writeBitmapFile(bitmap);
                        uploadFile(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    CustomToast.makeText(Ac_Covers.this,getResString(R.string.nocropcave)).show();
                }
            }
        });
        // Must run before the cover is loaded below, since it creates cfv_headview.
        initCropView();
        if(mInvitationDelBean.getCoverimg()!=null){
            // The cache file name is the last "/"-separated segment of the cover URL, e.g.
            // "x/covers/a1.jpg" gives "a1.jpg".
            String path = mInvitationDelBean.getCoverimg().split("/")[mInvitationDelBean.getCoverimg().split("/").length-1];
            // A cached copy is decoded directly; otherwise the cover is downloaded under the same
            // name and decoded once the download finishes.
            if (new File( AppConfig.PATH_CACHE_IMAGES ,path).exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(new File(AppConfig.PATH_CACHE_IMAGES ,path).getPath());
                cfv_headview.setImageBitmap(bitmap);
            }else {
                singleRequest.downApp(mInvitationDelBean.getCoverimg(), path, new SingleRequest.DownCallBack() {
                    @Override
                    public void downStart() {

                    }

                    @Override
                    public void downIng(long progress, String size) {

                    }

                    @Override
                    public void downFinish(File apkFile) {

                        Bitmap bitmap = BitmapFactory.decodeFile(apkFile.getPath());
                        cfv_headview.setImageBitmap(bitmap);

                    }

                    @Override
                    public void downFail(String message) {
                        // A failed download only shows the message; the crop view is not given an
                        // image.
                        showToast(message);
                    }
                });
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any result that comes back as RESULT_OK is
        // read as an image-selector result.
        switch (resultCode) {
            // 如果是直接从相册获取
            case RESULT_OK:
                cfv_headview.getSelView().setVisibility(View.GONE);
                // Only the first selected path is used, which matches the selector being started
                // with max_select_count 1.
                ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                cfv_headview.setImageURI(sourceUri );
                break;
        }
    }
    /**
     * Handed to the crop view in initCropView; when it fires, it opens the multi-image selector
     * with the camera shown, one image allowed and request code 0, and the choice arrives in
     * onActivityResult.
     */
    CustomOnClick2 onClick2 = new CustomOnClick2() {
        @Override
        public void click(String data) {
            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 1);
            intent.putExtra("select_count_mode", 0);
            startActivityForResult(intent, 0);
        }
    };
    public void initCropView(){

        // The crop view's own size comes from dimension resources; the frame inside it is scaled
        // from the template's coordinates.
        int width=(int)getResources().getDimension(R.dimen.dim544);
        int height=(int)getResources().getDimension(R.dimen.dim965);

        RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams(
                width, height);
        // Template values are read as fractions of 720x1280, so they scale to any view size: for a
        // view 544 px wide, a width of 360 gives 0.5 and a frame 272 px wide, and an x of 72 gives
        // a left margin of 54.4 px. The float cast avoids integer division, which would give 0 for
        // any value below the divisor.
        float headWidth = (float) imgbgBean.getInfo().getWidth() / 720;
        float headHeight = (float) imgbgBean.getInfo().getHighly() / 1280;
        float marginLeft = (float) imgbgBean.getInfo().getXcoordinates() / 720;
        float marginTop = (float) imgbgBean.getInfo().getYcoordinates() / 1280;

        cfv_headview=new CropImageView(this,width*headWidth,height*headHeight,width*marginLeft,height*marginTop,imgbgBean.getInfo().getTypebgurl()
                ,onClick2);
        ll_bg.addView(cfv_headview,lp);
    }
    /**
     * 更新封面
     * @param imgbg
     * @param imgbgurl
     */
    public void UpdateHead(final String imgbg,String imgbgurl,final String savepath){
        // Last step of the save chain: imgbg and imgbgurl are the paths returned by
        // compoundImager, and savepath is the uploaded crop, which is stored as coverimg.
        GsonRequest gsonRequest=new GsonRequest(this);
        HashMap<String ,String> parmars=new HashMap<>();
        parmars.put("id",mInvitationDelBean.getId());
        parmars.put("typeid",imgbgBean.getInfo().getTypeid());
        parmars.put("coverimg", savepath);
        parmars.put("imgbg",  imgbg);
        parmars.put("imgbgurl",imgbgurl);
        showProgressDialog("正在提交信息...");
        gsonRequest.function("http://service.example/index.php?g=Xmsapishopq&m=information&a=informationadd&", parmars, InvitationId.class, new CallBack<InvitationId>() {
            @Override
            public void onResponse(final InvitationId result) {
                dismissProgressDialog();
                // On code 1 the returned id and background fields replace the invitation's values,
                // and the invitation is returned under "InvitationDelBean", the extra
                // Ac_EditInvitation reads for its cover request.
                if (result.getCode() == 1) {
                    Intent intent=new Intent();
                    mInvitationDelBean.setId(result.getInfo());
                    mInvitationDelBean.setTextimgbg(result.getTextimgbg());
                    mInvitationDelBean.setImgbg(result.getImgbg());
                    mInvitationDelBean.setImgbgurl(result.getImgbgurl());
                    mInvitationDelBean.setCoverimg(savepath);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("InvitationDelBean",mInvitationDelBean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    // On any other code the server's message is shown and the screen stays open.
                    CustomToast.makeText(Ac_Covers.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed request only closes the dialog and shows no message.
                dismissProgressDialog();
            }
        });
    }
    /**
     * 上传
     * @param file
     */
    private void uploadFile(Bitmap file) {
        // First step of the save chain; the ProgressListener methods only log byte counts, and
        // onCallBack decides whether the chain goes on.
        String url = "http://images.example/upload.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        showLoadingProgressDialog();
        mFileRequest.uploadFile(url, file,
                params, new ProgressListener() {

                    @Override
                    public void onStart(long currentBytes, long contentLength) {
                        Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
                    }

                    @Override
                    public void onProgress(long currentBytes, long contentLength) {
                        Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
                    }

                    @Override
                    public void onFinish(long currentBytes, long contentLength) {
                        Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
                    }

                    @Override
                    public void onCallBack(Entity entity) {
                        // Code 1 passes the server's save path on to compoundImager; any other
                        // code closes the dialog and shows an upload-failed toast.
                        if (entity.getCode() == 1) {
                            //请求成功;
                            try {

                                compoundImager(entity.getSavepath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //请求失败
                            dismissProgressDialog();
                            showToast("上传失败");
                        }

                    }
                });
    }
    /**
     * 生成封面
     * @param savepath
     */
    public void compoundImager(final String savepath){
        GsonRequest gsonRequest=new GsonRequest(this);
        // The dialog is posted through runOnUiThread, so this method can start from a callback
        // that is not on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog("数据提交中...");
            }
        });
        HashMap<String, String> parmars = new HashMap<>();
        // Sends the template's unscaled frame values, not the on-screen ones, along with the
        // uploaded path and the invitation's current background fields.
        parmars.put("xcoordinates",imgbgBean.getInfo().getXcoordinates()+"");
        parmars.put("ycoordinates", imgbgBean.getInfo().getYcoordinates()+"");
        parmars.put("highly", imgbgBean.getInfo().getHighly()+"");
        parmars.put("width",  imgbgBean.getInfo().getWidth()+"");
        parmars.put("savepath", savepath);
        parmars.put("typebgurl", imgbgBean.getInfo().getTypebgurl());
        parmars.put("id",mInvitationDelBean.getId());
        parmars.put("textimgbg",mInvitationDelBean.getTextimgbg());
        parmars.put("imgbgurl",mInvitationDelBean.getImgbgurl());
        parmars.put("imgbg",mInvitationDelBean.getImgbg());
        gsonRequest.function("http://images.example/uploadsimg.php?action=imgupload&", parmars, CompoundImageBean.class, new CallBack<CompoundImageBean>() {
            @Override
            public void onResponse(CompoundImageBean result) {
                // On code 1 the chain continues to UpdateHead, which closes the dialog; every
                // other outcome closes it here.
                if(result.getCode()==1){
                    UpdateHead(result.getSavepath(),result.getSavepathcon(),savepath);
                }else {
                    CustomToast.makeText(Ac_Covers.this, "上传失败").show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Covers.this,error).show();
                dismissProgressDialog();
            }
        });
    }


}
