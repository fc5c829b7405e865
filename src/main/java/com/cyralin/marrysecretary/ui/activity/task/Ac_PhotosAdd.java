/*
 * Lets the user build a photo album: pick a cover and 3 to 15 photos, type a name and choose
 * music, then upload each image and submit the album. The save button runs its checks, then on a
 * worker thread uploads the cover with saveCovers. Its success callback starts triangle, which
 * calls uploadImg once per photo, and each photo callback adds the returned address to urls. When
 * urls reaches the photo count, formJson puts the addresses in UploadpParmars and savePhotos posts
 * the form. UploadpParmars, urls and uploadState are shared by the UI thread, the worker threads
 * and the upload callbacks, and the cover's file path is kept in mSdvCover's tag.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AlbumInfoBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

public class Ac_PhotosAdd extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_photoMusic)
    LinearLayout ll_photoMusic;
    @Bind(R.id.tv_music)
    TextView tv_music;
    @Bind(R.id.et_albumname)
    EditText et_albumname;
    @Bind(R.id.sdv_cover)
    SimpleDraweeView mSdvCover;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.delete_image)
    ImageView mDeleteImage;
    /**
     * Cover view size in pixels, refreshed on every global layout pass and used to resize the
     * picked cover so it fills the view with a center crop.
     */
    private int mSdvWidth;
    private int mSdvHeight;
    private VoucherAdapter mAdapter;
    /**
     * Changes only when the music screen returns an index, and is sent as musictypeid with the
     * album.
     */
    private int musicId=0;//音乐是否传0
    private String musicname="";
    /**
     * A failed photo upload sets this false so triangle starts no further uploads, and a
     * successful cover upload sets it back to true.
     */
    private Boolean uploadState=true;// 图片上传是否未失败

    private static final int REQUEST_IMAGE = 10086;
    private static final int REQUEST_IMAGE_COVERS = 10076;
    private static final int REQUEST_MUSIC = 10055;
    private static final int REQ_IMAGE = 222;

    private FileRequest mFileRequest;// 图片相册上传
    private GsonRequest gsonRequest;//数据回传
    /**
     * Comes from the "info" extra, and savePhotos reads its typeid, so the activity must be
     * started with it.
     */
    Invitation invitationInfoBean;
    /**
     * Filled in upload order, and replaced with a new list at each save so a retry starts from
     * zero.
     */
    private ArrayList<String> urls=new ArrayList<>();//存放上传图片返回的地址

    /**
     * Form fields for the album submit: coverimg, imgset, albumname, musictypeid and typeid. It is
     * replaced with an empty map at each save and after any failed upload.
     */
    private HashMap<String, String> UploadpParmars=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photoseditor);
        ButterKnife.bind(this);
        invitationInfoBean = (Invitation) getIntent().getSerializableExtra("info");
        mFileRequest = new FileRequest(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        // Keeps the keyboard hidden when the screen opens, even though the name field is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        actionBarView.setTitle("相册编辑");
        actionBarView.setRightText(getString(R.string.cropcave));
        // The save handler requires a name, a cover (its path held in the tag) and 3 to 15 photos.
        // They are checked in that order, so only the first missing item is reported.
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_albumname.getText().toString())){
                    CustomToast.makeText(Ac_PhotosAdd.this,"请填写相册名称").show();
                }else if(mSdvCover.getTag()==null){
                    CustomToast.makeText(Ac_PhotosAdd.this,"请上传相册封面").show();
                }else if(mAdapter.getDataList().size() >= 3 && mAdapter.getDataList().size() <= 15){
                    // The dialog can't be cancelled, so it stays until an upload or submit
                    // callback dismisses it.
                    showProgressDialog("上传封面").setCancelable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh map and list for each attempt keep the cover and addresses
                            // of an earlier failed save out of this one, and the upload runs off
                            // the UI thread.
                            UploadpParmars = new HashMap<String, String>();//上传列表
                            urls = new ArrayList<>();
                            saveCovers(new File(mSdvCover.getTag().toString()));
                        }
                    }).start();
                }else{
                    CustomToast.makeText(Ac_PhotosAdd.this,"请上传3-15张相册照片").show();
                }
            }
        });
        ll_photoMusic.setOnClickListener(this);
        // Opens the selector for a single image, preselecting the current cover path if there is
        // one. The result comes back under REQUEST_IMAGE_COVERS.
        mSdvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_PhotosAdd.this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                ArrayList<String> mSelectPath = new ArrayList<>();
                if (mSdvCover.getTag() != null) {
                    mSelectPath.add(mSdvCover.getTag().toString());
                }
                intent.putExtra("default_list", mSelectPath);
                startActivityForResult(intent, REQUEST_IMAGE_COVERS);
            }
        });
        // The listener stays registered, so the size is read again on every layout pass of the
        // view tree.
        mSdvCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSdvWidth = mSdvCover.getWidth();
                mSdvHeight = mSdvCover.getHeight();
                Log.i(TAG, "mSdvWidth:" + mSdvWidth + "->mSdvHeight:" + mSdvHeight);
            }
        });
        mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save check tests this tag, so once it is cleared the cover counts as
                // missing, and the view goes back to the add drawable.
                mSdvCover.setTag(null);
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.add_voucher).build();
                mSdvCover.setImageURI(imageRequest.getSourceUri());
            }
        });
        mAdapter = new VoucherAdapter();
        // Three columns, matching the width split in VoucherAdapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        int d5 = getResources().getDimensionPixelSize(R.dimen.dim10);
        mRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 3, d5, getResources().getColor(R.color.order_detail_bg)));
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A PHOTOS_EDIT result from any child is passed up and this screen closes, whatever the
        // request code; the switch below still runs.
        if(resultCode==Ac_PhotosDetail.PHOTOS_EDIT){
            setResult(Ac_PhotosDetail.PHOTOS_EDIT);
            finish();
        }
        switch (requestCode) {
            case REQ_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The selector was opened with the current list preselected, so the whole
                    // returned selection is handed to refresh.
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    mAdapter.refresh(selectPath);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_MUSIC:
                if(resultCode== RESULT_OK){
                    // Falls back to 0 if the music screen sends no index.
                    musicId=data.getIntExtra("index",0);
                    musicname=data.getStringExtra("musicname");
                    tv_music.setText(musicname);
                }
                break;
            case REQUEST_IMAGE_COVERS:
                if(resultCode==RESULT_OK){
                    ArrayList<String> selectcoversPath=data.getStringArrayListExtra("select_result");
                    // Only the first path is used because the selector allows one image, and the
                    // tag keeps it for the save check and the upload.
                    mSdvCover.setTag(selectcoversPath.get(0));
                    Picasso.with(mActivity).load(new File(selectcoversPath.get(0)))
                            .resize(mSdvWidth, mSdvHeight).centerCrop().into(mSdvCover);
                }
                break;
        }
    }
    /**
     * Only the music row is routed here, and it passes the current musicId to the music screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_photoMusic:
                Intent intent=new Intent(this,Ac_music.class);
                intent.putExtra("id",musicId);
                startActivityForResult(intent, REQUEST_MUSIC);
                break;
        }
    }

    /**
     * Grid adapter over local image paths, with one cell per photo plus a trailing add cell while
     * there are fewer than 15, and every cell the same size.
     */
    public class VoucherAdapter extends CommonAdapter<String> {
        private final int mWidth;
        private final float mHeight;

        public VoucherAdapter() {
            int d5 = getResources().getDimensionPixelSize(R.dimen.dim10);
            // The cell width is the screen width minus two dim34 margins and two dim10 gaps,
            // divided by 3, and the height keeps a 186:260 ratio. Example: a 1080 px screen with
            // dim34 = 40 and dim10 = 10 gives (1080-80-20)/3 = 326 wide and 326/186*260 ≈ 455.7
            // high, cut to 455 where it is used.
            mWidth = (getResources().getDisplayMetrics().widthPixels -
                    getResources().getDimensionPixelSize(R.dimen.dim34) * 2 - d5 * 2) / 3;
            mHeight = mWidth / 186f * 260f;
            Log.i(TAG, "mWidth:" + mWidth + "->mHeight:" + mHeight);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
            return new ViewHolder(view);
        }

        /**
         * @return 未满15张时末尾保留一个添加图片的item
         */
        @Override
        public int getItemCount() {
            // Example: 4 photos give 5 items, the last being the add cell, while 15 or more give
            // 15 items with no add cell, so paths past the 15th are not shown.
            int superCount = super.getItemCount() > 15 ? 15 : super.getItemCount();
            if (superCount != 15) superCount++;
            return superCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_image)
            SimpleDraweeView mItemImage;
            @Bind(R.id.delete_image)
            ImageView mDeleteImage;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                // The cast assumes the image sits in a FrameLayout, and when no params exist yet
                // new ones are made at the cell size.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mItemImage.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(mWidth, (int) mHeight);
                } else {
                    params.width = mWidth;
                    params.height = (int) mHeight;
                }
                mItemImage.setLayoutParams(params);
                // The same params object goes on the item root as well, so the root also takes the
                // cell size.
                itemView.setLayoutParams(params);
                // A position equal to the list size is the trailing add cell, which hides its
                // delete icon.
                if (position == mTList.size()) {
                    mDeleteImage.setVisibility(View.GONE);
                    ImageRequest imageRequest =
                            ImageRequestBuilder.newBuilderWithResourceId(R.drawable.add_voucher).build();
                    mItemImage.setImageURI(imageRequest.getSourceUri());
                } else {
                    mDeleteImage.setVisibility(View.VISIBLE);
                    String path = mTList.get(position);
                    Picasso.with(mActivity).load(new File(path)).resize(mWidth, (int) mHeight).centerCrop().into(mItemImage);
                }
                // The listener removes the item at the position captured at bind time. The full
                // refresh then rebinds every cell, so the captured positions match the list again.
                mDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // Any cell, photo or add, opens the selector for up to 15 images with the current
                // paths preselected, and the result returns under REQ_IMAGE.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 15);
                        intent.putExtra("select_count_mode", 1);
                        ArrayList<String> mSelectPath = new ArrayList<>();
                        mSelectPath.addAll(mTList);
                        intent.putExtra("default_list", mSelectPath);
                        startActivityForResult(intent, REQ_IMAGE);
                    }
                });
            }
        }
    }
    /**
     * 依次上传相册图片，上传成功返回的图片地址保存到集合
     */
    public int triangle(int length,List<String> files){
        // Recurses once per photo: with length n it uploads files[size - n], so for 3 files the
        // order is index 0, 1, 2. uploadState is checked before each step, so a failure callback
        // that has already run ends the chain. It returns the sum of the lengths visited, for
        // example 3+2+1 = 6, and the caller ignores it.
        if (length==0 || !uploadState){
            return 0;
        }else{
            uploadImg(new File(files.get(files.size() - length)));
        }
        return length + triangle(--length,files);
    }
    /**
     * 上传相册
     */
    private void uploadImg(File file) {
        // Same endpoint and application field as saveCovers.
        String url = "http://img3.upload.example/upload.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");//应用来源
        mFileRequest.uploadFile(url, file, params, new ProgressListener() {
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows progress as urls.size()+1 out of the photo count, read at the
                            // moment the UI thread runs this.
                            showProgressDialog("正在上传"+(urls.size()+1)+"/"+mAdapter.getDataList().size()+"张").setCancelable(false);
                        }
                    });
                    urls.add(entity.getSavepath());
                } else {//相册请求失败时，清空相册
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(Ac_PhotosAdd.this, "第" + (urls.size() + 1) + "张照片提交失败，请重试！").show();
                            dismissProgressDialog();
                        }
                    });
                    // A failure drops the collected form and sets uploadState to false so triangle
                    // starts no more uploads, while urls keeps the addresses already stored.
                    UploadpParmars=new HashMap<String, String>();
                    uploadState=false;
                }
                // The submit fires from whichever callback brings urls up to the photo count, for
                // example the 5th success out of 5, and it runs on that callback's thread.
                if(urls.size()==mAdapter.getDataList().size()){//全部图片上传完成后提交相册
                    formJson();
                }
            }
        });
    }
    /**
     * Stores the addresses as a JSON array string under imgset, or an empty string when there are
     * none, then submits and returns that same string.
     */
    public String formJson(){
        if (urls != null && urls.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String u : urls) {
                jsonArray.put(u);
            }
            UploadpParmars.put("imgset", jsonArray.toString());
            savePhotos();
            return jsonArray.toString();
        }else{
            UploadpParmars.put("imgset", "");
            savePhotos();
            return "";
        }
    }
    /**
     * The cover upload is the first step of a save. On success it resets uploadState and starts
     * the photo chain on a new thread, or submits directly if the photo list is empty.
     */
    private void saveCovers(File file){
        String url = "http://img3.upload.example/upload.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");//应用来源
        mFileRequest.uploadFile(url, file, params, new ProgressListener() {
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(Ac_PhotosAdd.this,"相册封面上传成功！").show();
                        }
                    });
                    // Goes into the map the save handler replaced just before, so coverimg belongs
                    // to this attempt.
                    UploadpParmars.put("coverimg", entity.getSavepath());//相册封面提交
                    uploadState=true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getDataList().size() > 0) {
                                triangle(mAdapter.getDataList().size(), mAdapter.getDataList());
                            } else {
                                formJson();
                            }
                        }
                    }).start();
                } else {//相册请求失败时，清空相册
                    UploadpParmars=new HashMap<String, String>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            CustomToast.makeText(Ac_PhotosAdd.this,"相册封面提交失败，请重试！").show();
                        }
                    });
                }
            }
        });
    }
    public void savePhotos(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.makeText(Ac_PhotosAdd.this,"生成相册中...").show();
            }
        });
        // These fields are added last, after coverimg and imgset, so the form is complete when it
        // is posted; typeid needs the invitation from the "info" extra.
        UploadpParmars.put("albumname", et_albumname.getText().toString());//相册名称
        UploadpParmars.put("musictypeid", musicId + "");//音乐编号
        UploadpParmars.put("typeid", invitationInfoBean.getTypeid());
        gsonRequest.function("http://api.album.example/index.php?g=Xmsapishopq&m=albumphoto&a=albumadd",//提交相册
                UploadpParmars, AlbumInfoBean.class, new CallBack<AlbumInfoBean>() {
                    @Override
                    public void onResponse(final AlbumInfoBean result) {
                        // On success it opens the detail screen with the returned album and
                        // broadcasts updatePhoto. A PHOTOS_EDIT result from that screen then
                        // closes this one through onActivityResult.
                        dismissProgressDialog();
                        if (result.getCode() == 1) {
                            Intent intent = new Intent(Ac_PhotosAdd.this, Ac_PhotosDetail.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("albumdetail",result);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                            Intent intentB=new Intent();
                            intentB.setAction("updatePhoto");
                            sendBroadcast(intentB);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.makeText(Ac_PhotosAdd.this, result.getMessage()).show();
                                }
                            });
                        }
                    }
                    // Shows the error text from the request layer and closes the dialog so the
                    // user can save again.
                    @Override
                    public void onFailure(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                CustomToast.makeText(Ac_PhotosAdd.this, error).show();
                            }
                        });
                    }
                });
    }
}
