/*
 * Drives a form that edits an invitation's text: two names, wedding time, venue text, a map-picked
 * address and music. The form is filled from an Invitation intent extra, and also from server base
 * info when a Template extra is present. Saving chains server calls: mergeImage posts the text,
 * then submitInfo creates or edits the invitation. When the page has images, the flow either hands
 * off to MergeImageActivity or downloads two images, composes them, uploads the result and records
 * it through autoSubmitInfo. One non-cancelable loading dialog opened in mergeImage stays up
 * across this chain until a terminal callback closes it. The wedding-time view's tag carries a
 * lunar-date label and the music view's tag carries a music id, and both are read when requests
 * are built.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.model.PageForm;
import com.cyralin.marrysecretary.model.TemplateForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.task.Ac_EstablishInvitation;
import com.cyralin.marrysecretary.ui.activity.task.Ac_MapAddress;
import com.cyralin.marrysecretary.ui.activity.task.Ac_music;
import com.cyralin.marrysecretary.util.LunarSolarConverter;
import com.cyralin.marrysecretary.view.time.DateTimeDialog;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class InvitationTextActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_mname)
    EditText mEtMname;
    @Bind(R.id.et_wname)
    EditText mEtWname;
    @Bind(R.id.marry_time)
    TextView mMarryTime;
    @Bind(R.id.edt_wedding_gvenue)
    EditText mEdtWeddingGvenue;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.lay_address)
    LinearLayout mLayAddress;
    @Bind(R.id.tv_musicname)
    TextView mTvMusicname;
    @Bind(R.id.ll_music)
    LinearLayout mLlMusic;

    /**
     * Request codes that onActivityResult uses to tell the music picker's result from the map
     * picker's.
     */
    static final int REQ_MUSIC = 222;
    static final int REQ_MAP = 333;
    /**
     * Read by mergeImage and submitInfo only when mInvitation is null, so those paths rely on a
     * Template extra in that case.
     */
    private TemplateForm.Template mTemplate;

    /**
     * Image downloaded from the stored background url. Together with mSrcFile it stays null until
     * its download callback runs, and autoMergeImage waits until both are set.
     */
    File mFile;
    /**
     * Image downloaded from the page's imgsrc, which autoMergeImage scales to the 640x1028 canvas.
     */
    File mSrcFile;
    FileRequest mFileRequest;
    /**
     * Gives the abbreviated weekday name in the default locale, which is appended to the lunar
     * label.
     */
    SimpleDateFormat mWeekFormat = new SimpleDateFormat("EEE");
    /**
     * Both parse and format go through this pattern, so the text of mMarryTime must match it
     * exactly for converterMarryDate to succeed.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
    /**
     * Null when the intent carries no Invitation extra. In that case submitInfo uses the add
     * action instead of editinvitationinfo.
     */
    private Invitation mInvitation;
    /**
     * Set from the invitation by display and from the map picker's result. Both values are sent as
     * strings, and may be null if neither source supplied them.
     */
    private String mLatitude; // 纬度
    private String mLongitude; // 经度
    GsonRequest mGsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_text);
        // Binding has to happen before init, which registers listeners on the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mFileRequest = new FileRequest(mActivity);
        // A missing extra yields null here, and that null chooses between the template path and
        // the invitation path throughout the class.
        mInvitation = (Invitation) getIntent().getSerializableExtra("Invitation");
        mTemplate = (TemplateForm.Template) getIntent().getSerializableExtra("Template");
        mToolbar.setTitle("编辑喜帖");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A single always-visible action item; the listener below handles any menu click as save.
        mToolbar.getMenu().add("保存").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The checks run in order, and only the first empty field is reported. Trimming
                // makes whitespace-only input count as empty.
                if ("".equals(mEtMname.getText().toString().trim())) {
                    CustomToast.makeText(mActivity, getString(R.string.warningMname)).show();
                } else if ("".equals(mEtWname.getText().toString().trim())) {
                    CustomToast.makeText(mActivity, getString(R.string.warningWname)).show();
                } else if ("".equals(mMarryTime.getText().toString().trim())) {
                    CustomToast.makeText(mActivity, getString(R.string.warningTime)).show();
                } else if ("".equals(mEdtWeddingGvenue.getText().toString().trim())) {
                    CustomToast.makeText(mActivity, "请填写婚礼地址").show();
                } else if (mTvAddress.getText().toString().trim().isEmpty()) {
                    CustomToast.makeText(mActivity, "请在地图上标注地址").show();
                } else {
                    // This runs before mergeImage starts, so the named activity is asked to finish
                    // even if the upload that follows fails.
                    AppApplication.app.finishActivity(Ac_EstablishInvitation.class.getSimpleName());
                    mergeImage();
                }
                return true;
            }
        });
        mGsonRequest = new GsonRequest(this);
        mMarryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date parsed from the current text, or on now if parsing
                // fails; a failed parse also clears the text.
                new DateTimeDialog(InvitationTextActivity.this, converterMarryDate(), new DateTimeDialog.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(Date sd) {
                        mMarryTime.setText(mDateFormat.format(sd));
                        // Rebuilds the lunar tag from the newly formatted text, so the tag always
                        // follows the chosen date.
                        converterMarryDate();
                    }
                }).hideOrShow();
            }
        });
        mLlMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_music.class);
                // The tag is an Integer after a picker result and a String after display. Going
                // through toString and Integer.valueOf handles both, but a non-numeric string
                // would throw here.
                if (mTvMusicname.getTag() != null)
                    intent.putExtra("id", Integer.valueOf(mTvMusicname.getTag().toString()));
                startActivityForResult(intent, REQ_MUSIC);
            }
        });
        mLayAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address confirmed on the map takes priority. The venue text is the fallback
                // search string, and a toast is shown only when both are empty.
                String address = mTvAddress.getText().toString().trim();
                if (address.isEmpty()) {
                    address = mEdtWeddingGvenue.getText().toString().trim();
                }
                if (!address.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    // The coordinates passed here are the invitation's stored ones, not mLatitude
                    // or mLongitude picked earlier in this session.
                    if (mInvitation != null) {
                        intent.putExtra("lat", mInvitation.getLatitude());
                        intent.putExtra("lng", mInvitation.getLongitude());
                    }
                    openActivityForResult(Ac_MapAddress.class, REQ_MAP, intent);
                } else showToast(getResString(R.string.empty_map_address));
            }
        });

        // obtainInfo is asynchronous, so display(mInvitation) runs first, and the server's base
        // info overwrites those fields whenever its response arrives.
        if (mTemplate != null)
            obtainInfo();
        display(mInvitation);

    }

    /**
     * Parses the wedding-time text. On success it stores a label of the form "农历:" + lunar month +
     * "月" + lunar day + "(weekday)" as the view's tag and returns the parsed date. Any exception,
     * including a parse failure on empty text, clears the text, leaves the tag as it was and
     * returns the current time.
     */
    private Date converterMarryDate() {
        Date sd;
        try {
            sd = mDateFormat.parse(mMarryTime.getText().toString());
            Calendar ca = Calendar.getInstance();
            ca.setTime(sd);
            LunarSolarConverter.Solar solar = new LunarSolarConverter.Solar(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH), ca.getTime());
            // 传入阳历，获取阴历
            LunarSolarConverter.Lunar lunar = LunarSolarConverter.converterDate(solar);
            mMarryTime.setTag("农历:" + lunar.getMonth() + "月" + lunar.getDay() + "(" + mWeekFormat.format(ca.getTime()) + ")");
            Log.i(TAG, mMarryTime.getTag().toString());
        } catch (Exception e) {
            mMarryTime.setText("");
            e.printStackTrace();
            sd = new Date();
        }
        return sd;
    }

    /**
     * Fetches base info with no parameters. A response code of 1 fills the form from getMybase();
     * any other code shows the server's message. Both callbacks close the dialog.
     */
    private void obtainInfo() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("http://wedding-api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=basemessage", params, InvitationForm.class, new CallBack<InvitationForm>() {
            @Override
            public void onResponse(InvitationForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    display(form.getMybase());
                } else {
                    CustomToast.makeText(mActivity, form.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * A cancelled result changes nothing. For music, the name and the returned index become the
     * display text and tag, and the index defaults to 0 when absent. For the map, the coordinates
     * and address are read from the result's extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_MUSIC:
                if (resultCode == RESULT_OK) {
                    mTvMusicname.setText(data.getStringExtra("musicname"));
                    mTvMusicname.setTag(data.getIntExtra("index", 0));
                }
                break;
            case REQ_MAP:
                if (resultCode == RESULT_OK) {
                    mLatitude = data.getExtras().getString("mLatitude");
                    mLongitude = data.getExtras().getString("mLongitude");
                    mTvAddress.setText(data.getExtras().getString("address"));
                }
                break;
        }
    }

    /**
     * Null is ignored. The tag is first set to the stored marrychina value, then
     * converterMarryDate replaces it when the stored time parses. If it does not parse, the text
     * is cleared and the stored tag stays.
     */
    public void display(Invitation invitation) {
        if (invitation != null) {
            mEtMname.setText(invitation.getMname());
            mEtWname.setText(invitation.getWname());
            mMarryTime.setText(invitation.getWeddingtime());
            mMarryTime.setTag(invitation.getMarrychina());
            converterMarryDate();
            mLongitude = invitation.getLongitude();
            mLatitude = invitation.getLatitude();
            mEdtWeddingGvenue.setText(invitation.getAddress());
            mTvAddress.setText(invitation.getDetailaddress());
            // An empty music id shows the no-music text and leaves the tag unchanged, so no
            // musictypeid is sent later unless one was picked.
            if (!invitation.getMusictypeid().isEmpty()) {
                mTvMusicname.setText(invitation.getMusictypename());
                mTvMusicname.setTag(invitation.getMusictypeid());
            } else mTvMusicname.setText(getString(R.string.nomusic));
        }
    }

    /**
     * Posts the template text settings together with the form values. The template settings come
     * from mInvitation when present, otherwise from mTemplate. The response's savepath then feeds
     * submitInfo or MergeImageActivity.
     */
    public void mergeImage() {
        showLoadingProgressDialog().setCancelable(false);
        HashMap<String, String> parmars = new HashMap<>();
        if (mInvitation != null) {
            parmars.put("tplid", mInvitation.getTplid());
            parmars.put("mmessage", mInvitation.getMmessage());
            parmars.put("wmessage", mInvitation.getWmessage());
            parmars.put("addressmessage", mInvitation.getAddressmessage());
            parmars.put("marrymessage", mInvitation.getMarrymessage());
            parmars.put("imgsrc2", mInvitation.getImgsrc2());
            parmars.put("marrychinamessage", mInvitation.getMarrychinamessage());
            // imgbg is sent only when the invitation has one; the template branch never sends it.
            if (mInvitation.getImgbg() != null) {
                parmars.put("imgbg", mInvitation.getImgbg());
            }
        } else {
            parmars.put("tplid", mTemplate.getId());
            parmars.put("mmessage", mTemplate.getMmessage());
            parmars.put("wmessage", mTemplate.getWmessage());
            parmars.put("addressmessage", mTemplate.getAddressmessage());
            parmars.put("marrymessage", mTemplate.getMarrymessage());
            parmars.put("marrychinamessage", mTemplate.getMarrychinamessage());
            parmars.put("imgsrc2", mTemplate.getImgsrc2());
        }
        // The lunar label comes from the view's tag, as set by converterMarryDate or display.
        parmars.put("marrychina", mMarryTime.getTag().toString());
        parmars.put("marrdate", mMarryTime.getText().toString());
        parmars.put("address", mEdtWeddingGvenue.getText().toString());
        parmars.put("mname", mEtMname.getText().toString().trim());
        parmars.put("wname", mEtWname.getText().toString().trim());
        mGsonRequest.function("http://image-upload.example/uploadinvitation.php?action=textupload", parmars, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                if (entity.getCode() == 1) {
                    // An existing invitation, or a template with zero images, is submitted
                    // straight away, with the dialog still showing. Otherwise the dialog is closed
                    // and every form value moves to MergeImageActivity, so nothing is saved by
                    // this screen.
                    if (mInvitation != null) {
                        submitInfo(entity.getSavepath());
                    } else {
                        if (mTemplate.getImagenumber() == 0) {
                            submitInfo(entity.getSavepath());
                        } else {
                            dismissProgressDialog();
                            Intent intent = new Intent(mActivity, MergeImageActivity.class);
                            PageForm.Page page = new PageForm.Page(mTemplate.getImagenumber(), entity.getSavepath(), mTemplate.getImagemessages());
                            intent.setAction("编辑喜帖");
                            intent.putExtra("Page", page);
                            intent.putExtra("tplid", mTemplate.getId());
                            intent.putExtra("imgsrc3", mTemplate.getImgsrc3());
                            intent.putExtra("mname", mEtMname.getText().toString().trim());
                            intent.putExtra("wname", mEtWname.getText().toString().trim());
                            if (mTvMusicname.getTag() != null)
                                intent.putExtra("musictypeid", mTvMusicname.getTag().toString());
                            intent.putExtra("weddingtime", mMarryTime.getText().toString());
                            intent.putExtra("address", mEdtWeddingGvenue.getText().toString());
                            intent.putExtra("longitude", mLongitude);
                            intent.putExtra("latitude", mLatitude);
                            intent.putExtra("marrychina", mMarryTime.getTag().toString());
                            intent.putExtra("detailaddress", mTvAddress.getText().toString());
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    dismissProgressDialog();
                    CustomToast.makeText(mActivity, entity.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Posts the form, with the text image path as imgbgurl, to the add action when mInvitation is
     * null and to editinvitationinfo otherwise. The same path is also sent as textimgbg.
     */
    public void submitInfo(String imgbgurl) {
        HashMap<String, String> parmars = new HashMap<>();
        if (mInvitation != null) {
            parmars.put("id", mInvitation.getId());
            parmars.put("tplid", mInvitation.getTplid());
            parmars.put("imgsrc3", mInvitation.getImgsrc3());
        } else {
            parmars.put("tplid", mTemplate.getId());
            parmars.put("imgsrc3", mTemplate.getImgsrc3());
        }
        parmars.put("mname", mEtMname.getText().toString().trim());
        parmars.put("wname", mEtWname.getText().toString().trim());
        if (mTvMusicname.getTag() != null)
            parmars.put("musictypeid", mTvMusicname.getTag().toString());
        parmars.put("weddingtime", mMarryTime.getText().toString());
        parmars.put("address", mEdtWeddingGvenue.getText().toString());
        parmars.put("longitude", mLongitude);
        parmars.put("latitude", mLatitude);
        parmars.put("imgbgurl", imgbgurl);
        parmars.put("marrychina", mMarryTime.getTag().toString());
        parmars.put("detailaddress", mTvAddress.getText().toString());
        parmars.put("textimgbg", imgbgurl);
        mGsonRequest.function("http://wedding-api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=" + (mInvitation == null ? "addwebinvitation" : "editinvitationinfo"), parmars, TemplateForm.class, new CallBack<TemplateForm>() {
            @Override
            public void onResponse(TemplateForm form) {
                if (form.getCode() == 1) {
                    Invitation invitation = form.getInfo();
                    // Zero images means the invitation is complete, so the main invitation screen
                    // opens with the returned id.
                    if (invitation.getImagenumber() == 0) {
                        dismissProgressDialog();
                        Intent intent = new Intent(mActivity, InvitationMainActivity.class);
                        intent.putExtra("InvitationId", form.getInfo().getId());
                        startActivity(intent);
                        finish();
                    } else {
                        final PageForm.Page page = new PageForm.Page(invitation.getImagenumber(), invitation.getImgbgurl(), invitation.getImagemessage());
                        // An empty stored background sends the user to MergeImageActivity to
                        // supply images. A non-empty one is composed and uploaded automatically
                        // through downFile.
                        if (mInvitation.getImgbg().isEmpty()) {
                            Intent intent = new Intent(mActivity, MergeImageActivity.class);
                            intent.setAction("编辑喜帖");
                            intent.putExtra("InvitationId", form.getInfo().getId());
                            intent.putExtra("Imgbg", mInvitation.getImgbg());
                            intent.putExtra("Page", page);
                            startActivity(intent);
                            finish();
                        } else {
                            downFile(page, mInvitation.getImgbg(), form.getInfo().getId());
                        }
                    }
                } else {
                    dismissProgressDialog();
                    CustomToast.makeText(mActivity, form.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });

    }

    /**
     * Starts two downloads at once: the page image and the stored background at url. Each success
     * calls autoMergeImage, which waits until both files exist, so the order of completion does
     * not matter. On failure the dialog is closed and a toast is shown.
     */
    private void downFile(final PageForm.Page page, final String url, final String invitationId) {
        mFileRequest.downFile(page.getImgsrc(), new CallBack<File>() {
            @Override
            public void onResponse(File file) {
                // The shared field is stored before the check, so whichever download finishes
                // second triggers the merge.
                mSrcFile = file;
                autoMergeImage(page, url, invitationId);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
        mFileRequest.downFile(url, new CallBack<File>() {
            @Override
            public void onResponse(File file) {
                mFile = file;
                autoMergeImage(page, url, invitationId);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Returns without action until both downloads are stored. The page image is scaled to cover
     * 640x1028, and the background image is scaled to the first ImgMessage's width and height. The
     * background image is drawn at that entry's x,y first and the page image over it, so the
     * background shows only where the page image is transparent. The output is RGB_565, which has
     * no alpha channel. Both inputs are recycled before the result goes to uploadFile.
     */
    private void autoMergeImage(PageForm.Page page, String url, String invitationId) {
        if (mSrcFile != null && mFile != null) {
            Bitmap backgroundImage = zoomImage(mSrcFile, 640, 1028);
            PageForm.ImgMessage img = (PageForm.ImgMessage) page.getImagessages().get(0);
            Bitmap childImage = zoomImage(mFile, img.getWidth(), img.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(backgroundImage.getWidth(), backgroundImage.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(childImage, img.getX(), img.getY(), null);
            canvas.drawBitmap(backgroundImage, 0, 0, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            backgroundImage.recycle();
            childImage.recycle();
            uploadFile(bitmap, url, invitationId);
        }
    }

    /**
     * Scales by the larger of the two ratios, keeping the aspect ratio, so the result covers both
     * targets. For example, 320x514 to 640x1028 gives scale 2 and 640x1028. 800x1000 to 640x1028
     * gives max(0.8, 1.028) = 1.028, which is about 822x1028 and wider than requested. A scale of
     * exactly 1 returns the decoded bitmap itself.
     */
    public Bitmap zoomImage(File file, float newWidth, float newHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // 缩放图片的尺寸
        float scale = Math.max(newWidth / bitmap.getWidth(), newHeight / bitmap.getHeight());
        if (scale != 1) {
            // 产生reSize后的Bitmap对象
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return resizeBitmap;
        } else return bitmap;
    }

    /**
     * The progress callbacks only log. onCallBack decides the outcome: code 1 passes the uploaded
     * savepath on, and any other code closes the dialog with a fixed failure toast.
     */
    private void uploadFile(Bitmap bitmap, final String url, final String invitationId) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("application", "xms");
        mFileRequest.uploadFile("http://image-upload.example/upload.php", bitmap, parmars, new ProgressListener() {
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
                Logger.d(entity);
                if (entity.getCode() == 1) {
                    autoSubmitInfo(entity.getSavepath(), url, invitationId);
                } else {
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }
        });
    }

    /**
     * Attaches the composed image's saved path as imgbgurl, and the original background url as
     * imgbg, to the invitation id. On success the screen finishes without opening another. On
     * failure the dialog closes and the user stays here.
     */
    public void autoSubmitInfo(String imgbgurl, String url, String invitationId) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", invitationId);
        parmars.put("imgbgurl", imgbgurl);
        parmars.put("imgbg", url);
        mGsonRequest.function("http://wedding-api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=addimgurlinvitationinfo", parmars, TemplateForm.class, new CallBack<TemplateForm>() {
            @Override
            public void onResponse(TemplateForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    finish();
                } else {
                    CustomToast.makeText(mActivity, form.getMessage()).show();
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
