/*
 * Shows the progress of one photo-shoot order: a header with the package picture, type, price and
 * booking details, a horizontal strip of order steps, and a container that holds the fragment for
 * the chosen step. Loading takes two requests. HttpRequest fetches the current procedure, fills
 * the header, picks a step through orderProcessSwitch and then calls orderProgress. orderProgress
 * fetches the step list into InnerAdapter and scrolls the strip to the selection. The view tags on
 * the refresh layout and the message icon mark requests in flight, so onResume and
 * setUserVisibleHint start a load only when none is running. mAction, mIntervene and the adapter's
 * selected position are shared by these paths and together decide which step is opened.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.marrysecretary.activity.Ac_ServiceCenter;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.fragment.Frg_Coment;
import com.cyralin.marrysecretary.fragment.Frg_FinishingDate;
import com.cyralin.marrysecretary.fragment.Frg_OrderInformation;
import com.cyralin.marrysecretary.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.marrysecretary.fragment.Frg_ReserveChoiceClothesDate;
import com.cyralin.marrysecretary.fragment.Frg_ReserveChoicePhotoDate;
import com.cyralin.marrysecretary.fragment.Frg_ReserveExpressDate;
import com.cyralin.marrysecretary.fragment.Frg_ReservePhotographDate;
import com.cyralin.marrysecretary.fragment.Frg_Template;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CurrentProcedureBean;
import com.cyralin.marrysecretary.model.FirstOrderBean;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.cashback.CashBackActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class OrderFragment extends BaseFragment {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_img)
    SimpleDraweeView mIvImg;
    @Bind(R.id.photo_type)
    TextView mPhotoType;
    @Bind(R.id.photo_name)
    TextView mPhotoName;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.ll_complaints)
    LinearLayout mLlComplaints;
    @Bind(R.id.orderpayforkey)
    TextView mOrderpayforkey;
    @Bind(R.id.booksuccessdate)
    TextView mBooksuccessdate;
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * When this is 1, tapping the package picture opens the cash-back screen; any other value
     * opens the progress details. It is set from each procedure response that has a package.
     */
    private int mIsOpen;
    /**
     * Order and shop ids sent with the requests and click intents. They start from the arguments
     * and are replaced by the ids the server returns.
     */
    private String mOrderId;
    private String mShopId;

    FirstOrderBean mOrderBean;//订单流程对象
    /**
     * Request code for the message centre, matched in onActivityResult to refresh the message
     * icon.
     */
    private static final int REQ_MESSAGE = 222;
    InnerAdapter mAdapter;
    private boolean mIntervene;//是否直接进入拍摄环节

    /**
     * Step key to open in place of the server's current status; null means follow the server. Its
     * value at onActivityCreated also picks back arrow or message icon, and binding the selected
     * row overwrites it.
     */
    private String mAction;
    /**
     * Shared by the three requests; created in onCreate from the application context.
     */
    private GsonRequest gsonRequest;

    /**
     * Stores the ids and action under the keys onCreate reads back. A null action gives the
     * top-level mode: message icon shown and the step chosen by the server.
     */
    public static OrderFragment newInstance(String orderId, String shopId, String action) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("shopId", shopId);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity.getApplicationContext());
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance or given an equivalent Bundle.
        Bundle mBundle = getArguments();
        mAction = mBundle.getString("action");
        mShopId = mBundle.getString("shopId");
        mOrderId = mBundle.getString("orderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        // Fills the annotated fields from rootView; they stay set until onDestroyView unbinds
        // them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Default title only; orderProcessSwitch replaces it with the title of the chosen step.
        mTvTitle.setText("拍摄流程");
        // With an action, the screen was opened for a given step, so a back arrow that finishes
        // the host activity is shown. Without one, the message icon is shown instead.
        mIvBack.setVisibility(mAction == null ? View.GONE : View.VISIBLE);
        mIvMessage.setVisibility(mAction == null ? View.VISIBLE : View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        //点击进入消息中心
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });


        //点击进入订单详情或者返现留言
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                // The tap does nothing unless the host is Ac_MainActivity.
                if (activity instanceof Ac_MainActivity) {
                    Ac_MainActivity mainActivity = (Ac_MainActivity) activity;
                    // mIsOpen comes from the last procedure response, so before the first response
                    // it is 0 and the details screen opens.
                    if (mIsOpen == 1) {
                        Intent intent = new Intent(getActivity(), CashBackActivity.class);
                        intent.putExtra("shopid", mShopId);
                        intent.putExtra("orderid", mOrderId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), Ac_ProgressDetails.class);
                        intent.putExtra("shopid", mShopId);
                        intent.putExtra("orderid", mOrderId);
                        intent.putExtra("action", "order");
                        startActivity(intent);
                    }
                }

            }
        });

        mLlComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complaint row opens the service centre with the same shop and order ids.
                Intent IntentService = new Intent();
                IntentService.putExtra("shopid", mShopId);
                IntentService.putExtra("orderid", mOrderId);
                IntentService.setClass(getActivity(), Ac_ServiceCenter.class);
                startActivity(IntentService);
            }
        });

        // Pull to refresh shows the dialog and reloads unconditionally; unlike onResume, it does
        // not check the load tag.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoadingProgressDialog();
                HttpRequest();
            }
        });

        // The step strip is laid out horizontally, one row per order step.
        mAdapter = new InnerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The callbacks dismiss this dialog; the first load itself starts in onResume or
        // setUserVisibleHint.
        showLoadingProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null tag means a procedure load is still running, so no second one starts. The
        // field is null after onDestroyView, which also skips the load.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getTag() == null) {
            HttpRequest();
        }
        // The same guard applies to the message-count request, which uses the tag on the icon.
        if (mIvMessage != null && mIvMessage.getTag() == null) {
            messageNumber();
        }
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getTag() == null) {
            HttpRequest();
        }
        if (mIvMessage != null && mIvMessage.getTag() == null) {
            messageNumber();
        }
    }

    /**
     * Only the action 'getphotodate' takes the new shop id and action and reloads at once. Any
     * other action just stores the order id and clears mAction, so the next load follows the
     * server's status.
     */
    public void refreshOrderBean(String orderId, String shopid, String action) {
        mOrderId = orderId;
        if ("getphotodate".equals(action)) {
            mShopId = shopid;
            mAction = action;
            HttpRequest();
        } else {
            mAction = null;
        }
    }

    private void HttpRequest() {
        // One-shot flag held by the application: when it is set, this load drops any pending
        // action, and the flag is reset so later loads keep theirs.
        if (AppApplication.app.isOrderNullAction()) {
            mAction = null;
            AppApplication.app.setOrderNullAction(false);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // Null ids are left out of the parameters rather than sent.
        if (mOrderId != null) {
            params.put("orderid", mOrderId);
        }
        if (mShopId != null) {
            params.put("shopid", mShopId);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        // Marks the load as running until orderProgress finishes, or until a failure or a response
        // without a package clears the tag.
        mSwipeRefreshLayout.setTag("load");
        gsonRequest.function("http://api.service.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_usercurrentprocedure",
                params, CurrentProcedureBean.class, new CallBack<CurrentProcedureBean>() {
            @Override
            public void onResponse(CurrentProcedureBean currentProcedureBean) {
                dismissProgressDialog();
                // The response can arrive after the view is gone. mPhotoType is null after
                // unbinding, so nothing is drawn then; the dialog is dismissed before this check.
                if (getActivity() == null || mPhotoType == null) {
                    return;
                }
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Without an order package there is nothing to show. The load tag is cleared, and
                // neither the step fragment nor the step list is loaded.
                if (currentProcedureBean.getOrderpackage() != null) {
                    mPhotoType.setText(currentProcedureBean.getOrderpackage().getPackagetype());
                    mTvMoney.setText("￥ " + currentProcedureBean.getOrderpackage().getPrice());
                    mOrderpayforkey.setText(currentProcedureBean.getOrderpayforkey());
                    mBooksuccessdate.setText(currentProcedureBean.getBooksuccessdate());
                    // Ids from the server replace the current ones and are used by orderProgress
                    // and the click handlers.
                    mOrderId = currentProcedureBean.getOrderid();
                    mShopId = currentProcedureBean.getShopid();
                    mIsOpen = currentProcedureBean.getIsopen();
                    mIvImg.setImageURI(Uri.parse(currentProcedureBean.getOrderpackage().getImgsrc()));
                } else {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setTag(null);
                    }
                    return;
                }
                int position;
                // mIntervene forces the step 'camer'; otherwise a pending action wins over the
                // server status. Example: with mAction null, mIntervene false and status
                // 'bookdress', step 3 opens Frg_ReserveChoiceClothesDate, and the returned
                // position is the index of 'four' in the adapter's list.
                if (mAction != null) {
                    position = orderProcessSwitch(mIntervene ? "camer" : mAction);
                } else {
                    position = orderProcessSwitch(mIntervene ? "camer" : currentProcedureBean.getStatus());
                }
                Log.i(TAG, "position:" + position);
                // The selection is stored before orderProgress refreshes the list, so the rows
                // bound after the refresh highlight it.
                mAdapter.setSelectedPosition(position);
                // An intervention applies to one load only.
                mIntervene = false;
                //加载流程
                orderProgress();
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null) {
                    return;
                }
                // On failure the load tag and spinner are reset so a later resume or pull can
                // retry, then the error text is shown.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setTag(null);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Loads the visible steps and their states. It runs only after a procedure response with a
     * package, which supplied the ids used here.
     */
    void orderProgress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopid", mShopId);
        params.put("orderid", mOrderId);
        gsonRequest.function("http://api.service.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_userprocedure",
                params, FirstOrderBean.class, new CallBack<FirstOrderBean>() {
            @Override
            public void onResponse(FirstOrderBean firstOrderBean) {
                dismissProgressDialog();
                if (mSwipeRefreshLayout != null) {
                    // Clearing the tag ends the load that HttpRequest started, so the next
                    // onResume may reload.
                    mSwipeRefreshLayout.setTag(null);
                }
                // mOrderBean must be set before the adapter redraws, because each row reads its
                // step state from it when bound.
                mOrderBean = firstOrderBean;
                mAdapter.refresh(firstOrderBean.getDisplay());
                mAdapter.notifyDataSetChanged();
                // Scrolls after the rows are refreshed so the selected step ends up on screen.
                mAdapter.scroll();
            }

            @Override
            public void onFailure(final String error) {
                dismissProgressDialog();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setTag(null);
                }
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * 订单流程跳转
     *
     * @param processKey 标志，每个订单流碎片对应的key
     */
    public int orderProcessSwitch(String processKey) {
        Log.i(TAG, "processKey:" + processKey);
        // With a null processKey, the method returns 0 and leaves the title and container as they
        // are.
        int result = 0;
        BaseFragment baseFragment = null;
        Bundle args = new Bundle();
        args.putString("orderId", mOrderId);
        args.putString("shopId", mShopId);

        String str = "";
        if (processKey != null) {
            // Turns the server or row key into a step number; any key not listed gives -1.
            switch (processKey) {
                case "order":
                    result = 0;
                    break;
                case "photodate":
                    result = 1;
                    break;
                case "camer":
                    result = 2;
                    break;
                case "bookdress":
                    result = 3;
                    break;
                case "remark1":
                    result = 8;
                    break;
                case "selectphotodate":
                    result = 4;
                    break;
                case "checktruing":
                    result = 5;
                    break;
                case "CompareDate":
                    result = 6;
                    break;
                case "remark2":
                    result = 9;
                    break;
                case "remark3":
                    result = 10;
                    break;
                case "getphotodate":
                    result = 7;
                    break;
                case "remark4":
                    result = 11;
                    break;
                default:
                    result = -1;
                    break;
            }
            // Each step number picks the fragment class, the title and the step-list key in str.
            // The four remark steps share Frg_Coment and differ only in the typeId argument, 1 to
            // 4.
            switch (result) {
                case 0:
                    mTvTitle.setText("订单信息");
                    baseFragment = new Frg_OrderInformation();
                    str = "one";
                    break;
                case 1:
                    mTvTitle.setText("预定拍照时间");
                    baseFragment = new Frg_ReservePhotographDate();
                    str = "two";
                    break;
                case 2:
                    mTvTitle.setText("摄影师化妆师");
                    baseFragment = new Frg_PhotographerAndMakeupArtist();
                    str = "three";
                    break;
                case 3:
                    mTvTitle.setText("预选服装时间");
                    baseFragment = new Frg_ReserveChoiceClothesDate();
                    str = "four";
                    break;
                case 4:
                    mTvTitle.setText("预定选样时间");
                    baseFragment = new Frg_ReserveChoicePhotoDate();
                    str = "six";
                    break;
                case 5:
                    mTvTitle.setText("看精修时间");
                    baseFragment = new Frg_FinishingDate();
                    str = "seven";
                    break;
                case 6:
                    mTvTitle.setText("看版时间");
                    baseFragment = new Frg_Template();
                    str = "eight";
                    break;
                case 7:
                    mTvTitle.setText("取件时间");
                    baseFragment = new Frg_ReserveExpressDate();
                    str = "ten";
                    break;
                case 8:
                    baseFragment = new Frg_Coment();
                    mTvTitle.setText("人员服务评价");
                    args.putString("typeId", "1");
                    str = "five";
                    break;
                case 9:
                    baseFragment = new Frg_Coment();
                    mTvTitle.setText("业务技能评价");
                    args.putString("typeId", "2");
                    str = "nine";
                    break;
                case 10:
                    baseFragment = new Frg_Coment();
                    mTvTitle.setText("综合评价");
                    args.putString("typeId", "3");
                    str = "eleven";
                    break;
                case 11:
                    baseFragment = new Frg_Coment();
                    mTvTitle.setText("数码评价");
                    args.putString("typeId", "4");
                    str = "thirteen";
                    break;
            }
            // The step fragment replaces whatever fragment_container holds.
            // commitAllowingStateLoss lets the swap run from a network callback even after the
            // state has been saved. For an unknown key no fragment is made, and the container
            // keeps its content.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (baseFragment != null) {
                baseFragment.setArguments(args);
                fragmentTransaction.replace(R.id.fragment_container, baseFragment).commitAllowingStateLoss();
            }
            // The returned value is the row of str in the adapter's list, not the step number. For
            // example, 'camer' gives step 2 and key 'three', and with a list of one, two, three
            // that is row 2. For an unknown key, str stays empty and that is what gets looked up.
            result = mAdapter.getDataList().indexOf(str);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the message centre refreshes the icon.
        switch (requestCode) {
            case REQ_MESSAGE:
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
        }
    }

    public void messageNumber() {
        // Returns quietly before onCreate has made the request object, and after the view has been
        // unbound.
        if (gsonRequest == null || mIvMessage == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The tag marks a count request in flight so onResume does not start a second one; both
        // callbacks clear it.
        mIvMessage.setTag("load");
        gsonRequest.function("http://api.service.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber",
                params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
            @Override
            public void onResponse(TopicMessageForm object) {
                if (getActivity() == null || mIvMessage == null) {
                    return;
                }
                mIvMessage.setTag(null);
                if (object.getCode() == 1) {//成功
                    // Appear 1 switches to the tips icon; any other value restores the plain icon.
                    mIvMessage.setImageResource(object.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                } else {
                    showToast(object.getMessage());
                }
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null || mIvMessage == null) {
                    return;
                }
                mIvMessage.setTag(null);
                showToast(error);
            }
        });
    }

    /**
     * Static, so every instance shares one scroll task. It is created on the first scroll, reused
     * after that, and removed and reset in onDestroyView.
     */
    private static Runnable mRunnable;

    /**
     * Adapter for the step strip: its list holds step keys such as 'one' or 'thirteen', and
     * mSelectedPosition marks the highlighted row.
     */
    class InnerAdapter extends CommonAdapter<String> {
        int mSelectedPosition;

        public void setSelectedPosition(int selectedPosition) {
            this.mSelectedPosition = selectedPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_progress_item, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast holds.
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.bindPosition(position);
        }

        public void scroll() {
            if (mRecyclerView != null) {
                // The runnable reads mSelectedPosition and mTList when it runs, so reusing it
                // still scrolls to the latest selection of the adapter that created it.
                if (mRunnable == null) {
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // number is how many rows of width dim141 fit across the screen.
                            // Example: a 1080 px screen and 300 px rows give 3. Selecting row 4 of
                            // 11 gives 5 > 3 and 11 > 4 + 1 + 1, so the strip scrolls to row 5 and
                            // the selection stays on screen. Near the end it scrolls to the last
                            // row, and a selection within the first 3 scrolls back to 0.
                            int dim = getResources().getDimensionPixelOffset(R.dimen.dim141);
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            int screenWidth = dm.widthPixels;
                            int number = screenWidth / dim;
                            if (mSelectedPosition + 1 > number) {
                                int position;
                                if (mTList.size() > mSelectedPosition + 1 + number / 2) {
                                    position = mSelectedPosition + number / 2;
                                } else {
                                    position = mTList.size() - 1;
                                }
                                mRecyclerView.scrollToPosition(position);
                            } else {
                                mRecyclerView.scrollToPosition(0);
                            }
                        }
                    };
                }
                // Posted with a 100 ms delay rather than run at once, so the rows changed by
                // notifyDataSetChanged can be laid out first.
                mRecyclerView.postDelayed(mRunnable, 100);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.vertical_line)
            View mVreticalLine;
            /**
             * Step key this row opens when tapped, in the form orderProcessSwitch accepts.
             */
            String mStringStatu;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {
                // Each list key gives the step key, label and icon. A row uses its selected icon
                // when that step's current flag in mOrderBean is 1. A key not listed here leaves
                // the views and mStringStatu as the holder last had them.
                switch (mTList.get(position)) {
                    case "one"://订单信息
                        mStringStatu = "order";
                        mTvTitle.setText("订单详情");
                        mImageView.setImageResource(mOrderBean.getOne().getCurrent() == 1 ? R.drawable.order_one_selected
                                : R.drawable.order_one_normal);
                        break;
                    case "two"://预约拍照
                        mStringStatu = "photodate";
                        mTvTitle.setText("预约拍照");
                        mImageView.setImageResource(mOrderBean.getTwo().getCurrent() == 1 ? R.drawable.order_two_selected
                                : R.drawable.order_two_normal);
                        break;
                    case "three"://摄影, 跳转至摄影师化妆师详情
                        mStringStatu = "camer";
                        mTvTitle.setText("摄影化妆");
                        mImageView.setImageResource(mOrderBean.getThree().getCurrent() == 1 ? R.drawable.order_three_selected
                                : R.drawable.order_three_normal);
                        break;
                    case "four"://预选礼服
                        mStringStatu = "bookdress";
                        mTvTitle.setText("预选礼服");
                        mImageView.setImageResource(mOrderBean.getFour().getCurrent() == 1 ? R.drawable.order_four_selected
                                : R.drawable.order_four_normal);
                        break;
                    case "five"://拍摄评价
                        mStringStatu = "remark1";
                        mTvTitle.setText("拍摄评价");
                        mImageView.setImageResource(mOrderBean.getFive().getCurrent() == 1 ? R.drawable.order_five_selected
                                : R.drawable.order_five_normal);
                        break;
                    case "six"://预约选样
                        mStringStatu = "selectphotodate";
                        mTvTitle.setText("预约选样");
                        mImageView.setImageResource(mOrderBean.getSix().getCurrent() == 1 ? R.drawable.order_eight_selected
                                : R.drawable.order_eight_normal);
                        break;
                    case "seven"://看精修
                        mStringStatu = "checktruing";
                        mTvTitle.setText("看精修");
                        mImageView.setImageResource(mOrderBean.getSeven().getCurrent() == 1 ? R.drawable.order_seven_selected
                                : R.drawable.order_seven_normal);
                        break;
                    case "eight"://看版时间
                        mStringStatu = "CompareDate";
                        mTvTitle.setText("看版时间");
                        mImageView.setImageResource(mOrderBean.getEight().getCurrent() == 1 ? R.drawable.order_six_selected
                                : R.drawable.order_six_normal);
                        break;
                    case "nine"://选样评价
                        mStringStatu = "remark2";
                        mTvTitle.setText("选样评价");
                        mImageView.setImageResource(mOrderBean.getNine().getCurrent() == 1 ? R.drawable.order_nine_selected
                                : R.drawable.order_nine_normal);
                        break;
                    case "ten"://预约取件
                        mStringStatu = "getphotodate";
                        mTvTitle.setText("预约取件");
                        mImageView.setImageResource(mOrderBean.getTen().getCurrent() == 1 ? R.drawable.order_ten_selected
                                : R.drawable.order_ten_normal);
                        break;
                    case "eleven"://取件评价
                        mStringStatu = "remark3";
                        mTvTitle.setText("取件评价");
                        mImageView.setImageResource(mOrderBean.getEleven().getCurrent() == 1 ? R.drawable.order_eleven_selected
                                : R.drawable.order_eleven_normal);
                        break;
                    case "thirteen"://数码评价
                        mStringStatu = "remark4";
                        mTvTitle.setText("数码评价");
                        mImageView.setImageResource(mOrderBean.getThirteen().getCurrent() == 1 ? R.drawable.order_eleven_selected
                                : R.drawable.order_eleven_normal);
                        break;
                }
                // The selected row gets the vertical line and a white background; the others get
                // the body background.
                mVreticalLine.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
                itemView.setBackgroundColor(mSelectedPosition == position ? Color.WHITE : getResources().getColor(R.color.body_background));
                // Binding the selected row also records its step as mAction, so the next procedure
                // load reopens the step being shown.
                if (mSelectedPosition == position) {
                    mAction = mStringStatu;
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the highlight, redraws every row, swaps in that step's
                        // fragment, keeps the step in mAction and scrolls. position is the value
                        // captured when the row was bound.
                        mSelectedPosition = position;
                        notifyDataSetChanged();
                        orderProcessSwitch(mStringStatu);
                        mAction = mStringStatu;
                        scroll();
                    }
                });
            }
        }
    }

    /**
     * Set before the next procedure load to open the step 'camer' once, whatever the action or
     * server status.
     */
    public void setIntervene(boolean intervene) {
        mIntervene = intervene;
        Log.i(TAG, "intervene:" + mIntervene);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending scroll before the views go, and resets the static runnable so the next
        // view builds its own. Unbinding then nulls the views, which the callbacks check for.
        mRecyclerView.removeCallbacks(mRunnable);
        mRunnable = null;
        ButterKnife.unbind(this);
    }

}
