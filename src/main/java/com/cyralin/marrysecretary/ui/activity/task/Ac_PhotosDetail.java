/*
 * Shows one photo album: its cover, background and title, with buttons for the cover screen, the
 * editor, the preview and sharing. onCreate takes the album either as an id to fetch through
 * getAlbumDetail or as details already loaded, and in both cases asks getShare for share info.
 * initData renders the details, then finds in the local cache or downloads the cover, the music
 * and the album images. These fill coverimg, MusicPath and albumFiles, which onClick hands to
 * other screens. An edit result or an "updatePhoeoAlbum" broadcast reloads the details through the
 * same initData path.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.http.okhttp.SingleRequest;
import com.cyralin.marrysecretary.model.AlbumDelBean;
import com.cyralin.marrysecretary.model.AlbumDetilBean;
import com.cyralin.marrysecretary.model.AlbumInfoBean;
import com.cyralin.marrysecretary.model.AlbumShareBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的相册详情
 */
public class Ac_PhotosDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Result code, 10000 in decimal. The editor returns it, and this screen passes it on to its
     * own caller once the album changes. onActivityResult matches it against the result code, not
     * the request code.
     */
    public static final int PHOTOS_EDIT = 0x2710;
    @Bind(R.id.iv_editor)
    ImageView iv_editor;
    @Bind(R.id.iv_preview)
    ImageView iv_preview;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.iv_cover_back)
    ImageView iv_cover_back;
    @Bind(R.id.tv_photoname)
    TextView tv_photoname;
    private GsonRequest gsonRequest;
    private SingleRequest singleRequest;
    private Intent intent;
    private AlbumInfoBean albumInfoBean;
    private AlbumDetilBean albumDetilBean;
    private AlbumDelBean albumDelBean;
    /**
     * Album id as a string, set in onCreate and reused by the broadcast receiver to refetch the
     * same album.
     */
    String id;
    /**
     * Local cover file. It is null until the file is found in the cache or downloaded, and
     * initData resets it to null each time it starts on a cover.
     */
    private File coverimg;
    /**
     * Local image files of the album, added in the order they are found or finish downloading, so
     * their order can differ from getImgset.
     */
    public ArrayList<File> albumFiles = new ArrayList<>();
    /**
     * Local path of the album music, set once the file is cached or downloaded. Until then the
     * cover screen gets no music extra.
     */
    private String MusicPath;
    /**
     * Share info from getShare. It stays null while that request is running or if it failed.
     */
    private AlbumShareBean albumShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photosdetail);
        initActionBar();
        // Registered before the album loads and unregistered in onDestroy, so a broadcast can make
        // this screen reload the album.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("updatePhoeoAlbum");
        registerReceiver(myBroadcastReceiver, myIntentFilter);
        intent = getIntent();
        actionBarView.setTitle(getString(R.string.myphotos));
        // Must run before the listeners below, because it fills the view fields they use.
        // iv_editor gets its listener later, in initData.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        singleRequest = new SingleRequest(this);
        iv_preview.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        albumDelBean = (AlbumDelBean) intent.getSerializableExtra("albumdel");
        albumInfoBean = (AlbumInfoBean) intent.getSerializableExtra("albumdetail");
        // Album given only as an id: the details come from the server, and initData runs when they
        // arrive.
        if (albumDelBean != null) {
            id = albumDelBean.getId() + "";
            getAlbumDetail(id);
            getShare(id);
        }
        // Album details already supplied: they are rendered at once and PHOTOS_EDIT becomes this
        // screen's result. If both extras are present, this branch runs last and its id wins.
        if (albumInfoBean != null) {
            albumDetilBean = albumInfoBean.getInfo();
            id = albumDetilBean.getId() + "";
            initData(albumDetilBean);
            getShare(id);
            setResult(PHOTOS_EDIT);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                // Opens the cover screen only when the album has images. The music extra is added
                // only once MusicPath is known.
                if (albumDetilBean != null && albumDetilBean.getImgset().size() != 0) {
                    Intent intent = new Intent(this, Ac_AlbumCovers.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgset", albumDetilBean.getImgset());
                    bundle.putSerializable("coverimg", albumDetilBean.getCoverimg());
                    bundle.putSerializable("name", albumDetilBean.getAlbumname());
                    bundle.putSerializable("photostudio", albumDetilBean.getShopname());
                    bundle.putString("islight", albumDetilBean.getIslight());
                    if (!TextUtils.isEmpty(MusicPath))
                        bundle.putString("music", MusicPath);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.iv_editor:
                Intent intent = new Intent(this, Ac_PhotosEditor.class);
                // Extras are attached only when the details, the cover file and the image list are
                // all present. Otherwise the editor starts with none, for example while the cover
                // is still downloading.
                if (albumDetilBean != null && coverimg != null && albumFiles != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", albumDetilBean);
                    bundle.putSerializable("coverimg", coverimg);
                    bundle.putSerializable("imgset", albumFiles);
                    intent.putExtras(bundle);
                }
                // Uses request code 0. The reply is recognised in onActivityResult by its result
                // code, PHOTOS_EDIT.
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_preview:
                if (albumDetilBean != null && albumDetilBean.getImgset().size() != 0) {
                    Intent previewintent = new Intent(this, Ac_PhotoAlbumPreview.class);
                    // Passes albumShareBean as it currently stands, which is null until getShare
                    // succeeds.
                    previewintent.putExtra("shareBean", albumShareBean);
                    previewintent.putExtra("id", id);
                    previewintent.putExtra("typeid", albumDetilBean.getTypeid());
                    previewintent.putExtra("tag", "1");
                    startActivity(previewintent);
                }
                break;
            case R.id.iv_share:
                postShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PHOTOS_EDIT is handled. The edited album comes back under the "albumdetil" key, is
        // rendered again, and the result is passed on to this screen's caller.
        switch (resultCode) {
            case PHOTOS_EDIT:
                AlbumInfoBean albumInfoBean = (AlbumInfoBean) data.getSerializableExtra("albumdetil");
                albumDetilBean = albumInfoBean.getInfo();
                initData(albumDetilBean);
                setResult(PHOTOS_EDIT);
                break;
        }
    }


    /**
     * 我的相册编辑详情
     */
    public void getAlbumDetail(String id) {
        // Sends the id as the only parameter. A code of 1 means success and replaces
        // albumDetilBean before rendering; any other code shows the server message as a toast.
        showProgressDialog("正在加载相册信息....");
        final HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", id);
        gsonRequest.function("http://album.example/index.php?g=Xmsapishopq&m=albumphoto&a=photodetail", parmars, AlbumInfoBean.class, new CallBack<AlbumInfoBean>() {
            @Override
            public void onResponse(AlbumInfoBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    albumDetilBean = result.getInfo();
                    initData(albumDetilBean);
                } else {
                    CustomToast.makeText(Ac_PhotosDetail.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_PhotosDetail.this, error).show();
            }
        });
    }

    public void initData(AlbumDetilBean albumDetilBean) {
        // The editor button gets its click listener only when the album's shop id is empty.
        // Otherwise only its icon is changed.
        if (albumDetilBean.getShopid().isEmpty()) {
            iv_editor.setOnClickListener(this);
        } else {
            iv_editor.setImageResource(R.drawable.icon_photoseditor_nol);
        }
        AppApplication.imageLoader.displayImage(albumDetilBean.getCoverbgimg() + "", iv_cover_back);
        tv_photoname.setText(albumDetilBean.getAlbumname());
        //下载封面图片
        if (!TextUtils.isEmpty(albumDetilBean.getCoverimg())) {
            showProgressDialog("正在加载封面图片....");
            // Cleared first, so the editor is not handed a previous cover while this one is being
            // looked up.
            coverimg = null;
            // The cache file name is the last "/" segment of the URL, so "a/b/cover.jpg" gives
            // "cover.jpg". Two URLs ending in the same name therefore share one cached file.
            String coverimgName = albumDetilBean.getCoverimg().split("/")[
                    albumDetilBean.getCoverimg().split("/").length - 1];
            if (new File(AppConfig.PATH_CACHE_IMAGES, coverimgName).exists()) {
                dismissProgressDialog();
                coverimg = new File(AppConfig.PATH_CACHE_IMAGES, coverimgName);
            } else {
                singleRequest.downApp(albumDetilBean.getCoverimg(), coverimgName, new SingleRequest.DownCallBack() {
                    @Override
                    public void downStart() {

                    }

                    @Override
                    public void downIng(long pro, String speed) {

                    }

                    @Override
                    public void downFinish(File localPath) {
                        dismissProgressDialog();
                        coverimg = localPath;
                    }

                    @Override
                    public void downFail(String message) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
            }
        }
        // Music follows the same cache-or-download rule under its own cache directory. A failure
        // shows a toast and leaves MusicPath unset.
        if (!TextUtils.isEmpty(albumDetilBean.getMusicurl())) {
            String musicFileName = albumDetilBean.getMusicurl().split("/")[
                    albumDetilBean.getMusicurl().split("/").length - 1];
            if (new File(AppConfig.PATH_CACHE_MUSIC, musicFileName).exists()) {
                MusicPath = AppConfig.PATH_CACHE_MUSIC + musicFileName;
            } else {
                singleRequest.downMusic(albumDetilBean.getMusicurl(), musicFileName, new SingleRequest.DownCallBack() {
                    @Override
                    public void downStart() {

                    }

                    @Override
                    public void downIng(long pro, String speed) {

                    }

                    @Override
                    public void downFinish(File localPath) {
                        MusicPath = localPath.getPath();
                    }

                    @Override
                    public void downFail(String message) {
                        showToast(message);
                    }
                });
            }
        }
        if (albumDetilBean.getImgset() != null && albumDetilBean.getImgset().size() > 0) {
            showProgressDialog("正在加载相册图片....");
            // The list is cleared so a reload does not append to the previous one. The dialog
            // closes when the list size reaches the imgset size. Example: with 3 images of which 2
            // are cached, the size is 2 after the loop and becomes 3 when the third download
            // finishes.
            albumFiles.clear();
            for (int i = 0; i < albumDetilBean.getImgset().size(); i++) {
                final String name = albumDetilBean.getImgset().get(i).split("/")[
                        albumDetilBean.getImgset().get(i).split("/").length - 1];
                if (new File(AppConfig.PATH_CACHE_IMAGES, name).exists()) {
                    albumFiles.add(new File(AppConfig.PATH_CACHE_IMAGES, name));
                    if (albumFiles.size() == albumDetilBean.getImgset().size()) {
                        dismissProgressDialog();
                    }
                } else {
                    singleRequest.downApp(albumDetilBean.getImgset().get(i), name, new SingleRequest.DownCallBack() {
                        @Override
                        public void downStart() {

                        }

                        @Override
                        public void downIng(long pro, String speed) {

                        }

                        @Override
                        public void downFinish(File localPath) {
                            // Records the file by cache directory and name. Downloads can finish
                            // in any order, and this append decides where the file falls in the
                            // list.
                            albumFiles.add(new File(AppConfig.PATH_CACHE_IMAGES, name));
                            if (albumFiles.size() == albumDetilBean.getImgset().size()) {
                                dismissProgressDialog();
                            }
                        }

                        @Override
                        public void downFail(String message) {
                            // A failed image closes the dialog and leaves albumFiles short, so the
                            // size test above never matches for this load.
                            dismissProgressDialog();
                            showToast(message);
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取分享信息
     */
    public void getShare(String id) {
        // Same request shape as getAlbumDetail. On code 1 the whole response is kept for postShare
        // and the preview screen.
        showProgressDialog("获取分享信息...");
        final HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", id);
        gsonRequest.function("http://album.example/index.php?g=Xmsapishopq&m=albumphoto&a=albumshare", parmars, AlbumShareBean.class, new CallBack<AlbumShareBean>() {
            @Override
            public void onResponse(AlbumShareBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    albumShareBean = result;
                } else {
                    CustomToast.makeText(Ac_PhotosDetail.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_PhotosDetail.this, error).show();
            }
        });
    }

    /**
     * 分享
     */
    private void postShare() {
        // share info not loaded yet (or failed to load)
        if (albumShareBean == null) {
            return;
        }
        // Builds the share board from the share info's album name, description, share URL and
        // cover image, and shows it along the bottom of the window.
        CustomShareBoard customShareBoard = new CustomShareBoard(Ac_PhotosDetail.this, albumShareBean.getInfo().getAlbumname(), albumShareBean.getInfo().getAlbumcontent(), albumShareBean.getInfo().getShareurl(), albumShareBean.getInfo().getCoverimg());
        customShareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(myBroadcastReceiver);
    }


    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches with the current id. The response runs initData again, which redraws the
            // views and rebuilds the local file lists.
            if (intent.getAction().equals("updatePhoeoAlbum")) {
                getAlbumDetail(id);
            }
        }
    };

}
