/*
 * Shows one order's scheduled pick-up date as digit images, together with a contact person, a
 * cloud-storage link and an explanation text fetched from a server. When the fragment becomes
 * visible, setUserVisibleHint reads orderId and shopId from the arguments and passes them to
 * HttpPickup. HttpPickup sends them, parses the reply into a GetphotodateBean, and fills the
 * views. formartDate splits the date string and turns each character into a drawable through
 * getres. The reply's phone and url are kept in fields for the call and copy actions in onClick.
 * The tag on service_progress marks a request in flight, so only one runs at a time.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_PickUpDetails;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GetphotodateBean;
import com.cyralin.marrysecretary.ui.activity.WangPanUrlMoreActivity;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * The fragment is the shared click listener for the copy, call and more-links views. The pick-up
 * details row gets its own listener in onCreateView.
 */
public class Frg_ReserveExpressDate extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.service_progress)
    TextView service_progress;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.rl_pick_up_details)
    RelativeLayout rl_pick_up_details;
    @Bind(R.id.ll_department)
    LinearLayout mLlDepartment;
    @Bind(R.id.rl_copy)
    RelativeLayout mRlCopy;
    @Bind(R.id.tv_yun_address)
    TextView mTvYunAddress;
    @Bind(R.id.tv_manager_name)
    TextView mTvManagerName;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNuber;
    @Bind(R.id.rl_call)
    RelativeLayout mRlCall;
    @Bind(R.id.tv_section)
    TextView mTvSection;
    @Bind(R.id.ll_pan)
    LinearLayout mLlPan;
    @Bind(R.id.ll_pan_more)
    LinearLayout mLlPanMore;
    @Bind(R.id.information_image)
    CircleImageView mInformationImage;
    @Bind(R.id.rl_1)
    RelativeLayout mRl1;
    @Bind(R.id.tv_dep)
    TextView mTvDep;
    @Bind(R.id.rl_dep)
    RelativeLayout mRlDep;
    @Bind(R.id.viewLine)
    View mViewLine;
    @Bind(R.id.iv_1)
    ImageView mIv1;
    @Bind(R.id.ll_year)
    LinearLayout mLlYear;
    @Bind(R.id.ll_time)
    LinearLayout mLlTime;
    @Bind(R.id.tv_pick_up_details)
    TextView mTvPickUpDetails;
    @Bind(R.id.icon_onlinebooking)
    ImageView mIconOnlinebooking;
    @Bind(R.id.scrollView1)
    ScrollView mScrollView1;

    /**
     * Holds the most recent reply, assigned only when the fragment still has an activity.
     */
    GetphotodateBean getphotodateBean;
    /**
     * Null until the fragment first becomes visible, so the more-links click sends null ids if
     * used before then.
     */
    private String mOrderid;
    private String mShopid;
    /**
     * Starts empty rather than null, so a call before any reply builds the URI "tel:" with no
     * number.
     */
    private String phone = "";
    /**
     * Stays null until a reply carries non-empty link content; the copy action checks for empty
     * before using it.
     */
    private String url;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_reserve_express, container, false);
        // Binding must come before the listener calls below, since the fields are null until bind
        // runs.
        ButterKnife.bind(this, rootView);
        mRlCopy.setOnClickListener(this);
        mRlCall.setOnClickListener(this);
        mLlPanMore.setOnClickListener(this);
        rl_pick_up_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The ids are read from the arguments at click time, not from mOrderid and
                // mShopid, so this works even before the data load. They are passed on under
                // lowercase keys.
                String orderid = getArguments().getString("orderId");
                String shopid = getArguments().getString("shopId");
                intent.putExtra("shopid", shopid);
                intent.putExtra("orderid", orderid);
                intent.setClass(getActivity(), Ac_PickUpDetails.class);
                startActivity(intent);

            }
        });
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        // Data loads on every change to visible, not just the first. A repeat while a request is
        // still pending is dropped by HttpPickup's tag check.
        super.setUserVisibleHint();
        if (getUserVisibleHint()) {
            //如果可视了，就加载数据。
            mOrderid = getArguments().getString("orderId");
            mShopid = getArguments().getString("shopId");
            HttpPickup(mShopid, mOrderid);
        }
    }

    public void HttpPickup(String shopid, String orderid) {
        // A null tag means no request is pending. While the tag holds "load", a second call does
        // nothing, which prevents duplicate requests and stacked progress dialogs.
        if (service_progress.getTag() == null) {
            service_progress.setTag("load");
            showLoadingProgressDialog();
            GsonRequest gsonRequest = new GsonRequest(mActivity);
            HashMap<String, String> parmars = new HashMap<String, String>();
            parmars.put("orderid", orderid);
            parmars.put("shopid", shopid);

            gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=getphoto&a=getphotodate&", parmars, GetphotodateBean.class, new CallBack<GetphotodateBean>() {
                @Override
                public void onResponse(GetphotodateBean result) {
                    // The dialog and the flag are cleared before the activity check, so a reply
                    // arriving after detach still frees the fragment for the next load.
                    dismissProgressDialog();
                    service_progress.setTag(null);
                    // A null activity means the fragment is detached; view updates and
                    // getResources are skipped, since getResources would throw then.
                    if (getActivity() != null) {
                        getphotodateBean = result;
                        // Any failure in formartDate, such as a null date or a part too short,
                        // switches the title to the fallback string. Digit images set before the
                        // failure keep their new values.
                        try {
                            formartDate(result.getGetphotodate());
                            service_progress.setText("取件时间已安排");
                        } catch (Exception e) {
                            service_progress.setText(getResources().getString(R.string.xuanyang_title_null));
                            e.printStackTrace();
                        }
                        // A reply without a contact block leaves the contact views and phone as
                        // they were from any earlier reply.
                        if (result.getDatang() != null) {
                            // The contact block is shown only when a phone number exists, but
                            // name, number and department text are set either way.
                            if (TextUtils.isEmpty(result.getDatang().getPhone())) {
                                mLlDepartment.setVisibility(View.GONE);
                            } else {
                                mLlDepartment.setVisibility(View.VISIBLE);
                            }
                            mTvManagerName.setText(result.getDatang().getName());
                            mTvPhoneNuber.setText(result.getDatang().getPhone());
                            mTvSection.setText(result.getDatang().getDepartmentname());
                            phone = result.getDatang().getPhone();
                        }
                        if (result.getWangpan() != null) {
                            // url is updated only when the content is non-empty, so an earlier
                            // link survives a later reply with empty content while its address
                            // text is cleared.
                            if (TextUtils.isEmpty(result.getWangpan().getContent())) {
                                mLlPan.setVisibility(View.GONE);
                            } else {
                                url = result.getWangpan().getUrl();
                                mLlPan.setVisibility(View.VISIBLE);
                            }
                            mTvYunAddress.setText(result.getWangpan().getContent());
                        }
                        text_toast.setText(result.getGetphoto_explain() != null ? result.getGetphoto_explain() : "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    // On failure only the flag and dialog are reset; the views keep whatever an
                    // earlier reply set.
                    service_progress.setTag(null);
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Splits on "-" and fills images by part position: part 0 gives four year digits, part 1 two
     * month digits, part 2 two day digits, parts 3 and 4 two hour images each. For a part "07",
     * getres("0") and getres("7") feed the two images. Parts beyond the fifth and extra characters
     * are ignored. Missing parts leave their images unchanged, and a part shorter than needed
     * throws StringIndexOutOfBoundsException to the caller.
     */
    public void formartDate(String date) throws Exception {
        String[] datas = date.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    year_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    year_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    year_3.setImageResource(getres(datas[i].charAt(2) + ""));
                    year_4.setImageResource(getres(datas[i].charAt(3) + ""));
                    break;
                case 1:
                    month_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    month_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 2:
                    day_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    day_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 3:
                    hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 4:
                    hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
            }
        }

    }

    /**
     * Maps a one-character digit string to its drawable, so "5" gives time_05. Any other text
     * falls through and returns -1, which is passed to setImageResource as is.
     */
    public int getres(String index) {
        int i = -1;
        switch (index) {
            case "0":
                i = R.drawable.time_00;
                break;
            case "1":
                i = R.drawable.time_01;
                break;
            case "2":
                i = R.drawable.time_02;
                break;
            case "3":
                i = R.drawable.time_03;
                break;
            case "4":
                i = R.drawable.time_04;
                break;
            case "5":
                i = R.drawable.time_05;
                break;
            case "6":
                i = R.drawable.time_06;
                break;
            case "7":
                i = R.drawable.time_07;
                break;
            case "8":
                i = R.drawable.time_08;
                break;
            case "9":
                i = R.drawable.time_09;
                break;
        }
        return i;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_copy:
                // Copies only when a link exists; otherwise a toast reports the empty link.
                if (!TextUtils.isEmpty(url)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showMessage("网盘地址复制成功");
                } else {
                    ToastUtil.showMessage("网盘地址为空");
                }
                break;
            case R.id.rl_call:
                // ACTION_CALL places the call directly rather than opening the dialer, which needs
                // the CALL_PHONE permission. It uses whatever phone the last reply stored.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.ll_pan_more:
                // Passes the ids saved when the fragment became visible, under the same lowercase
                // keys as the pick-up details screen.
                Intent intent2 = new Intent(mActivity, WangPanUrlMoreActivity.class);
                intent2.putExtra("orderid", mOrderid);
                intent2.putExtra("shopid", mShopid);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
