/*
 * Shows the logged-in user's profile from the UserCommon cached on AppApplication and lets each
 * item be changed. Nickname and signature are edited in UserModifyInfoActivity and re-read from
 * the cache on return. Sex goes through LiveSelectDialog and changeGender, and the wedding date
 * through CustomDateDialog and obtainTaskList. The avatar path is the image selector, then
 * PhotoCropActivity, then uploadFile, then HttpUpHead. Each change the server accepts is written
 * into the shared cached user, saved with SpUtil.putEntityPreferences, and reported to the caller
 * through setResult(UPDATE_SUCCESS).
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.PhotoCropActivity;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.TaskListCommon;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.CustomDateDialog;
import com.cyralin.marrysecretary.ui.dialog.LiveSelectDialog;
import com.cyralin.marrysecretary.util.CameraUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class UserInformationActivity extends BaseActivity {

    @Bind(R.id.information_image)
    CircleImageView informationImage;
    @Bind(R.id.information_nickname)
    TextView informationNickname;
    @Bind(R.id.information_qianming)
    TextView informationQianming;
    @Bind(R.id.information_sex)
    TextView informationSex;
    @Bind(R.id.ll_phone)
    LinearLayout ll_phone;
    @Bind(R.id.information_phone)
    TextView information_phone;
    @Bind(R.id.ll_wedding)
    LinearLayout ll_wedding;
    @Bind(R.id.information_wedding)
    TextView information_wedding;

    /**
     * Read from the shared cache in initView and read again after a nickname or signature edit, so
     * the labels show the latest cached values.
     */
    private UserCommon.User mUser;

    private LiveSelectDialog liveSelectDialog;
    private CustomDateDialog mDateDialog;

    /**
     * Indexed directly by gender code in changeGender, so R.array.sex_dialog must list its entries
     * in code order 0, 1, 2, the same order as the labels in initView's switch.
     */
    private String[] mGenderItems;
    /**
     * Request code for UserModifyInfoActivity; both the nickname and the signature edits use it.
     */
    public static final int UPDATE_USER_INFO = 12;
    /**
     * Result code this screen hands back to its caller after any saved change.
     */
    public static final int UPDATE_SUCCESS = 111;
    /**
     * Values of the "flag" extra; they tell UserModifyInfoActivity which field to edit.
     */
    public static final int NICK_NAME = 2;
    public static final int QIANMING = 3;

    /**
     * Used both as the request code for PhotoCropActivity and as the result code it must return
     * for the upload to start.
     */
    private static final int CROP_PHOTO_REQUEST_CODE = 999;
    public static final int REQUEST_IMAGE = 123;
    private GsonRequest mGsonRequest;
    private FileRequest mFileRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Binding must come before initView, because initView writes straight into the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initActionBar();
        actionBarView.setTitle(getString(R.string.person_information));
    }


    /**
     * Receives the chosen gender code as a string and sends a request only when it differs from
     * the current one. For example, with current sex "1", choosing "2" calls changeGender(2),
     * while choosing "1" again does nothing.
     */
    CustomOnClick onClick = new CustomOnClick() {
        @Override
        public void click(View view, String info) {
            if (!mUser.getSex().equals(info)) {
                changeGender(Integer.parseInt(info));
            }
        }
    };

    /**
     * Creates the two request helpers and fills every label from the cached user. A null signature
     * shows marry_logo_text, and a null phone or wedding date shows an empty string. getSex() must
     * be a non-null numeric string: switching on a null String throws, and so does
     * Integer.parseInt on a non-number. A sex value other than 0, 1 or 2 leaves the label as the
     * layout set it.
     */
    private void initView() {
        mGsonRequest = new GsonRequest(mActivity);
        mFileRequest = new FileRequest(mActivity);

        mUser = AppApplication.app.getUserCommon().getData();
        informationNickname.setText(mUser.getUser_nicename());
        informationQianming.setText(mUser.getSignature() == null ?
                getString(R.string.marry_logo_text) : mUser.getSignature());
        information_phone.setText(mUser.getUser_login() == null ? ""
                : mUser.getUser_login());
        information_wedding.setText(mUser.getMarrydate() == null ? ""
                : mUser.getMarrydate());
        switch (mUser.getSex()) {
            case "0":
                informationSex.setText("保密");
                break;
            case "1":
                informationSex.setText("男");
                break;
            case "2":
                informationSex.setText("女");
                break;
        }
        if (mUser.getAvatar() == null) {
            informationImage.setImageResource(R.drawable.default_user);
        } else {
            // The default avatar is used both while loading and when loading fails.
            Picasso.with(mActivity)
                    .load(Uri.parse(mUser.getAvatar()))
                    .placeholder(R.drawable.default_user)
                    .error(R.drawable.default_user)
                    .into(informationImage);
        }

        // The dialog starts with the current gender preselected and reports the user's pick
        // through onClick.
        liveSelectDialog = new LiveSelectDialog(this, Integer.parseInt(mUser.getSex()), onClick);
        liveSelectDialog.setTitle("请选择性别");

        mGenderItems = mActivity.getResources().getStringArray(R.array.sex_dialog);
        mDateDialog = new CustomDateDialog(mActivity);
        // The date picker is preset only when a wedding date exists; otherwise it keeps its own
        // default.
        if (!TextUtils.isEmpty(mUser.getMarrydate())){
            Log.d(TAG, "marrydate " + mUser.getMarrydate());
            mDateDialog.setdate(mUser.getMarrydate());
        }
        mDateDialog.setDateDialogListener(new CustomDateDialog.DateDialogListener() {

            @Override
            public void refreshPickerDate(String mPickerDate) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String pickerDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                // Both strings are in zero-padded yyyy-MM-dd form, so comparing the text orders
                // them by date. A day before today is rejected with a toast, while today or later
                // is sent to the server.
                if (mPickerDate.compareTo(pickerDate) < 0) {
                    showToast(getString(R.string.task_toast_small));
                } else {
                    obtainTaskList(mPickerDate);
                }
            }
        });
    }
    /**
     * 请求当前日期的任务列表
     *
     * @param mMarryDate
     */
    public void obtainTaskList(final String mMarryDate) {
        HashMap<String, String> params = new HashMap<>();

        // A null date is sent as "1970-01-01", yet the label on success shows an empty string.
        params.put("marrydate", mMarryDate == null ? "1970-01-01" : mMarryDate);
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=task&a=get_tasks_date", params,
                TaskListCommon.class, new CallBack<TaskListCommon>() {
                    @Override
                    public void onResponse(TaskListCommon listCommon) {
                        dismissProgressDialog();
                        if (listCommon.getCode() == 1) {
                            information_wedding.setText(mMarryDate == null ? "" : mMarryDate);
                            AppApplication.app.getUserCommon().getData().setMarrydate(mMarryDate);
                            SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
                            setResult(UPDATE_SUCCESS);
                        } else {
                            showToast(listCommon.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }
    /**
     * Sends each bound row to its editor. The image row opens a single-image picker that also
     * offers the camera, and the nickname and signature rows share UserModifyInfoActivity, with
     * flag choosing the field. The sex and wedding rows only open dialogs; their results come back
     * through the dialog listeners set up in initView.
     */
    @OnClick({R.id.ll_image, R.id.ll_nickname,R.id.ll_qianming, R.id.ll_sex,
            R.id.ll_wedding})
    public void onClick(View view) {
        Intent intentDetail = null;
        switch (view.getId()) {
            case R.id.ll_image:
                // 图片选择
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 1);
                // 设置模式：单选
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.ll_nickname:
                intentDetail = new Intent(mActivity, UserModifyInfoActivity.class);
                intentDetail.putExtra("flag", NICK_NAME);
                startActivityForResult(intentDetail, UPDATE_USER_INFO);
                break;
            case R.id.ll_qianming:
                intentDetail = new Intent(mActivity, UserModifyInfoActivity.class);
                intentDetail.putExtra("flag", QIANMING);
                startActivityForResult(intentDetail, UPDATE_USER_INFO);
                break;
            case R.id.ll_sex:
                liveSelectDialog.show();
                break;
            case R.id.ll_wedding:
                mDateDialog.showDialog(getString(R.string.task_dialog_marry), "");
                break;
        }
    }

    /**
     * position is the gender code itself and is sent as the "sex" parameter. On code 1 the cached
     * user, the stored preferences, the caller's result and the label are all updated, with the
     * label taken from mGenderItems[position].
     */
    private void changeGender(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", position + "");
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_sex&", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    // 成功
                    AppApplication.app.getUserCommon().getData().setSex(position + "");
                    SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
                    setResult(UPDATE_SUCCESS);
                    informationSex.setText(mGenderItems[position]);
                }
                    // This toast sits outside the if, so the server's message shows for success
                    // and rejection alike.
                    showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Takes back results from the three screens this activity starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPDATE_USER_INFO:
                // This branch runs for any resultCode, so even a cancelled edit marks the screen
                // as updated and reloads nickname and signature from the cache.
                setResult(UPDATE_SUCCESS);
                mUser = AppApplication.app.getUserCommon().getData();
                informationNickname.setText(mUser.getUser_nicename());
                informationQianming.setText(mUser.getSignature() == null ?
                        getString(R.string.marry_logo_text) : mUser.getSignature());
                break;
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picker was limited to one image, so only the first path is used; an
                    // empty list would make get(0) throw.
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    Log.i(TAG,"selectPath:"+selectPath.get(0));

                    // The chosen file is passed to the crop screen as a file Uri under the
                    // "SOURCE_URI" extra.
                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    // 跳转到相册裁剪页面
                    Intent intent = new Intent(mActivity,PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent,CROP_PHOTO_REQUEST_CODE);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                // This compares against 999 rather than RESULT_OK, so the crop screen has to
                // return that exact code for the upload to run.
                if(resultCode == CROP_PHOTO_REQUEST_CODE){
                    // 图片裁剪页面裁剪好
                    uploadFile();
                }
                break;

        }
    }
    /**
     * 图片上传
     */
    private void uploadFile() {
        String url = "http://img.example/upload.php";
        File mOutImageFile = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        showLoadingProgressDialog();
        mFileRequest.uploadFile(url, mOutImageFile, params, new ProgressListener() {
            @Override
            public void onStart(long currentBytes, long totalBytes) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long totalBytes) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity result) {
                if (result.getCode() == 1) {
                    HttpUpHead(result.getSavepath());
                } else {
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }
        });
    }
    /**
     * The second avatar step: it registers the uploaded path with the user API. Only when that
     * succeeds does it load the path into the avatar view, store it in the cached user, save the
     * preferences and set UPDATE_SUCCESS. It uses its own GsonRequest instance instead of
     * mGsonRequest.
     */
    public void HttpUpHead(final String url) {
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("filepath", url);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_avatar&", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    Picasso.with(mActivity)
                            .load(Uri.parse(url))
                            .placeholder(R.drawable.default_user)
                            .error(R.drawable.default_user)
                            .into(informationImage);
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    userCommon.getData().setAvatar(url);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    setResult(UPDATE_SUCCESS);
                    showToast("上传成功");
                } else {
                    // Here the upload worked but the server did not accept the new path, so the
                    // avatar and the cache are left unchanged.
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }
}
