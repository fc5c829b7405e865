package com.cyralin.marrysecretary.ui.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.model.MarriageCircleForm;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.TopicForm;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.AdvItemClickListener;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.RecycleViewDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Topic list with a header row at adapter position 0 (circles, new-message strip, banner ad) and
 * native ads spliced into the data list.
 */
public class MarriageCircleFragment extends BaseFragment implements NativeExpressAD.NativeExpressADListener {

    public static final int AD_COUNT = 5;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    private static MarriageCircleFragment fragment;

    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;

    /**
     * Returns one cached instance. It is synchronized so two concurrent first calls cannot create
     * two fragments.
     */
    public static synchronized MarriageCircleFragment newInstance() {
        if (fragment == null) {
            fragment = new MarriageCircleFragment();
        }
        return fragment;
    }


    /**
     * One loaded ad goes at each of data indices 5, 15, 25, ...; see onADLoaded.
     */
    public static int FIRST_AD_POSITION = 5;
    public static int ITEMS_PER_AD = 10;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    MarriageCircleForm mCircleForm;
    private List<TopicForm.Theme> mNormalDataList = new ArrayList<>();
    private NativeExpressAD mADManager;
    private List<NativeExpressADView> mAdViewList;
    /**
     * Maps each ad view to its index in the data list, not its adapter position. It is updated on
     * insertion and on every bind, and read when an ad is closed.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    private GsonRequest mRequest;
    private InnerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marriage_circle, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRequest = new GsonRequest(mActivity);

        // The adapter keeps this same list, not a copy, so ads inserted through the adapter also
        // change mNormalDataList.size().
        mAdapter = new InnerAdapter(mNormalDataList);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mIvMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                // The result comes back to onActivityResult under REQ_MESSAGE.
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageNumber();
                requestList();
            }
        });
        requestList();
    }

    /**
     * 是否第一次加载
     */
    private boolean isAdd = true;

    public void requestList() {
        HashMap<String, String> params = new HashMap<>();
        // Swipe is disabled while the request runs so a second pull cannot start an overlapping
        // request. Both callbacks re-enable it.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);

        mRequest.function("http://api.wedding-app.example/index.php?g=Xmsapishopq&m=circle&a=circleindex", params, MarriageCircleForm.class,
                new CallBack<MarriageCircleForm>() {
                    @Override
                    public void onResponse(final MarriageCircleForm form) {
                        // The response can arrive after the view is destroyed. The unbound views
                        // are null then and must not be touched.
                        if (getActivity() == null || mSwipeRefreshLayout == null)
                            return;
                        // Only code 1 with non-null data replaces the list. Otherwise the old list
                        // stays and the server message is shown.
                        if (form.getCode() == 1 && form.getData() != null) {
                            mCircleForm = form;
                            // refresh clears the list first, so any ad views inserted earlier are
                            // removed along with the old themes.
                            mAdapter.refresh(form.getData().getThemesindex());
                            mAdapter.notifyDataSetChanged();
                            // Ads are requested only on the first successful load, or on the next
                            // one after a failure has reset isAdd.
                            if (isAdd) {
                                initNativeExpressAD();
                            }
                            isAdd = false;

                            // An empty ad list hides the banner, and startTurning below is
                            // skipped.
                            mConvenientBanner.setVisibility(form.getData().getAdv().isEmpty() ? View.GONE : View.VISIBLE);

                            mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {

                                @Override
                                public Holder<RecommendForm.RecommendAdv> createHolder() {
                                    return new Holder<RecommendForm.RecommendAdv>() {

                                        ImageView draweeView;

                                        @Override
                                        public View createView(Context context) {
                                            draweeView = new SimpleDraweeView(getActivity());
                                            draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            return draweeView;
                                        }

                                        @Override
                                        public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv adv) {
                                            Glide.with(context).load(Uri.parse(adv.getPicurl())).skipMemoryCache(true).into(draweeView);
                                            draweeView.setImageURI(Uri.parse(adv.getPicurl()));
                                        }
                                    };
                                }
                            }, form.getData().getAdv()).setOnItemClickListener(new AdvItemClickListener(getActivity(), form.getData().getAdv()));

                            if (!form.getData().getAdv().isEmpty()) {
                                // Pages turn every 5000 ms.
                                mConvenientBanner.startTurning(5000).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                            }
                        } else {
                            showToast(form.getMessage());
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String error) {
                        // This is reset before the guard, so the next successful load requests ads
                        // again even if the view is already gone.
                        isAdd = true;
                        if (getActivity() == null || mSwipeRefreshLayout == null)
                            return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        showToast(error);
                    }
                });
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched only when this fragment is the visible page.
        if (getUserVisibleHint()) {
            messageNumber();
        }
    }

    public void messageNumber() {
        // mRequest is null before onActivityCreated and mRecyclerView is null after unbind. Either
        // means there is nothing to update.
        if (mRequest == null || mRecyclerView == null)
            return;
        HashMap<String, String> params = new HashMap<>();
        mRequest.function("http://api.wedding-app.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber", params, TopicMessageForm.class,
                new CallBack<TopicMessageForm>() {
                    @Override
                    public void onResponse(TopicMessageForm form) {
                        if (getActivity() == null || mIvMessage == null)
                            return;
                        if (form.getCode() == 1) {
                            // The header strip shows the sum of topic and like messages. Any total
                            // above zero makes it visible.
                            int count = form.getData().getCount_thememessage() + form.getData().getCount_zanmessage();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setCount(count);
                            mIvMessage.setImageResource(form.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                        } else {
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (getActivity() == null)
                            return;
                        showToast(error);
                    }
                });
    }

    private void initNativeExpressAD() {
        float scale = this.getResources().getDisplayMetrics().density;
        // The width is the screen width in dp minus AD_COUNT * 5 = 25. For example, 1080 px at
        // density 3.0 gives 360 - 25 = 335. The height is fixed at 340.
        ADSize adSize = new ADSize((int) (this.getResources().getDisplayMetrics().widthPixels / scale) - AD_COUNT * 5, 340);

        mADManager = new NativeExpressAD(getActivity(), adSize, AppConfig.APPID, AppConfig.NativePosID, this);
        // Asks for AD_COUNT ads. The results arrive in onADLoaded or onNoAD.
        mADManager.loadAD(AD_COUNT);
    }


    /**
     * Adapter position 0 is always the header. Data index is position - 1, so the item count is
     * data size + 1.
     */
    class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Object> mData;

        static final int TYPE_AD = 1;//广告类型

        static final int TYPE_DATA = 0; //数据类型

        /**
         * Kept distinct from TYPE_AD and TYPE_DATA so the header gets its own view type.
         */
        int TOP = 11;

        public InnerAdapter(List dataList) {
            mData = dataList;
        }

        /**
         * 加入到数据源
         */
        public void refresh(List dataList) {
            // A null list leaves the current data untouched.
            if (dataList != null) {
                mData.clear();
                mData.addAll(dataList);
            }
        }

        /**
         * 加入到数据源
         */
        public void loadMore(List dataList) {
            if (dataList != null && dataList.size() != 0)
                mData.addAll(mData.size(), dataList);
        }

        //添加广告到正常数据集的position
        public void addADViewToPosition(int position, NativeExpressADView adView) {
            // An out-of-range index or a null view is ignored, so an ad never lands past the last
            // existing item.
            if (position >= 0 && position < mData.size() && adView != null) {
                mData.add(position, adView);
            }
        }

        public void removeADView(int position, NativeExpressADView adView) {
            mData.remove(position);
            // The adapter position is the data index + 1 because of the header row.
            mAdapter.notifyItemRemoved(position + 1); // CAUTION:remove后有刷新
            mAdapter.notifyItemRangeChanged(0, mData.size() - 1);
        }


        @Override
        public int getItemCount() {
            return mData != null ? mData.size() + 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;

            if (viewType == TYPE_AD) {

                View view = View.inflate(parent.getContext(), R.layout.item_express_ad, null);
                viewHolder = new CustomViewHolder(view);

            } else if (viewType == TOP) {
                View view = View.inflate(parent.getContext(), R.layout.item_marriage_top, null);
                viewHolder = new TopHolder(view);
            } else {

                View view = View.inflate(parent.getContext(), R.layout.item_marriage_circle, null);
                viewHolder = new ViewHolder(view);
            }

            return viewHolder;
        }


        /**
         * This is built when the adapter is constructed, so getActivity() and resources must
         * already be available. Construction in onActivityCreated meets that.
         */
        private final RecycleViewDivider mViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        private HorizontalAdapter mHorizontalAdapter;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CustomViewHolder) {
                CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                customViewHolder.bindPosition(position);
            } else if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return TOP;
            // super returns 0 here, which equals TYPE_DATA.
            return mData.get(position - 1) instanceof NativeExpressADView ? TYPE_AD : super.getItemViewType(position - 1);
        }

        private int mCount;

        public void setCount(int count) {
            mCount = count;
        }

        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ll_more)
            LinearLayout mLlMore;
            @Bind(R.id.dragRecyclerView)
            RecyclerView mDragRecyclerView;
            @Bind(R.id.iv_mid_message)
            ImageView mIvMidMessage;
            @Bind(R.id.tv_mid_message)
            TextView mTvMidMessage;
            @Bind(R.id.fl_mid_message)
            FrameLayout mFlMidMessage;

            TopHolder(View itemView) {
                super(itemView);
                // bannerContainer is a fragment field, so the container of the most recently
                // created header is the one initBanner uses.
                bannerContainer = (ViewGroup) itemView.findViewById(R.id.bannerContainer);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition() {
                // mCount comes from messageNumber. Zero hides the new-message strip.
                mFlMidMessage.setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
                mTvMidMessage.setText(mCount + "条新消息");
                // There are no circles before the first successful load. The strip above is still
                // updated.
                if (mCircleForm == null) {
                    return;
                }
                // One HorizontalAdapter is reused across binds and refreshed with the latest
                // circles.
                if (mHorizontalAdapter == null)
                    mHorizontalAdapter = new HorizontalAdapter(mCircleForm.getData().getCirclesindex());
                else
                    mHorizontalAdapter.refresh(mCircleForm.getData().getCirclesindex());

                mDragRecyclerView.setNestedScrollingEnabled(false);
                mDragRecyclerView.setAdapter(mHorizontalAdapter);
                // A null layout manager marks a fresh RecyclerView. Adding the divider only then
                // keeps it from stacking up on every rebind.
                if (mDragRecyclerView.getLayoutManager() == null) {
                    mDragRecyclerView.addItemDecoration(mViewDivider);
                    mDragRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                }

                mLlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AllCircleActivity.class);
                        startActivity(intent);
                    }
                });
                mFlMidMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MessageActivity.class);
                        startActivityForResult(intent, REQ_MESSAGE);
                    }
                });
                // Returns early if the current banner is already in this header's container.
                initBanner();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTvType;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // The header takes position 0, hence position - 1. This item must be a Theme,
                // since ad items get a CustomViewHolder.
                final TopicForm.Theme theme = ((TopicForm.Theme) mData.get(position - 1));
                mTvType.setText(theme.getCircle_name());
                mTvTitle.setText(theme.getTheme_name());
                mTvContent.setText(theme.getTheme_content());

                // The image is shown only when has_affix is 1.
                mImageView.setVisibility(theme.getHas_affix() == 1 ? View.VISIBLE : View.GONE);
                int image = getResources().getDimensionPixelSize(R.dimen.dim180);
                if (!theme.getHas_affix_url().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(theme.getHas_affix_url()));
                }

                if (!theme.getMember_avatar().isEmpty()) {
                    mCiv.setImageURI(Uri.parse(theme.getMember_avatar()));
                } else {
                    // An empty avatar URL falls back to the bundled default_user drawable through
                    // a resource URI.
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithResourceId(R.drawable.default_user)
                            .build();
                    mCiv.setImageURI(request.getSourceUri());
                }
                mTvAuthor.setText(theme.getMember_name());
                mTvLaud.setText(theme.getTheme_likecount());
                mTvReply.setText(theme.getTheme_commentcount());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        // The theme travels as an Intent extra, so it must be Serializable or
                        // Parcelable. The result is handled under REQ_TOPIC.
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", theme.getCircle_id());
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ViewGroup container;

            public CustomViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                container = (ViewGroup) itemView.findViewById(R.id.express_ad_container);
                // long_line is made visible on every ad row.
                itemView.findViewById(R.id.long_line).setVisibility(View.VISIBLE);
            }

            public void bindPosition(int position) {
                NativeExpressADView adView = (NativeExpressADView) mData.get(position - 1);
                // The index is recorded on each bind so onADClosed removes the ad at its current
                // index, even after other items have shifted.
                mAdViewPositionMap.put(adView, position - 1); // 广告在列表中展示的位置，此处是第position行，但不是每一个item的索引
                // If the same ad is already attached here, it is neither re-added nor re-rendered.
                if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
                    return;
                }

                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // A View can have only one parent. addView would throw if the ad were still
                // attached to another holder's container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                container.addView(adView);
                adView.render();
            }
        }
    }

    public class HorizontalAdapter extends CommonAdapter<CircleForm.Circle> {
        public HorizontalAdapter(List<CircleForm.Circle> circles) {
            super();
            refresh(circles);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_circle_horizontal, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // mTList comes from CommonAdapter. This list has no header, so there is no offset.
                final CircleForm.Circle circle = mTList.get(position);

                mTvTitle.setText(circle.getCircle_name());

                // For example, a thcount of 12 shows "12话题".
                mTvDescribe.setText(String.format("%s话题", circle.getCircle_thcount()));

                if (!circle.getCircle_smallimg().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(circle.getCircle_smallimg()));
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, HomeCircleActivity.class);
                        intent.putExtra("Circle", circle);
                        startActivity(intent);
                    }
                });

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // RESULT_OK from a topic means its data may have changed, so the whole list is
            // reloaded.
            case REQ_TOPIC: {
                if (resultCode == Activity.RESULT_OK) {
                    requestList();
                }
                break;
            }
            case REQ_MESSAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
            }
        }
    }

    private static final int REQ_MESSAGE = 333;
    private static final int REQ_TOPIC = 222;

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        // 保存广告列表
        mAdViewList = adList;

        // 将广告插入正常列表数据
        for (int i = 0; i < mAdViewList.size(); i++) {
            // Each insertion grows the shared list, so later checks see the larger size. With 12
            // themes, index 5 is filled (size becomes 13) and 15 is skipped.
            int position = FIRST_AD_POSITION + ITEMS_PER_AD * i;
            if (position < mNormalDataList.size()) {
                // The stored value is a data index, matching what CustomViewHolder records.
                mAdViewPositionMap.put(mAdViewList.get(i), position);
                mAdapter.addADViewToPosition(position, mAdViewList.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail: " + adView.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess: " + adView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClicked: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed: " + adView.toString());
        // 正常列表中去掉被关闭的广告
        if (mAdapter != null) {
            // Unboxing needs an entry for this ad. Entries are made on insertion and on each bind.
            int removedPosition = mAdViewPositionMap.get(adView);
            mAdapter.removeADView(removedPosition, adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication: " + adView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay: " + adView.toString());
    }

    ViewGroup bannerContainer;
    BannerView bv;

    private void initBanner() {
        // If the banner is already attached to the current header container, it is kept rather
        // than reloaded.
        if (bv != null && bv.getParent() == bannerContainer) {
            return;
        }
        // Destroys any banner left in an older container before a new one is created.
        doCloseBanner();
        this.bv = new BannerView(getActivity(), com.qq.e.ads.banner.ADSize.BANNER, AppConfig.APPID, AppConfig.BannerPosID1);
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i("AD_DEMO", String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                        error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        bannerContainer.addView(bv);
        bv.loadAD();

    }

    private void doCloseBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (bv != null) {
            // Nulling bv makes the next initBanner build a fresh banner.
            bv.destroy();
            bv = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is torn down before unbind, while bannerContainer still refers to the old
        // view.
        doCloseBanner();

        ButterKnife.unbind(this);
    }
}
