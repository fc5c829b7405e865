/*
 * Shows one record fetched by the subsidy id from the launching intent, and lets the user read
 * remarks, open a linked page, or move on to ApplyCashActivity. onCreate binds the views, then
 * init wires the listeners and calls obtain. On response, obtain fills the text fields, keeps the
 * record in mData, and stores values in view tags that later clicks read back. It also hands the
 * image list to a four-column grid. Returning from the apply screen with RESULT_OK calls obtain
 * again, which refreshes everything. VoucherAdapter sizes each image cell from the screen width
 * and loads it with Picasso.
 */
package com.cyralin.marrysecretary.ui.cashback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CashBackForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashMap;

public class ResultCashActivity extends BaseActivity {

    /**
     * Request code for ApplyCashActivity. onActivityResult matches it to decide whether to reload.
     */
    private static final int REQ_APPLY = 222;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_crash_state)
    TextView mTvCrashState;
    @Bind(R.id.tv_crash_count)
    TextView mTvCrashCount;
    @Bind(R.id.btn_how_get)
    Button mBtnHowGet;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.tv_state_click)
    TextView mTvStateClick;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_plan)
    TextView mTvPlan;
    @Bind(R.id.tv_marry_date)
    TextView mTvMarryDate;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_money_describe)
    TextView mTvMoneyDescribe;
    @Bind(R.id.et_card_name)
    TextView mEtCardName;
    @Bind(R.id.et_card_number)
    TextView mEtCardNumber;
    @Bind(R.id.et_card_type)
    TextView mEtCardType;
    @Bind(R.id.et_card_bank)
    TextView mEtCardBank;
    @Bind(R.id.ll_bank)
    LinearLayout mLlBank;
    @Bind(R.id.et_alipay_name)
    TextView mEtAlipayName;
    @Bind(R.id.et_alipay_account)
    TextView mEtAlipayAccount;
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @Bind(R.id.ll_state)
    FrameLayout mLlState;
    @Bind(R.id.btn_apply)
    Button mBtnApply;

    /**
     * Created in init before obtain runs, so the response callback always has an adapter to
     * refresh.
     */
    private VoucherAdapter mAdapter;

    /**
     * Created in init and reused by every obtain call, including the reload after an apply.
     */
    GsonRequest mRequest;

    /**
     * Set only in obtain's success callback. The remark dialogs read it, so it holds the most
     * recent response.
     */
    private CashBackForm.Data mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_crash);
        // Must run before init, because init reads the bound view fields straight away.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Wiring order matters here. The request object and adapter must exist before obtain, which is
     * why obtain is called only after both are set up.
     */
    private void init() {
        mRequest = new GsonRequest(mActivity);

        mToolbar.setTitle("查看现金补贴申请");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the amount the caller passed in. The same text is later forwarded as the "Cash"
        // extra to ApplyCashActivity.
        mTvCrashCount.setText(getIntent().getStringExtra("Cash"));

        mAdapter = new VoucherAdapter();
        // Four columns, matching the divide-by-four in VoucherAdapter's cell width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(mAdapter);
        obtain();

        mTvStateClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the status Integer set in obtain, so toString and valueOf turn it
                // back into an int. Status 4 shows mData's transfer remark; every other status
                // shows the reject remark.
                if (Integer.valueOf(mTvStateClick.getTag().toString()) == 4) {
                    showDailog("发放信息", mData.getTransfer_remark());
                } else {
                    showDailog("驳回原因", mData.getReject_remark());
                }
            }
        });

        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ApplyCashActivity.class);
                // The how-get button's tag carries the URL from the last response. This listener
                // is only reachable once the response has made the apply button visible.
                intent.putExtra("URL", mBtnHowGet.getTag().toString());
                intent.putExtra("subsidyid", getIntent().getStringExtra("subsidyid"));
                intent.putExtra("CrashState", mTvCrashState.getText().toString());
                // The cast makes Java pick the putExtra(String, Parcelable) overload for the
                // generic getParcelableExtra result, so the location is forwarded unchanged.
                intent.putExtra("LocationCity", (Parcelable)getIntent().getParcelableExtra("LocationCity"));
                intent.putExtra("Cash", mTvCrashCount.getText().toString());
                startActivityForResult(intent, REQ_APPLY);
            }
        });
        // Stays hidden until obtain's response decides, from the status, whether applying is
        // offered.
        mBtnApply.setVisibility(View.GONE);

        mBtnHowGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No URL has been stored until a response arrives. Until then, a tap does nothing.
                if (mBtnHowGet.getTag() == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MessageCashActivity.class);
                intent.putExtra("URL", mBtnHowGet.getTag().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the subsidy id from the launching intent and shows a progress dialog. Both the success
     * and failure callbacks dismiss it. Repeated calls overwrite every field, so a reload after
     * applying replaces the old state.
     */
    private void obtain() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subsidyid", getIntent().getStringExtra("subsidyid"));
        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=cashback&a=detail", params,
                CashBackForm.class, new CallBack<CashBackForm>() {
            @Override
            public void onResponse(CashBackForm response) {
                dismissProgressDialog();
                CashBackForm.Data data = response.getData();
                // Kept for the remark dialogs, which read it when mTvStateClick is tapped.
                mData = data;
                mTvCrashState.setText(data.getFirstmessage());
                mTvCity.setText(data.getCity_name());
                mTvPlan.setText(data.getStore_name());
                mTvMarryDate.setText(data.getApply_marrydate());
                mBtnHowGet.setTag(data.getUrl());
                // The state frame shows only for status 3 or 4. For example, status 4 shows it
                // with the transfer label, status 3 with the reject label, and status 0 hides it.
                mLlState.setVisibility(data.getStatus() == 3 || data.getStatus() == 4 ? View.VISIBLE
                        : View.GONE);

                mTvStateClick.setText(data.getStatus() == 4 ? "查看发放信息" : "查看驳回原因");
                // Applying is offered for status 0 or 3. Status 3 therefore shows both the reject
                // remark and the apply button, while status 4 shows only the remark.
                mBtnApply.setVisibility(data.getStatus() == 3 || data.getStatus() == 0 ? View.VISIBLE
                        : View.GONE);
                // Stored as a boxed Integer. The click listener relies on its toString being a
                // parseable number.
                mTvStateClick.setTag(data.getStatus());
                mTvState.setText(data.getStatusString());
                // Arrays.asList wraps the image array as a fixed-size list backed by it. The
                // explicit notifyDataSetChanged redraws the grid after the refresh.
                mAdapter.refresh(Arrays.asList(data.getImages()));
                mAdapter.notifyDataSetChanged();
                // Account type "0" shows the bank block and hides the Alipay block. Any other
                // value, including null, shows the Alipay block instead, because "0".equals
                // handles null.
                mTvMoneyDescribe.setText("0".equals(data.getAccount_type()) ? "银行转账" : "支付宝");
                mLlAlipay.setVisibility("0".equals(data.getAccount_type()) ? View.GONE
                        : View.VISIBLE);
                mLlBank.setVisibility("0".equals(data.getAccount_type()) ? View.VISIBLE
                        : View.GONE);

                // The same account name and card values fill both blocks. Whichever block is
                // hidden still holds the text.
                mEtAlipayName.setText(data.getAccount_uname());
                mEtAlipayAccount.setText(data.getAccount_card());
                mEtCardType.setText(data.getBank_name());
                mEtCardBank.setText(data.getBank_address());
                mEtCardName.setText(data.getAccount_uname());
                mEtCardNumber.setText(data.getAccount_card());
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * Builds a one-button dialog whose button only dismisses it. The title and message come from
     * the state-click listener.
     */
    void showDailog(String title, String message) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle(title).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // 显示
        normalDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_APPLY with RESULT_OK triggers a reload. Other request codes, and a cancelled
        // apply, leave the screen as it was.
        switch (requestCode) {
            case REQ_APPLY:
                if (resultCode == RESULT_OK) {
                    obtain();
                }
                break;
        }
    }

    /**
     * Inner class, so it can use the activity's resources, TAG and mActivity directly.
     */
    public class VoucherAdapter extends CommonAdapter<String> {

        private final int mWidth;
        private final int mHeight;

        public VoucherAdapter() {
            // Cell width is the screen width minus twice the dim34 margin, split into four
            // columns. For example, 1080 px with dim34 at 40 px gives (1080 - 80) / 4 = 250 px.
            mWidth = (getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.dim34) * 2) / 4;
            Log.i(TAG, "mWidth:" + mWidth);
            // Height is the width plus dim20. With the 250 px example and dim20 at 20 px, that
            // gives 270 px.
            mHeight = mWidth + getResources().getDimensionPixelSize(R.dimen.dim20);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_voucher, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.delete_image)
            ImageView mDeleteImage;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Forces every image view to the same size. Picasso then decodes each image to exactly
             * that size rather than to its full resolution.
             */
            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                // The inflated item may have no layout params yet. In that case fresh ones are
                // created; otherwise the existing ones are resized in place, which keeps their
                // subclass type.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, mHeight);
                } else {
                    params.width = mWidth;
                    params.height = mHeight;
                }
                mImageView.setLayoutParams(params);
                // The delete icon is hidden on every bind, because this screen only displays the
                // images.
                mDeleteImage.setVisibility(View.GONE);

                // mTList is the list CommonAdapter keeps from refresh. Each entry is used as an
                // image URL.
                String url = mTList.get(position);
                Picasso.with(mActivity)
                    .load(url).resize(mWidth, mHeight).into(mImageView);
            }
        }
    }

}
