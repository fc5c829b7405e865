/*
 * Edits the photo set of an invitation passed in the intent: when that invitation has an image
 * set, cached or downloaded copies of its images fill a grid, which the user can extend through a
 * picker limited to six selections or trim by deleting. Save shows a progress dialog and then, off
 * the UI thread, either uploads each file in list order or submits an empty set at once. Each
 * successful upload adds its returned save path to urls. When that count matches the file count,
 * updatePhotosUrl posts the paths with the invitation id and type id and returns the updated
 * invitation as the result. A failed upload clears uploadState, which triangle checks before each
 * step.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.VoucherAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.http.okhttp.SingleRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.ImgbgBean;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationId;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

public class Ac_photoList extends BaseActivity {
    /**
     * Request code that onActivityResult matches against the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    private Intent intent;

    @Bind(R.id.gv_photo)GridView gv_photo;

    private Invitation mInvitationDelBean;
    private ImgbgBean imgbgBean;
    private VoucherAdapter voucherAdapter=null;
    /**
     * Files shown in the grid and uploaded on Save; it is handed to the adapter at creation, and
     * each change here is followed by notifyDataSetChanged.
     */
    public ArrayList<File> mUriList = new ArrayList<>();
    ArrayList<String> selectPath=new ArrayList<>();
    private GsonRequest gsonRequest=null;
    private FileRequest mFileRequest;
    /**
     * Cleared by a failed upload callback and reset on each Save tap; triangle stops recursing
     * once it is false.
     */
    private Boolean uploadState=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleRequest singleRequest=new SingleRequest(this);
        setContentView(R.layout.ac_photolist);
        ButterKnife.bind(this);
        initActionBar();
        intent=getIntent();
        // Both extras are required: mInvitationDelBean is read just below and in updatePhotosUrl,
        // and imgbgBean supplies the type id there.
        mInvitationDelBean = (Invitation) intent.getSerializableExtra("InvitationDelBean");
        imgbgBean = (ImgbgBean) intent.getSerializableExtra("imgbgbean");
        gsonRequest=new GsonRequest(this);
        mFileRequest=new FileRequest(this);
        actionBarView.setTitle(getResString(R.string.photos));
        actionBarView.setRightText(getResString(R.string.cropcave));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadState=true;
                urls.clear();
                showProgressDialog("照片提交中...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // With files present, triangle starts from the full count; with none, the
                        // empty set is submitted directly.
                        if (mUriList != null && mUriList.size() > 0) {
                            triangle(mUriList.size(), mUriList);
                        } else {
                            updatePhotosUrl();
                        }
                    }
                }).start();
            }
        });
        voucherAdapter=new VoucherAdapter(this,mUriList,6);
        gv_photo.setAdapter(voucherAdapter);
        voucherAdapter.setVoucherOnClickListener(new VoucherAdapter.VoucherOnClickListener() {
            @Override
            public void voucherOnClick(String type, File uri) {
                switch (type){
                    case "add":
                        Intent intent = new Intent(Ac_photoList.this,MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 6);
                        intent.putExtra("select_count_mode", 1);
                        ArrayList<String> mSelectPath=new ArrayList<>();
                        for(File file:mUriList){
                            mSelectPath.add(file.getAbsolutePath());
                        }
                        // The picker starts with the current files, so its result holds the whole
                        // selection, and onActivityResult uses it to replace the list.
                        intent.putExtra("default_list", mSelectPath);
                        startActivityForResult(intent, REQUEST_IMAGE);
                        break;
                    case "delete":
                        // Removes the first file equal to the tapped one, so a later Save no
                        // longer uploads it.
                        mUriList.remove(uri);
                        voucherAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        if(mInvitationDelBean.getImgset()!=null){
            mUriList.clear();
            for(int i=0;i<mInvitationDelBean.getImgset().size();i++){
                // Keeps the text after the last slash as the cache file name; for example,
                // a/b/c.jpg gives c.jpg.
                final String path=mInvitationDelBean.getImgset().get(i).split("/")[mInvitationDelBean.getImgset().get(i).split("/").length-1];
                // A cached copy is used as it is; otherwise the image is downloaded under that
                // name.
                if(new File(AppConfig.PATH_CACHE_IMAGES,path).exists()){
                    mUriList.add(new File(AppConfig.PATH_CACHE_IMAGES,path));
                    voucherAdapter.notifyDataSetChanged();
                }else {
                    singleRequest.downApp(mInvitationDelBean.getImgset().get(i), path, new SingleRequest.DownCallBack() {
                        @Override
                        public void downStart() {

                        }

                        @Override
                        public void downIng(long sizeIng, String sizeTotal) {

                        }

                        @Override
                        public void downFinish(File apkFile) {
                            // Adds the cache path built from the name, not the callback's file
                            // argument.
                            mUriList.add(new File(AppConfig.PATH_CACHE_IMAGES,path));
                            voucherAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void downFail(String message) {
                            // A failed download only shows a toast, and that image is left out of
                            // the grid.
                            showToast(message);
                        }
                    });
                }
            }
        }

        }

        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQUEST_IMAGE: {
                    if (resultCode == RESULT_OK) {
                        // Files are rebuilt from the returned paths; a cancelled pick leaves the
                        // list as it was.
                        selectPath = data.getStringArrayListExtra("select_result");
                        mUriList.clear();
                        for (String path : selectPath) {
                            mUriList.add(new File(path));
                        }
                        voucherAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
        /**
         * Collects returned save paths across uploads; each Save tap clears it, so a second Save
         * tap starts from an empty list.
         */
        private ArrayList<String> urls = new ArrayList<>();
        private void uploadFile(File pathFile){
            String url ="http://img.example/upload.php";
            HashMap<String, String> params = new HashMap<>();
            params.put("application", "xms");
            mFileRequest.
                    uploadFile(url, pathFile, params, new ProgressListener() {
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
                            if (entity.getCode() == 1) {
                                // The ordinal is urls.size() + 1, so after two successes the toast
                                // names photo 3.
                                CustomToast.makeText(Ac_photoList.this,"第" + (urls.size() + 1) + "张上传成功！").show();
                                urls.add(entity.getSavepath());
                            } else {
                                CustomToast.makeText(Ac_photoList.this,"第" + (urls.size() + 1) + "张照片提交失败，请重选照片！").show();
                                dismissProgressDialog();
                                // A failed callback adds nothing to urls and clears uploadState,
                                // so later triangle steps end early.
                                uploadState=false;
                            }
                            // Submission happens once every file has a save path; with three
                            // files, the third success makes 3 == 3.
                            if (urls.size() == mUriList.size()) {
                                updatePhotosUrl();
                            }
                        }
                    });
        }
    public void updatePhotosUrl(){
        HashMap<String, String> parmars = new HashMap<String, String>();
        // The saved paths are sent as one JSON array string; with none, imgset is an empty string.
        if (urls != null && urls.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String u : urls) {
                jsonArray.put(u);
            }
            parmars.put("imgset", jsonArray.toString());
        }else {
            parmars.put("imgset","");
        }
        parmars.put("id",mInvitationDelBean.getId());
        // imgbgBean must have been passed in the intent, because its type id is read here.
        parmars.put("typeid",imgbgBean.getInfo().getTypeid());
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=infocontentimgadd&", parmars,
                InvitationId.class, new CallBack<InvitationId>() {
                    @Override
                    public void onResponse(InvitationId result) {
                        dismissProgressDialog();
                        // The returned info becomes the invitation id, and the uploaded save paths
                        // become its image set in place of the previous one.
                        mInvitationDelBean.setId(result.getInfo());
                        Intent intent=new Intent();
                        mInvitationDelBean.setImgset(urls);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("InvitationDelBean",mInvitationDelBean);
                        intent.putExtras(bundle);
                        // The updated invitation goes back to the caller under the same key it
                        // arrived with.
                        setResult(RESULT_OK, intent);
                        Ac_photoList.this.finish();
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_photoList.this, error).show();
                    }
                });
    }

    // Uploads the files in list order, one per recursion step, until done or an upload fails
    public int triangle(int number,final ArrayList<File> list) {
        // Example with three files: number runs 3, 2, 1 and picks indexes 0, 1, 2 as size minus
        // number, and the return value is 3+2+1 = 6.
        if(number==0||!uploadState){
            return 0;
        }
        else{
            // uploadState is read as it stands when each step starts, so a failure reported later
            // does not undo steps already taken.
            uploadFile(list.get(list.size()-number));
            return number+triangle(number-1,list);
        }
    }
}
