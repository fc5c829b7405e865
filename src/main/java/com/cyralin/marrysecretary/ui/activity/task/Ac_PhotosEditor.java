/*
 * Lets the user edit a photo album: a name, one cover image, three to fifteen photos and a music
 * choice, then submits it. onCreate fills the form from an album passed in the launching intent.
 * It also wires two grids to an image picker, and onActivityResult replaces each grid's list with
 * the picker's result. Saving runs as a chain on background threads: saveCovers uploads or reuses
 * the cover, triangle walks the photo list calling uploadImg for each photo, and when the
 * collected URL count equals the photo count, formJson packs the URLs and savePhotos posts every
 * field. The shared UploadpParmars map and urls list carry results between these steps and are
 * reset before each save attempt.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.VoucherAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AlbumDetilBean;
import com.cyralin.marrysecretary.model.AlbumInfoBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

public class Ac_PhotosEditor extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes tell onActivityResult which screen returned: the photo picker, the cover
     * picker or the music chooser.
     */
    private final static int REQUEST_IMAGE = 10086;
    private final static int REQUEST_IMAGE_COVERS = 10076;
    private final static int REQUEST_MUSIC = 10055;
    private VoucherAdapter voucherAdapter = null;
    private ArrayList<File> mUriList = new ArrayList<File>();
    private ArrayList<String> selectPath = new ArrayList<>();
    private VoucherAdapter coversAdapter = null;
    /**
     * Holds the cover file. saveCovers uploads only the element at index 0, and the cover adapter
     * and picker are both limited to one image.
     */
    private ArrayList<File> coversUriList = new ArrayList<File>();
    private ArrayList<String> selectcoversPath = new ArrayList<>();
    @Bind(R.id.gv_photo)
    GridView gv_photo;
    @Bind(R.id.gv_photocovers)
    GridView gv_photocovers;
    @Bind(R.id.ll_photoMusic)
    LinearLayout ll_photoMusic;
    @Bind(R.id.tv_music)
    TextView tv_music;
    @Bind(R.id.et_albumname)
    EditText et_albumname;

    /**
     * Sent as musictypeid. It stays 0 unless an existing album or the music chooser sets it.
     */
    private int musicId = 0;
    private String shopid;
    private String musicname = "";
    private Intent intent;

    /**
     * Shows savePhotos' failure text as a toast. A Handler built with the no-argument constructor
     * is tied to the thread that created the activity, so the toast appears on the UI thread even
     * when the callback runs elsewhere.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CustomToast.makeText(Ac_PhotosEditor.this, String.valueOf(msg.obj)).show();
            super.handleMessage(msg);
        }
    };

    private GsonRequest gsonRequest;
    /**
     * Set false when a photo upload fails, which stops triangle before it starts the next photo.
     * Each successful cover step sets it true again.
     */
    private Boolean uploadState = true;
    /**
     * Collects the server path of each photo in completion order. When its size matches mUriList's
     * size, formJson runs.
     */
    private ArrayList<String> urls = new ArrayList<String>();
    private HashMap<String, String> UploadpParmars = new HashMap<String, String>();
    private AlbumDetilBean albumDetilBean;
    /**
     * Result code handed back to the caller together with the saved album.
     */
    public static final int PHOTOS_SUCCESS = 10000;
    private File coverimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photos_editor);
        ButterKnife.bind(this);
        mFileRequest = new FileRequest(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        intent = getIntent();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard on entry so it does not cover the grids. The window flag on the line
        // above keeps it hidden.
        imm.hideSoftInputFromWindow(et_albumname.getWindowToken(), 0); //强制隐藏键盘
        actionBarView.setTitle("相册编辑");
        actionBarView.setRightText(getString(R.string.cropcave));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: name, then cover, then photo count from 3 to 15
                // inclusive. For example, with a name, a cover and 2 photos, only the photo-count
                // message shows. Uploading starts only when all three checks pass.
                if (TextUtils.isEmpty(et_albumname.getText().toString())) {
                    CustomToast.makeText(Ac_PhotosEditor.this, "请填写相册名称").show();
                } else if (coversUriList == null || coversUriList.size() == 0) {
                    CustomToast.makeText(Ac_PhotosEditor.this, "请上传相册封面").show();
                } else if (mUriList == null || (mUriList.size() < 3 || mUriList.size() > 15)) {
                    CustomToast.makeText(Ac_PhotosEditor.this, "请上传3-15张相册照片").show();
                } else {
                    showProgressDialog("上传封面");
                    // The progress dialog shown above stays up until savePhotos' callback or an
                    // upload failure dismisses it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UploadpParmars = new HashMap<String, String>();
                            urls = new ArrayList<String>();
                            saveCovers(coversUriList.get(0));
                        }
                    }).start();
                }
            }
        });
        // When an existing album arrives under "info", its name, music, shop, photos and cover
        // prefill the form. Otherwise both lists start empty.
        albumDetilBean = (AlbumDetilBean) intent.getSerializableExtra("info");
        if (albumDetilBean != null) {
            et_albumname.setText(albumDetilBean.getAlbumname());
            musicId = albumDetilBean.getMusictypeid();
            shopid = albumDetilBean.getShopid();
            tv_music.setText(albumDetilBean.getMusictypename());
            mUriList = (ArrayList<File>) intent.getSerializableExtra("imgset");
            coverimg = (File) intent.getSerializableExtra("coverimg");
            coversUriList.add(coverimg);
        }
        ll_photoMusic.setOnClickListener(this);
        // The 15 matches the picker's max_select_count below.
        voucherAdapter = new VoucherAdapter(this, mUriList, 15);
        gv_photo.setAdapter(voucherAdapter);
        voucherAdapter.setVoucherOnClickListener(new VoucherAdapter.VoucherOnClickListener() {
            @Override
            public void voucherOnClick(String type, File uri) {
                // "add" opens the picker with the current files preselected by absolute path, so
                // the returned selection is the whole new list. "delete" removes the tapped file
                // from the list.
                switch (type) {
                    case "add":
                        Intent intent = new Intent(Ac_PhotosEditor.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra("show_camera", true);
                        // 最大可选择图片数量
                        intent.putExtra("max_select_count", 15);
                        // 选择模式
                        intent.putExtra("select_count_mode", 1);
                        // 默认选择
                        ArrayList<String> mSelectPath = new ArrayList<>();
                        for (File f : mUriList) {
                            mSelectPath.add(f.getAbsolutePath());
                        }
                        intent.putExtra("default_list", mSelectPath);
                        startActivityForResult(intent, REQUEST_IMAGE);
                        break;
                    case "delete":
                        // File equality compares paths, so this removes the entry whose path
                        // matches the tapped file.
                        mUriList.remove(uri);
                        voucherAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });//封面
        // Same pattern as the photo grid, but limited to one image and answered with
        // REQUEST_IMAGE_COVERS.
        coversAdapter = new VoucherAdapter(this, coversUriList, 1);
        gv_photocovers.setAdapter(coversAdapter);
        coversAdapter.setVoucherOnClickListener(new VoucherAdapter.VoucherOnClickListener() {
            @Override
            public void voucherOnClick(String type, File uri) {
                switch (type) {
                    case "add":
                        Intent intent = new Intent(Ac_PhotosEditor.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra("show_camera", true);
                        // 最大可选择图片数量
                        intent.putExtra("max_select_count", 1);
                        // 选择模式
                        intent.putExtra("select_count_mode", 1);
                        // 默认选择
                        ArrayList<String> mSelectPath = new ArrayList<>();
                        for (File f : coversUriList) {
                            mSelectPath.add(f.getAbsolutePath());
                        }
                        intent.putExtra("default_list", mSelectPath);
                        startActivityForResult(intent, REQUEST_IMAGE_COVERS);
                        break;
                    case "delete":
                        coversUriList.remove(uri);
                        coversAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_MUSIC:
                if (resultCode == RESULT_OK) {
                    // Falls back to 0 if the chooser sent no index.
                    musicId = data.getIntExtra("index", 0);
                    musicname = data.getStringExtra("musicname");
                    tv_music.setText(musicname);
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The list is cleared and rebuilt rather than appended to, because the picker
                    // was given the current files as its default selection.
                    selectPath = data.getStringArrayListExtra("select_result");
                    mUriList.clear();
                    for (String p : selectPath) {
                        mUriList.add(new File(p));
                    }
                    voucherAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_IMAGE_COVERS:
                if (resultCode == RESULT_OK) {
                    selectcoversPath = data.getStringArrayListExtra("select_result");
                    coversUriList.clear();
                    for (String p : selectcoversPath) {
                        coversUriList.add(new File(p));
                    }
                    coversAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages and nulling the field makes savePhotos' failure callback skip
        // posting once the activity is gone, because of its null check.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_photoMusic:
                // Passes the current music id so the chooser can start from it.
                Intent intent = new Intent(this, Ac_music.class);
                intent.putExtra("id", musicId);
                startActivityForResult(intent, REQUEST_MUSIC);
                break;
        }
    }


    /**
     * 上传图片
     */
    public int triangle(int n, ArrayList<File> uriList) {
        //n表示递归的次数，照片数量
        if (n == 0) {
            //如果n，递归次数为0，则什么都不做，停止递归
            return 0;
        } else if (!uploadState) {
            // triangle takes photos in list order: with n photos left it picks index size − n. For
            // 4 photos, n = 4, 3, 2, 1 picks indexes 0, 1, 2, 3. It returns n + (n−1) + …, which
            // is 10 for 4 photos, and its callers ignore that value.
            return 0;
        } else {
            //当n!=0时，会重复加载该方法的内容，这样就会进行递归
            uploadImg(uriList.get(uriList.size() - n));
            //然后return回递归的数值（n）和再次加载的方法的返回值（triangle（n-1））的和
            return n + triangle(n - 1, uriList);
        }
    }


    /**
     * 上传照片
     */

    private void uploadImg(File uri) {
        // If the file's name matches one of the album's stored image URLs, that URL is reused with
        // no upload. This count check is what triggers formJson when the last photo handled was a
        // reused one. For example, when no photos changed, urls fills without any network call.
        if (checkUploadState(uri, albumDetilBean.getImgset()) != null) {
            urls.add(checkUploadState(uri, albumDetilBean.getImgset()));
            if (urls.size() == mUriList.size()) {
                formJson();
            }
        } else {
            // Each new photo goes to the upload endpoint with an "application" parameter. The
            // response's savepath is the URL kept for the album.
            String url = "http://img.example/upload.php";
            HashMap<String, String> params = new HashMap<>();
            params.put("application", "xms");
            mFileRequest.uploadFile(url, uri, params, new ProgressListener() {
                @Override
                public void onStart(long totalBytes, long remainingBytes) {

                }

                @Override
                public void onProgress(long totalBytes, long remainingBytes) {
                }

                @Override
                public void onFinish(long totalBytes, long remainingBytes) {
                }

                @Override
                public void onCallBack(final Entity respEntity) {

                    // A code of 1 means the upload succeeded. The progress text runs later on the
                    // UI thread and shows the count at that moment.
                    if (respEntity.getCode() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgressDialog("正在上传" + urls.size() + "/" + mUriList.size() + "张");
                            }
                        });
                        urls.add(respEntity.getSavepath());
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.makeText(Ac_PhotosEditor.this, "第" + urls.size() + "张照片提交失败，请重试！").show();
                                dismissProgressDialog();
                            }
                        });
                        // On failure no path is added, so this attempt cannot reach the count
                        // check below, and savePhotos is not called. uploadState false keeps
                        // triangle from starting more photos.
                        UploadpParmars = new HashMap<>();
                        uploadState = false;
                    }
                    // Fires once every photo has a URL; for example, with 5 photos it fires after
                    // the fifth URL arrives.
                    if (urls.size() == mUriList.size()) {
                        formJson();
                    }
                }
            });
        }
    }

    //组装地址
    public String formJson() {
        // imgset becomes a JSON array of the URLs in urls order, such as ["u1","u2"]. An empty
        // list sends an empty string. Both branches then call savePhotos.
        String savePath = "";
        if (urls != null && urls.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String s : urls) {
                String albumUrl = s;
                jsonArray.put(albumUrl);
            }
            savePath = jsonArray.toString();
            UploadpParmars.put("imgset", savePath);
            savePhotos();
        } else {
            UploadpParmars.put("imgset", "");
            savePhotos();
        }
        return savePath;
    }

    /**
     * 封面上传
     */
    private void saveCovers(File uri) {
        // Logs the album's stored cover URL.
        Log.d(TAG, albumDetilBean.getCoverimg());
        // Compares only file names. If the cover's name matches the stored cover, the stored URL
        // is reused without uploading.
        if (checkUploadState(uri, albumDetilBean.getCoverimg()) != null) {
            UploadpParmars.put("coverimg", albumDetilBean.getCoverimg());
            uploadState = true;
            // The photo step runs on a new thread. With no photos, formJson is called directly and
            // sends an empty imgset.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int len = 0;
                    if (mUriList != null && mUriList.size() > 0) {
                        len = mUriList.size();
                        triangle(len, mUriList);
                    } else {
                        formJson();
                    }
                }
            }).start();
        } else {
            String url = "http://img.example/upload.php";
            HashMap<String, String> params = new HashMap<>();
            params.put("application", "xms");
            mFileRequest.uploadFile(url, uri, params, new ProgressListener() {
                @Override
                public void onStart(long totalBytes, long remainingBytes) {

                }

                @Override
                public void onProgress(long totalBytes, long remainingBytes) {
                }

                @Override
                public void onFinish(long totalBytes, long remainingBytes) {
                }

                @Override
                public void onCallBack(final Entity respEntity) {
                    // A code of 1 means the cover was stored. Its savepath becomes coverimg, and
                    // the same photo step follows.
                    if (respEntity.getCode() == 1) {
                        ToastUtil.showMessage("相册封面上传成功！");
                        UploadpParmars.put("coverimg", respEntity.getSavepath());
                        uploadState = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                int len = 0;
                                if (mUriList != null && mUriList.size() > 0) {
                                    len = mUriList.size();
                                    triangle(len, mUriList);
                                } else {
                                    formJson();
                                }
                            }
                        }).start();
                    } else {
                        // When the cover upload fails, the dialog is dismissed, collected
                        // parameters are dropped and no photo upload starts.
                        dismissProgressDialog();
                        UploadpParmars = new HashMap<String, String>();
                        ToastUtil.showMessage("相册封面提交失败，请重试！");
                    }
                }
            });
        }
    }

    /**
     * 保存相册信息
     */
    public void savePhotos() {
        // The album id is sent only when the screen opened with an existing album.
        if (albumDetilBean != null) {
            UploadpParmars.put("id", albumDetilBean.getId() + "");
        }
        UploadpParmars.put("albumname", et_albumname.getText().toString());
        // Music id and name are sent as strings; the id uses decimal text, such as "0" when none
        // was chosen.
        UploadpParmars.put("musictypeid", musicId + "");
        // shopid is added only when it is non-empty, so a new album omits it.
        if (!TextUtils.isEmpty(shopid)) {
            UploadpParmars.put("shopid", shopid);
        }
        UploadpParmars.put("typeid", albumDetilBean.getTypeid());
        // Posts every collected field as the request parameters and parses the reply into
        // AlbumInfoBean.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=albumphoto&a=albumadd", UploadpParmars, AlbumInfoBean.class, new CallBack<AlbumInfoBean>() {
            @Override
            public void onResponse(AlbumInfoBean result) {
                dismissProgressDialog();
                // On code 1 the saved album goes back under "albumdetil" with PHOTOS_SUCCESS and
                // the screen closes. Any other code shows the server's message and leaves the form
                // open.
                if (result.getCode() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("albumdetil", result);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(PHOTOS_SUCCESS, intent);
                    finish();
                } else {
                    CustomToast.makeText(Ac_PhotosEditor.this, result.getMessage()).show();
                }

            }

            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
                // The error text travels through the handler so the toast shows on the UI thread.
                // The handler is copied to a local first so the check and the send use the same
                // reference.
                Message message = new Message();
                message.what = 1;
                message.obj = errorMessage;
                Handler h = handler;
                if (h != null) {
                    h.sendMessage(message);
                }
            }
        });
    }

    private FileRequest mFileRequest;

    /**
     * 进行检测
     *
     * @param fil    要检测对比的地址
     * @param oldurl 目标地址集合
     */
    public String checkUploadState(File fil, ArrayList<String> oldurl) {
        // Takes the file's last path segment, turning "/dir/p1.jpg" into "p1.jpg". It returns the
        // first stored URL whose last segment is equal, or null when there is no match or the list
        // is empty.
        String nowpath = fil.getPath().substring(fil.getPath().lastIndexOf("/") + 1, fil.getPath().length());
        for (String s : oldurl) {
            String oldpath = s.substring(s.lastIndexOf("/") + 1, s.length());
            if (oldpath.equals(nowpath)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 进行检测
     *
     * @param fil    要检测对比的地址
     * @param oldurl 目标地址
     */
    public String checkUploadState(File fil, String oldurl) {
        String nowpath = fil.getPath().substring(fil.getPath().lastIndexOf("/") + 1, fil.getPath().length());
        // Single-URL form of the check. It returns the matched name rather than the full URL, and
        // saveCovers uses it only as a match-or-null test.
        String oldpath = oldurl.substring(oldurl.lastIndexOf("/") + 1, oldurl.length());

        if (oldpath.equals(nowpath)) {
            return oldpath;
        }

        return null;
    }
}
