/*
 * Lets the user place photos into the image slots of one template page over a background, then
 * uploads the results and submits their server paths. On the first layout the frame size fixes a
 * scale from the 640×1028 design canvas and one zoom view is sized per slot; the photo picker may
 * also open on its own, and picked paths reach the slots through result. Saving uploads the
 * clipped background, then each slot without a path, one at a time from the upload callback. The
 * last slot's success calls submitInfo for the 编辑喜帖 action and submitPage otherwise, and a null
 * view tag marks an image not yet uploaded.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.PageForm;
import com.cyralin.marrysecretary.model.TemplateForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.ContainerZoomImageView;
import com.cyralin.marrysecretary.view.MergeImageContainer;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

public class MergeImageActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.frame)
    FrameLayout mFrame;
    @Bind(R.id.container)
    MergeImageContainer mContainer;

    /**
     * Design canvas size in which the page template gives its coordinates; on layout it is divided
     * by mScale to get on-screen pixels.
     */
    float mWidth = 640;

    float mHeight = 1028;

    private static final int REQ_PHOTO = 222;
    /**
     * Canvas units per screen pixel, set once on first layout; every slot size and position is
     * divided by it, so initZoomImageView must not run before it is set.
     */
    private float mScale;
    FileRequest mFileRequest;
    private GsonRequest mGsonRequest;
    int mViewWidth;
    int mViewHeight;
    PageForm.Page mPage;
    private String mInvitationId;
    private boolean mSaveInstanceState;
    /**
     * Index of the slot whose add button was tapped, or -1 while a picker result should fill the
     * slots in list order.
     */
    private int mPosition = -1;
    /**
     * One view per image slot, in the page's ImgMessage order; this is also the upload order, and
     * the last entry's successful upload triggers the submit.
     */
    List<ContainerZoomImageView> mContainerZoomImageViews = new ArrayList<>();
    /**
     * True while a picker that opened automatically on entry is pending; cancelling that picker
     * closes the activity instead of leaving the slots empty.
     */
    boolean mFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_image);
        ButterKnife.bind(this);
        mGsonRequest = new GsonRequest(this);
        mFileRequest = new FileRequest(this);
        // The intent action serves as both the title and the mode switch: 编辑喜帖 selects the
        // single-image invitation flow, and any other action selects the page flow.
        mToolbar.setTitle(getIntent().getAction());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getMenu().add("保存").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                for (ContainerZoomImageView view : mContainerZoomImageViews) {
                    view.setAddViewVisibility(View.GONE);
                }

                // Background already uploaded: continue with the first photo not yet uploaded
                if (mContainer.getTag() != null) {
                    for (ContainerZoomImageView zoomView : mContainerZoomImageViews) {
                        if (zoomView.getZoomImageViewTag() == null) {
                            Bitmap bitmap = zoomView.clipBitmap();
                            uploadFile(bitmap, zoomView);
                            return true;
                        }
                    }
                    // Every image is already uploaded: submit again
                    showLoadingProgressDialog().setCancelable(false);
                    if ("编辑喜帖".equals(getIntent().getAction())) {
                        submitInfo(mContainer.getTag().toString());
                    } else {
                        submitPage(mContainer.getTag().toString());
                    }
                    return true;
                }
                // Nothing is uploaded yet, so start with the clipped background. Passing null
                // makes the callback store its path on mContainer and then chain into the slots.
                Bitmap bitmap = mContainer.clipBitmap();
                uploadFile(bitmap, null);
                return true;
            }
        });
        mFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The global layout listener fires on every layout pass; the zero-width check
                // makes this setup run only once, on the first pass that reports a real size.
                // mPage is assigned lower down in onCreate but is already set by the time this
                // runs.
                if (mViewWidth == 0) {
                    mViewWidth = mFrame.getWidth();
                    mViewHeight = mFrame.getHeight();
                    // Taking the larger ratio makes the whole canvas fit inside the frame. For
                    // example, a 320×600 frame gives 640/320 = 2 and 1028/600 ≈ 1.71, so mScale is
                    // 2 and the container is 320×514.
                    mScale = Math.max(mWidth / mViewWidth, mHeight / mViewHeight);
                    mContainer.setParams((int) (mWidth / mScale), (int) (mHeight / mScale));
                    mContainer.setUri(Uri.parse(mPage.getImgsrc()));
                    if ("编辑喜帖".equals(getIntent().getAction())) {

                        // This flow uses only the first image slot, prefilled from the Imgbg
                        // extra.
                        PageForm.ImgMessage img = mPage.getImagessages().get(0);
                        initZoomImageView(img,getIntent().getStringExtra("Imgbg"));
                        // Opens the single-image picker automatically only for a new invitation
                        // and not after a restore, because a restore reapplies the stored paths
                        // below.
                        if (mInvitationId == null && !mSaveInstanceState) {
                            // 启动图片选择器
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            // 是否显示调用相机拍照
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                            // 最大图片选择数量
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                            // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                            // 总是开启严格模式
                            intent.putExtra("STRICT_MODE", true);
                            startActivityForResult(intent, REQ_PHOTO);
                            mFinish = true;
                        }
                    } else {

                        // Each slot is paired with the img2srcs entry at the same index, so a
                        // non-empty img2srcs needs at least as many entries as there are slots.
                        for (int i = 0; i < mPage.getImagessages().size(); i++) {

                            PageForm.ImgMessage img = mPage.getImagessages().get(i);
                            String s = mPage.getImg2srcs().isEmpty() ? null : mPage.getImg2srcs().get(i);
                            Logger.d(s + "->" + img);
                            initZoomImageView(img, s);
                        }
                        // With the Add extra, the user can pick up to getImgnumber photos at once,
                        // and result spreads them over the slots in order.
                        if (getIntent().getBooleanExtra("Add", false) && !mSaveInstanceState) {
                            // 启动图片选择器
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            // 是否显示调用相机拍照
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                            // 最大图片选择数量
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mPage.getImgnumber());
                            // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                            // 总是开启严格模式
                            intent.putExtra("STRICT_MODE", true);
                            startActivityForResult(intent, REQ_PHOTO);
                            mFinish = true;
                        }
                    }

                    // After a restore, the picked paths are read back from the ImageSelector
                    // preferences. A set keeps no order, so the slots receive the paths in the
                    // set's iteration order.
                    if (mSaveInstanceState) {
                        SharedPreferences p = getSharedPreferences("ImageSelector", Context.MODE_PRIVATE);
                        Set<String> sets = p.getStringSet("Paths", new HashSet<String>());
                        ArrayList<String> list = new ArrayList<>(sets);
                        result(list);
                    }
                }
            }
        });
        mPage = (PageForm.Page) getIntent().getSerializableExtra("Page");
        mInvitationId = getIntent().getStringExtra("InvitationId");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only this flag is saved; onRestoreInstanceState reads it back so that the first layout
        // reapplies the stored paths instead of reopening the picker.
        outState.putBoolean("SaveInstanceState",true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a restore this stays false, which allows the automatic picker on entry.
        mSaveInstanceState = savedInstanceState.getBoolean("SaveInstanceState");
    }

    private ContainerZoomImageView initZoomImageView(PageForm.ImgMessage img, String url) {
        // Converts the slot's canvas size and offset to pixels with mScale; for example, a
        // 300-wide slot at x = 100 becomes 150 pixels wide at x = 50 when mScale is 2.
        final ContainerZoomImageView zoomImageView = new ContainerZoomImageView(mActivity , (int) (img.getWidth() / mScale), (int) (img.getHeight() / mScale),
                (int) (img.getX() / mScale), (int) (img.getY() / mScale));

        mContainerZoomImageViews.add(zoomImageView);
        // Inserting at childCount - 1 keeps the container's current last child after, and so drawn
        // above, every slot. If the container has no children the index is -1, which appends.
        mContainer.addView(zoomImageView, mContainer.getChildCount() - 1);
        if (url != null) {
            getMemoryFile(zoomImageView, mActivity, Uri.parse(url));
        }
        zoomImageView.setAddViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Remembers which slot asked, so result replaces only this slot's image with the
                // single picked file.
                mPosition = mContainerZoomImageViews.indexOf(zoomImageView);
                // 启动图片选择器
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // 最大图片选择数量
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                // 总是开启严格模式
                intent.putExtra("STRICT_MODE", true);
                startActivityForResult(intent, REQ_PHOTO);
            }
        });
        return zoomImageView;
    }

    /**
     * Shows a non-cancelable progress dialog and uploads the bitmap with the fixed application
     * parameter; view names the slot being uploaded, or is null for the background.
     */
    private void uploadFile(Bitmap bitmap, final ContainerZoomImageView view) {
        String url = "http://img.upload.example/upload.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        // Posted with runOnUiThread so the dialog is shown on the UI thread whatever thread calls
        // this, including the upload callback below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingProgressDialog().setCancelable(false);
            }
        });
        mFileRequest.uploadFile(url, bitmap, params, new ProgressListener() {
            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--" + "currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--" + "currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--" + "currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity entity) {
                Logger.d(entity);
                // A code of 1 means success, and the returned save path becomes the tag of the
                // uploaded slot or, for the background, of mContainer.
                if (entity.getCode() == 1) {
                    if (view != null) {
                        view.setZoomImageViewTag(entity.getSavepath());
                    } else {
                        mContainer.setTag(entity.getSavepath());
                    }
                    // Upload the next photo that has no server path yet
                    for (ContainerZoomImageView zoomView : mContainerZoomImageViews) {
                        if (zoomView.getZoomImageViewTag() == null) {
                            Bitmap bitmap = zoomView.clipBitmap();
                            uploadFile(bitmap, zoomView);
                            break;
                        }
                    }
                    // Submits only after the last slot in the list succeeds; uploads always pick
                    // the first slot without a path, so the earlier slots already carry theirs.
                    if (view != null) {
                        if (view.equals(mContainerZoomImageViews.get(mContainerZoomImageViews.size() - 1))) {
                            if ("编辑喜帖".equals(getIntent().getAction())) {
                                submitInfo(mContainer.getTag().toString());
                            } else {
                                submitPage(mContainer.getTag().toString());
                            }
                        }
                    }
                } else {
                    // On failure the chain stops and the dialog closes. Tags set so far are kept,
                    // so the next save resumes from the first slot without a path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            showToast("上传失败");
                        }
                    });

                }
            }
        });

    }

    /**
     * Sends the page with the background path and every slot's path; each slot must already have a
     * tag, because toString is called on it.
     */
    public void submitPage(String imgsrc) {
        HashMap<String, String> parmars = new HashMap<>();
        if (mInvitationId != null) {
            parmars.put("invitid", mInvitationId);
        }
        parmars.put("pageid", mPage.getId());
        parmars.put("id", mPage.getId());
        parmars.put("imgsrc", imgsrc);
        StringBuilder builder = new StringBuilder();
        JSONArray array = new JSONArray();
        for (ContainerZoomImageView view : mContainerZoomImageViews) {
            array.put(view.getZoomImageViewTag().toString());
            builder.append(view.getZoomImageViewTag().toString() + "|");
        }
        // Joins the slot paths with a pipe: paths a and b build a|b|, and cutting at the last pipe
        // leaves a|b. With no slots, lastIndexOf returns -1 and substring throws.
        String img2src = builder.toString().substring(0, builder.toString().lastIndexOf("|"));
        parmars.put("img2src", img2src);
        // With an invitation id the addpage action is used, otherwise editpage; pageid and id both
        // carry the page id.
        mGsonRequest.function("http://api.wedding.example/index.php?g=Xmsapishopq&m=Wedinvitation&a="
                + (mInvitationId != null ? "addpage" : "editpage"), parmars, TemplateForm.class, new CallBack<TemplateForm>() {
            @Override
            public void onResponse(TemplateForm form) {
                dismissProgressDialog();
                // A code of 1 closes this screen; any other code shows the server message and
                // keeps the screen open so that save can be tried again.
                if (form.getCode() == 1) {
                    finish();
                } else {
                    CustomToast.makeText(mActivity, form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error);
            }
        });
    }

    /**
     * Creates or updates the invitation with the uploaded background path and the first slot's
     * path.
     */
    public void submitInfo(String imgbgurl) {
        HashMap<String, String> parmars = new HashMap<>();
        // A new invitation sends the template and couple details passed in the intent extras,
        // while an existing one sends only its id.
        if (mInvitationId == null) {
            parmars.put("tplid", getIntent().getStringExtra("tplid")); //tplid  String   模板ID
            parmars.put("imgsrc3", getIntent().getStringExtra("imgsrc3")); // String    模板预览图
            parmars.put("mname", getIntent().getStringExtra("mname")); //  新郎姓名
            parmars.put("wname", getIntent().getStringExtra("wname")); // 新娘姓名
            if (getIntent().getStringExtra("musictypeid") != null) {
                parmars.put("musictypeid", getIntent().getStringExtra("musictypeid")); // String   类型ID
            }
            parmars.put("weddingtime", getIntent().getStringExtra("weddingtime")); //   婚礼或典礼时间
            parmars.put("address", getIntent().getStringExtra("address")); //    婚宴酒店位置名称
            parmars.put("longitude", getIntent().getStringExtra("longitude"));
            parmars.put("latitude", getIntent().getStringExtra("latitude"));
            parmars.put("detailaddress", getIntent().getStringExtra("detailaddress"));
            parmars.put("marrychina", getIntent().getStringExtra("marrychina"));
        } else {
            parmars.put("id", mInvitationId);
        }
        parmars.put("imgbgurl", imgbgurl);  //页底背景图网址
        if (mPage.getImgsrc() != null) {
            parmars.put("textimgbg", mPage.getImgsrc());
        } //自定义文字背景
        // Requires at least one slot, and that slot must already have been uploaded so its tag is
        // non-null.
        parmars.put("imgbg", mContainerZoomImageViews.get(0).getZoomImageViewTag().toString()); //页底背景图片地址

        mGsonRequest.function("http://api.wedding.example/index.php?g=Xmsapishopq&m=Wedinvitation&a="
                + (mInvitationId == null ? "addwebinvitation" : "addimgurlinvitationinfo"), parmars, TemplateForm.class, new CallBack<TemplateForm>() {
            @Override
            public void onResponse(TemplateForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    // A newly created invitation opens its main screen with the id the server
                    // returned; an existing one just closes this screen.
                    if (mInvitationId == null) {
                        Intent intent = new Intent(mActivity, InvitationMainActivity.class);
                        intent.putExtra("InvitationId", form.getInfo().getId());
                        startActivity(intent);
                    }
                    finish();
                } else {
                    CustomToast.makeText(mActivity, form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error);
            }
        });
    }

    /**
     * Returns the Image folder inside the app's external cache, ending in a separator. When
     * getExternalCacheDir returns null, it falls back to a path built by hand.
     */
    private String getExternalImageDir() {
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir == null) {
            String dirStr = Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/" + mActivity.getPackageName() + "/cache/" + File.separator;
            externalCacheDir = new File(dirStr);
            // mkdirs returns false when no directory was created; that shows a toast, but the
            // method still goes on with the same path.
            if (!externalCacheDir.mkdirs()) {
                showToast("未知错误");
            }
        }
        Log.i(TAG, "externalCacheDir:" + externalCacheDir.getAbsolutePath());

        File imageDir = new File(externalCacheDir + "/Image" + File.separator);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        Log.i(TAG, "imageDir:" + imageDir.getAbsolutePath());


        return imageDir.getAbsolutePath() + File.separator;
    }

    @Nullable
    public File getCachedImageOnDisk(CacheKey cacheKey) {
        File localFile = null;

        if (cacheKey != null) {
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                localFile = ((FileBinaryResource) resource).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                localFile = ((FileBinaryResource) resource).getFile();
            }
        }

        return localFile;
    }

    public void getMemoryFile(final ContainerZoomImageView zoomImageView, Context context, Uri uri) {
        // Loading is left to the slot view: only the uri is handed over.
        zoomImageView.setUri(uri);
    }

    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable anim) {
            if (imageInfo == null) {
                return;
            }
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(ImageRequest.fromUri(Uri.parse(mPage.getImgsrc1())), mActivity);
            // The key is built from the page's getImgsrc1 address, not from the image that was
            // just set.
            File file = getCachedImageOnDisk(cacheKey);
            if (file != null) {
                Log.i(TAG, "file:" + file.getAbsolutePath());
                File outFile = copyToExternal(file);
                if (outFile != null) {
                    Log.i(TAG, "outFile:" + outFile.getAbsolutePath());
                }
            }

        }
    };

    /**
     * Copies the file into the external Image folder under a jpg name made from a fixed prefix and
     * a yyyyMMdd_HHmmss timestamp; returns null if any step throws IOException.
     */
    private File copyToExternal(File file) {
        File file1 = null;

        try {
            FileChannel inputChannel = new FileInputStream(file).getChannel();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String fileName = "Youga-" + timeStamp + ".jpg";
            file1 = new File(getExternalImageDir(), fileName);
            FileChannel outChannel = new FileOutputStream(file1).getChannel();
            outChannel.transferFrom(inputChannel, 0, inputChannel.size());

        } catch (IOException e) {
            e.printStackTrace();
            file1 = null;
        }


        return file1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_PHOTO results are handled; the picker is started with this code both on entry
        // and from a slot's add button.
        switch (requestCode) {
            case REQ_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful pick clears mFinish, so later cancellations no longer close the
                    // screen.
                    mFinish = false;
                    ArrayList<String> selectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    result(selectPath);
                } else {
                    // Cancelling closes the screen only while a picker opened automatically on
                    // entry is pending.
                    if (mFinish) {
                        finish();
                    }
                }
                break;
        }
    }

    private void result(ArrayList<String> selectPath) {
        // With no tapped slot, path i goes to slot i. For example, three slots and two paths fill
        // slots 0 and 1 and leave slot 2 with its add button, and extra paths are ignored.
        if (mPosition == -1) {
            for (int i = 0; i < mContainerZoomImageViews.size(); i++) {
                if (selectPath.size() > i) {
                    ContainerZoomImageView zoomImageView = mContainerZoomImageViews.get(i);
                    zoomImageView.setAddViewVisibility(View.GONE);
                    zoomImageView.setImageFile(new File(selectPath.get(i)));
                }
            }
        } else {
            // Only the first picked path is used, and it replaces the image in the tapped slot.
            ContainerZoomImageView zoomView = mContainerZoomImageViews.get(mPosition);
            zoomView.setAddViewVisibility(View.GONE);
            zoomView.setImageFile(new File(selectPath.get(0)));
        }
    }
}
