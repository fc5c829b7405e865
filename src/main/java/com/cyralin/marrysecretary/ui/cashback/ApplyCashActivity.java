/*
 * Drives a cashback application form. It reads the cash amount, the state text, the location city
 * and an optional subsidyid from the launching intent. The user picks a city, a planning company
 * and a wedding date, attaches contract images, and chooses bank or alipay payout; the form is
 * then validated and posted. When subsidyid is present, obtain first loads the stored application
 * and the later post is sent as an edit. Picked images are uploaded one at a time by uploadFile,
 * which swaps each local entry in VoucherAdapter for the server path it gets back.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_CityList;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CashBackForm;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.ImageExtra;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 申请现金补贴活动
 */
public class ApplyCashActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell company,
     * city and image results apart.
     */
    private final static int REQ_CHOICE_COMPANY = 222;
    private final static int REQ_CITY_LIST = 333;
    private final static int REQ_IMAGE = 444;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_crash_state)
    TextView mTvCrashState; //现金补贴状态
    @Bind(R.id.tv_crash_count)
    TextView mTvCrashCount; //现金补贴金额
    @Bind(R.id.btn_how_get)
    Button mBtnHowGet; //如何获取现金补贴
    @Bind(R.id.tv_city)
    TextView mTvCity; //城市
    @Bind(R.id.tv_plan)
    TextView mTvPlan; //策划公司
    @Bind(R.id.tv_marry_date)
    TextView mTvMarryDate; //婚礼日期
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_card_name)
    EditText mEtCardName;   //银行卡姓名
    @Bind(R.id.et_card_number)
    EditText mEtCardNumber; //银行卡号
    @Bind(R.id.et_card_type)
    EditText mEtCardType;   //银行卡类型
    @Bind(R.id.et_card_bank)
    EditText mEtCardBank;   //开户行支行信息
    @Bind(R.id.ll_bank)
    LinearLayout mLlBank;   //银行卡布局
    @Bind(R.id.et_alipay_account)
    EditText mEtAlipayAccount; //支付宝账号
    @Bind(R.id.et_alipay_name)
    EditText mEtAlipayName; //支付宝姓名
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay; //支付宝布局
    @Bind(R.id.btn_apply)
    Button mBtnApply;
    @Bind(R.id.radio_gp)
    RadioGroup mRadioGp;

    /**
     * Holds the contract images. Its data list is what the apply check counts and what submit
     * serialises into the images parameter.
     */
    private VoucherAdapter mAdapter;
    /**
     * Used only by uploadFile, to send each picked local image to the upload endpoint.
     */
    private FileRequest mFileRequest;
    /**
     * Issues the detail load in obtain and the save or edit post in submit, parsing each reply
     * into the class passed with it.
     */
    GsonRequest mRequest;

    /**
     * The layout must be set and ButterKnife bound before init runs, because init dereferences
     * every bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_crash);
        ButterKnife.bind(this);

        init();
    }


    /**
     * Wires every listener and reads the intent extras. Cash and CrashState go straight into text
     * views, and subsidyid triggers obtain. LocationCity is required, because its city id is read
     * without a null check.
     */
    private void init() {

        mFileRequest = new FileRequest(this);

        mRequest = new GsonRequest(mActivity);

        mToolbar.setTitle("现金补贴大放送");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCashActivity.this.finish();
            }
        });

        // A missing Cash extra gives null, which setText shows as empty text.
        mTvCrashCount.setText(getIntent().getStringExtra("Cash"));
        //默认隐藏支付宝布局
        mLlAlipay.setVisibility(View.GONE);

        // Shows one payout layout and hides the other. submit later checks which one is visible to
        // decide account_type.
        mRadioGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_bank:
                        mLlBank.setVisibility(View.VISIBLE);
                        mLlAlipay.setVisibility(View.GONE);
                        break;
                    case R.id.rb_alipay:
                        mLlBank.setVisibility(View.GONE);
                        mLlAlipay.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //设置申请状态
        mTvCrashState.setText(getIntent().getStringExtra("CrashState"));

        // Only an existing application carries subsidyid; in that case its stored values are
        // fetched to prefill the form.
        if (getIntent().getStringExtra("subsidyid") != null) {

            obtain();
        }

        //定位城市
        final CityForm.City city = getIntent().getParcelableExtra("LocationCity");
        // Only the tag, the city id used by the company picker and by submit, is set here. The
        // text stays empty until a city is picked or obtain fills it, so the apply check still
        // asks for a city.
        mTvCity.setTag(city.getCityid());
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, Ac_CityList.class);
                intent.putExtra("LocationCity", city.getCity());
                startActivityForResult(intent, REQ_CITY_LIST);
            }
        });

        mTvPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ChoiceCompanyActivity.class);
                // A company not yet chosen is sent as an empty string. The city tag must already
                // be set, since toString is called on it directly.
                intent.putExtra("EcShopId",mTvPlan.getTag() == null ? "" : mTvPlan.getTag().toString());
                intent.putExtra("CityId", mTvCity.getTag().toString());
                startActivityForResult(intent, REQ_CHOICE_COMPANY);
            }
        });

        mTvMarryDate.setOnClickListener(new View.OnClickListener() {
            // Kept across clicks, so the picker reopens on the last chosen date instead of today.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog;

            @Override
            public void onClick(View v) {
                datePickerDialog = new DatePickerDialog(mActivity, R.style.CustomDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // monthOfYear is zero-based, so 1 is added, and no zero padding is
                        // applied; for example, monthOfYear 2 and dayOfMonth 5 give text ending in
                        // -3-5.
                        String selectValue = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        mTvMarryDate.setText(selectValue);
                        datePickerDialog.dismiss();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });

        mAdapter = new VoucherAdapter();
        // Four columns, matching the division by four that VoucherAdapter uses to size each tile.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(mAdapter);

        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in screen order and stop at the first empty field with a toast, so
                // each tap shows at most one message.
                if (mTvCity.getText().toString().isEmpty()) {
                    showToast("请选择城市");
                    return;
                }

                if (mTvPlan.getText().toString().isEmpty()) {
                    showToast("请选择婚礼策划公司");
                    return;
                }

                if (mTvMarryDate.getText().toString().isEmpty()) {
                    showToast("请选择婚礼日期");
                    return;
                }

                // Counts only real images; the trailing add tile exists only in getItemCount.
                if (mAdapter.getDataList().size() == 0) {
                    showToast("请上传婚礼服务合同");
                    return;
                }

                // isShown is true only when the alipay layout and all its ancestors are visible.
                // submit applies the same test to set account_type, so validation and the posted
                // values follow the same branch.
                if (mLlAlipay.isShown()) {

                    if (mEtAlipayName.getText().toString().isEmpty()) {
                        showToast("请输入姓名");
                        return;
                    }

                    if (mEtAlipayAccount.getText().toString().isEmpty()) {
                        showToast("请输入支付宝账号");
                        return;
                    }

                } else {

                    if (mEtCardName.getText().toString().isEmpty()) {
                        showToast("请输入持卡人姓名");
                        return;
                    }

                    if (mEtCardNumber.getText().toString().isEmpty()) {
                        showToast("请输入银行卡号");
                        return;
                    }

                    if (mEtCardType.getText().toString().isEmpty()) {
                        showToast("请输入银行类型");
                        return;
                    }

                    if (mEtCardBank.getText().toString().isEmpty()) {
                        showToast("请输入银行卡开户行支行信息");
                        return;
                    }

                }

                // The dialog opened here is closed by submit's callbacks, on both success and
                // failure.
                showLoadingProgressDialog();
                submit();
            }
        });

        mBtnHowGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageCashActivity.class);
                // Passes the URL extra unchanged to the explanation screen.
                intent.putExtra("URL",getIntent().getStringExtra("URL"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CHOICE_COMPANY:  //选择策划公司
                // data is read only on RESULT_OK, so a cancelled pick leaves the fields untouched.
                if (resultCode == RESULT_OK) {
                    RecommendForm.EcShop shop = data.getParcelableExtra("EcShop");
                    mTvPlan.setText(shop.getStore_alias());
                    // The store id goes in the tag for submit's store_id, while the text is what
                    // the apply check tests.
                    mTvPlan.setTag(shop.getStore_id());
                }
                break;
            case REQ_CITY_LIST:  //城市列表
                if (resultCode == RESULT_OK) {
                    CityForm.City city = data.getParcelableExtra("CITY");
                    mTvCity.setText(city.getCity());
                    mTvCity.setTag(city.getId());
                    // Clearing the company text forces a company to be chosen again for the new
                    // city before apply passes. The old store tag stays until then.
                    mTvPlan.setText("");
                }
                break;
            case REQ_IMAGE: //选择图片
                if (resultCode == RESULT_OK) {
                    // The selector is given the current URIs as its default list, so its result
                    // can include images already in the adapter.
                    ArrayList<String> selectPath = data
                            .getStringArrayListExtra("select_result");

                    List<ImageExtra> images = mAdapter.getDataList();
                    images.addAll(mAdapter.getDataList());
                    for (String string : selectPath) {
                        images.add(new ImageExtra(string, !string.startsWith("http://")));
                    }

                    // Passing the list through a HashSet drops duplicates by ImageExtra's
                    // equality. The resulting order is the set's iteration order, not the order of
                    // selection.
                    Set<ImageExtra> setImages = new HashSet<>(images);
                    images.clear();
                    images.addAll(setImages);

                    // Collects only local files. This list is handed to uploadFile, which consumes
                    // it one entry at a time.
                    List<ImageExtra> strings = new ArrayList<>();
                    for (ImageExtra image : images) {
                        if (image.isFile()) {
                            strings.add(image);
                        }
                    }
                    // With no local files, nothing is uploaded and no dialog is shown.
                    if (!strings.isEmpty()) {
                        showLoadingProgressDialog();
                        uploadFile(strings, strings.get(0));
                    }
                }
                break;
        }
    }

    //获取详情
    private void obtain() {

        // Fetches the stored application for subsidyid and copies it into every field. The
        // progress dialog is closed in both callbacks.
        HashMap<String, String> params = new HashMap<>();
        params.put("subsidyid", getIntent().getStringExtra("subsidyid"));

        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=cashback&a=detail", params,
                CashBackForm.class, new CallBack<CashBackForm>() {
                    @Override
                    public void onResponse(CashBackForm form) {

                        dismissProgressDialog();

                        CashBackForm.Data data = form.getData();

                        mTvCrashState.setText(data.getFirstmessage());
                        mTvCity.setText(data.getCity_name());
                        // The server's city id replaces the tag set from LocationCity, so later
                        // company picks and submit use the stored city.
                        mTvCity.setTag(data.getCityid());
                        mTvPlan.setText(data.getStore_name());
                        mTvPlan.setTag(data.getStore_id());
                        mTvMarryDate.setText(data.getApply_marrydate());

                        List<ImageExtra> images = new ArrayList<>();
                        // Server images become non-file entries, so they are drawn from their URI
                        // and are not uploaded again.
                        for (String string : Arrays.asList(data.getImages())) {
                            images.add(new ImageExtra(string, false));
                        }
                        mAdapter.refresh(images);
                        mAdapter.notifyDataSetChanged();

                        // account_type "0" means bank and any other value means alipay, matching
                        // the "0"/"1" that submit sends. The radio check and both visibilities are
                        // set together, so the visible layout agrees with the filled fields.
                        mRadioGp.check("0".equals(data.getAccount_type()) ? R.id.rb_bank : R.id.rb_alipay);
                        mLlAlipay.setVisibility("0".equals(data.getAccount_type()) ? View.GONE : View.VISIBLE);
                        mLlBank.setVisibility("0".equals(data.getAccount_type()) ? View.VISIBLE : View.GONE);
                        if ("0".equals(data.getAccount_type())) {
                            mEtCardName.setText(data.getAccount_uname());
                            mEtCardNumber.setText(data.getAccount_card());
                            mEtCardType.setText(data.getBank_name());
                            mEtCardBank.setText(data.getBank_address());
                        } else {
                            mEtAlipayName.setText(data.getAccount_uname());
                            mEtAlipayAccount.setText(data.getAccount_card());
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                        dismissProgressDialog();
                        showToast(msg);
                    }
                });

    }

    private void submit() {

        // Builds the form from the current widget state. subsidyid and orderid are sent only when
        // the intent carries them, and subsidyid being present also picks the edit_post action
        // over savemessage.
        HashMap<String, String> params = new HashMap<>();
        if (getIntent().getStringExtra("subsidyid") != null) {
            params.put("subsidyid", getIntent().getStringExtra("subsidyid"));
        }

        if (getIntent().getStringExtra("orderid") != null) {
            params.put("orderid", getIntent().getStringExtra("orderid"));
        }

        // Needs a logged-in user, since getUserCommon().getData() is dereferenced without checks.
        params.put("user_login", AppApplication.app.getUserCommon().getData().getUser_login());
        params.put("city_id", mTvCity.getTag().toString());
        params.put("city_name", mTvCity.getText().toString());
        // The tag is set together with the text, so the earlier non-empty text check means a
        // company was picked.
        params.put("store_id", mTvPlan.getTag().toString());
        // account_type and the name and card pair come from whichever payout layout is shown.
        // bank_name and bank_address are sent from the bank fields in either case.
        params.put("account_type", mLlAlipay.isShown() ? "1" : "0");
        params.put("account_uname", mLlAlipay.isShown() ? mEtAlipayName.getText().toString() :
                mEtCardName.getText().toString());
        params.put("account_card", mLlAlipay.isShown() ? mEtAlipayAccount.getText().toString() :
                mEtCardNumber.getText().toString());
        params.put("bank_name", mEtCardType.getText().toString());
        params.put("bank_address", mEtCardBank.getText().toString());
        params.put("apply_marrydate", mTvMarryDate.getText().toString());

        // images is a JSON array string of every adapter URI; for example, two entries give
        // ["a","b"].
        JsonArray array = new JsonArray();
        for (ImageExtra image : mAdapter.getDataList()) {
            array.add(image.getUri());
            Log.i(TAG, "string:" + image.getUri());
        }
        params.put("images", array.toString());

        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=cashback&a=" +
                        (getIntent().getStringExtra("subsidyid") != null ? "edit_post" : "savemessage")
                , params, Entity.class, new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity ent) {

                        dismissProgressDialog();
                        // Only code 1 counts as success: RESULT_OK is returned to the caller and
                        // the screen closes. Any other code just closes the dialog and keeps the
                        // form open.
                        if (ent.getCode() == 1) {
                            setResult(RESULT_OK);
                            ApplyCashActivity.this.finish();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                        dismissProgressDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * Uploads imageUri, the head of stringList, with application set to hetong. Each reply removes
     * that entry from both the pending list and the adapter, appends the returned save path as a
     * remote entry on success, then calls itself for the next pending entry. Uploads therefore run
     * strictly one after another, and the caller's dialog closes only when the list is empty.
     * Adapter refreshes and toasts are posted with runOnUiThread so view work happens on the main
     * thread.
     */
    private void uploadFile(final List<ImageExtra> stringList, final ImageExtra imageUri) {

        String url = "http://img.example/upload.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "hetong");
        mFileRequest.uploadFile(url, new File(imageUri.getUri()), params, new ProgressListener() {

            // The three progress callbacks only log byte counts and change no state.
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
                        }
                    });
                    stringList.remove(imageUri);
                    mAdapter.getDataList().remove(imageUri);
                    // Each successful upload is appended at the tail, so the list order follows
                    // completion. For example, local A, B and C become server entries A, B, C
                    // after any remote ones already there.
                    mAdapter.getDataList().add(new ImageExtra(entity.getSavepath(), false));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {

                    // A failed upload drops the image entirely instead of keeping its local path.
                    stringList.remove(imageUri);
                    mAdapter.getDataList().remove(imageUri);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            showToast("图片上传失败");
                        }
                    });
                }

                // Moves on to the next pending image whether or not this one succeeded.
                if (stringList.size() != 0) {
                    uploadFile(stringList, stringList.get(0));
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });

                }
            }
        });
    }


    /**
     * Shows the images as tiles plus one trailing add tile, so the grid always has one more item
     * than there are images.
     */
    public class VoucherAdapter extends CommonAdapter<ImageExtra> {
        private final int mWidth, mHeight;

        public VoucherAdapter() {

            // Splits the screen width, less two dim34 margins, into four columns with integer
            // division; the height adds dim20. For example, a 1080 px screen with dim34 at 40 px
            // gives (1080 - 80) / 4 = 250 px wide.
            mWidth = (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2) / 4;
            Log.i(TAG, "mWidth:" + mWidth);
            mHeight = mWidth + getResources().getDimensionPixelSize(R.dimen.dim20);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_voucher, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The +1 is the add tile, so with no images the grid still shows that single tile.
            return super.getItemCount() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ((ViewHolder) holder).bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.delete_image)
            ImageView mDeleteImage;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {

                // Forces the image to the precomputed tile size, whether or not the inflated view
                // already had layout params.
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, mHeight);
                } else {
                    params.width = mWidth;
                    params.height = mHeight;
                }
                mImageView.setLayoutParams(params);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                itemView.setLayoutParams(params);

                // The position equal to the image count is the add tile. It has no delete badge,
                // its image stays enabled so a tap opens the selector, and it shows a placeholder
                // at tile size.
                if (position == mTList.size()) {
                    mDeleteImage.setVisibility(View.GONE);
                    mImageView.setEnabled(true);
                    Picasso.with(mActivity)
                            .load(R.drawable.image_placeholder)
                            .resize(mWidth, mHeight)
                            .into(mImageView);

                } else {
                    mDeleteImage.setVisibility(View.VISIBLE);
                    // Real images are disabled so taps on them do not open the selector; only the
                    // badge reacts.
                    mImageView.setEnabled(false);

                    ImageExtra image = mTList.get(position);
                    // Local files load from disk and remote entries from their URI string, both
                    // resized to the tile.
                    if (image.isFile()) {
                        Picasso.with(mActivity)
                                .load(new File(image.getUri()))
                                .resize(mWidth, mHeight)
                                .into(mImageView);
                    } else {
                        Picasso.with(mActivity)
                                .load(image.getUri())
                                .resize(mWidth, mHeight)
                                .into(mImageView);
                    }

                }

                mDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing an entry shifts the later ones down, and notifyDataSetChanged
                        // rebinds every tile with its new position.
                        mTList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the multi-image selector with the camera allowed, up to 15 picks
                        // and count mode 1, with the current URIs preselected. The result comes
                        // back through REQ_IMAGE.
                        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 15);
                        intent.putExtra("select_count_mode", 1);
                        ArrayList<String> mSelectPath = new ArrayList<>();
                        for (ImageExtra image : mTList) {
                            mSelectPath.add(image.getUri());
                        }
                        intent.putExtra("default_list",
                                mSelectPath);
                        startActivityForResult(intent, REQ_IMAGE);
                    }
                });

            }
        }
    }
}
