/*
 * Shows, for the sc_id passed in the intent, a list with three tabs (combos, cases and shops),
 * topped by an ad banner and a horizontal strip of recommended shops. onCreate wires the views and
 * then fires three requests: getClassAR for the banner and strip, getArea for the area picker, and
 * requestList for the first page of the selected tab. mValue holds the current tab's API action
 * and is shared by the tab listener, requestList and its callback, which drops replies meant for
 * another tab. mPage keeps the last reply's paging so load-more can ask for the next page.
 * InnerAdapter swaps its row layout as a whole by tab, while HorizontalAdapter renders the strip.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.adapter.GiftAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.Page;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.ShopInformation;
import com.cyralin.marrysecretary.popup.AreaPopup;
import com.cyralin.marrysecretary.ui.AdvItemClickListener;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * Expects the launching intent to carry "sc_id", which is sent with every request, and "name",
 * which is shown on the search button.
 */
public class Ac_ShopList extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    /**
     * A single adapter is reused across tabs; only its view type and contents change.
     */
    InnerAdapter mAdapter;
    /**
     * Paging state from the most recent accepted list reply, first page or load-more alike;
     * onLoadMore reads its page number and pagetime from it.
     */
    private Page mPage;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_goto)
    TextView mTvGoto;
    @Bind(R.id.ll_no_store)
    LinearLayout mLlNoStore;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    private HorizontalAdapter mHorizontalAdapter;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.floatingButton)
    Button mFloatingButton;
    /**
     * API action for the selected tab: "get_goods", "get_case" or "get_shops". It is appended to
     * the list endpoint and decides which list in the reply is used.
     */
    private String mValue;
    private AreaPopup mAreaPopup;
    /**
     * Area filter, sent only with "get_shops" requests and changed only by the area popup's
     * callback.
     */
    private String mAreaId = "";
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tv_empty_tips)
    TextView mTvEmptyTips;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    /**
     * One request helper serves the activity's whole lifetime and is used by all three request
     * methods.
     */
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_list);
        ButterKnife.bind(this);

        // Created before areaRequest, topRequest and requestList run further down, all of which
        // call it.
        gsonRequest = new GsonRequest(this);

        // The search button's text is a fixed prefix followed by the intent's "name" extra.
        mBtnSearch.setText("搜索、" + getIntent().getStringExtra("name"));
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_ShopList.this, Ac_SearchList.class));
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The adapter's view type must match mValue before the first requestList, so both are set
        // to the combo tab here, the same pair the drb_combo case sets.
        mAdapter = new InnerAdapter();
        mAdapter.setViewType(mAdapter.mCombo);
        mDragRecyclerView.setAdapter(mAdapter, true);
        mDragRecyclerView.showLoadingView();

        // Initial load: the area list, then the banner and strip, then page one of the combo tab.
        mValue = "get_goods";
        areaRequest();
        topRequest();
        requestList("up",null,null);
        // The empty-state panel stays hidden until a first-page reply comes back empty. The area
        // button is hidden because the combo tab's request carries no area.
        mLlNoStore.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);

        // Pull to refresh repeats the initial load for the current tab and area.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                topRequest();
                areaRequest();
                requestList("up",null,null);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_ShopList.this, Ac_SearchList.class));
            }
        });

        mTvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "mTvGoto");
                finish();
            }
        });

        // Load more asks for the page after the last one received and echoes that reply's
        // pagetime. For example, a last page of "2" requests "3". Integer.valueOf requires the
        // page string to be numeric.
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {

            @Override
            public void onLoadMore() {
                requestList("down", String.valueOf(Integer.valueOf(mPage.getPage()) + 1),mPage.getPagetime());
            }
        });

        // The recommended-shop strip scrolls horizontally and is filled only by topRequest.
        mHorizontalAdapter = new HorizontalAdapter();
        mRecyclerView.setAdapter(mHorizontalAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        // Switching tabs changes mValue and the row layout together, then reloads page one. The
        // floating area button is shown only on the shops tab, the one tab whose request carries
        // areaid.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.drb_combo:
                        mFloatingButton.setVisibility(View.GONE);
                        mValue = "get_goods";
                        mAdapter.setViewType(mAdapter.mCombo);
                        break;
                    case R.id.drb_case:
                        mFloatingButton.setVisibility(View.GONE);
                        mValue = "get_case";
                        mAdapter.setViewType(mAdapter.mCase);
                        break;
                    case R.id.drb_business:
                        mFloatingButton.setVisibility(View.VISIBLE);
                        mValue = "get_shops";
                        mAdapter.setViewType(mAdapter.mBusiness);
                        break;
                }
                // The loading view is shown while the new tab's first page is fetched.
                mDragRecyclerView.showLoadingView();
                requestList("up",null,null);
            }
        });

        // Choosing an area stores its id, puts its name on the floating button and reloads page
        // one. requestList sends that id only on the shops tab, where the button is visible.
        mAreaPopup = new AreaPopup(mActivity, new AreaPopup.Callback() {
            @Override
            public void call(CityForm.Area area) {
                mAreaId = area.getArea_id();
                mFloatingButton.setText(area.getArea_name());
                requestList("up",null,null);
            }
        });
        mFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaPopup.showAtLocation(mFloatingButton, Gravity.NO_GRAVITY, 0, 0);
            }
        });


        /**
         * 仅在AppBarLayout完全展开时允许下拉刷新
         */
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The isRefreshing check stops this listener from re-enabling the layout while
                // requestList has disabled it for a first-page load.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
                }
            }
        });
    }

    /**
     * 获取列表信息
     */
    public void requestList(final String pageType, String page,String pageTime) {
        // pageType "up" loads the first page and replaces the list; "down" appends. page and
        // pagetime are sent only when non-null, so first-page calls send neither.
        HashMap<String, String> params = new HashMap<>();
        // Each request asks for 10 items.
        params.put("pagenumber", "10");
        // Snapshot of the tab at send time. The callback compares it with mValue to drop replies
        // that arrive after the user has switched tabs.
        final String value = mValue;
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if(pageTime!=null){
            params.put("pagetime", pageTime);
        }
        params.put("sc_id", getIntent().getStringExtra("sc_id"));
        // Only the shops tab is filtered by area.
        if ("get_shops".equals(mValue)) {
            params.put("areaid", mAreaId);
        }

        // For a first-page load the spinner is shown and the pull gesture is disabled, so a second
        // refresh cannot start until the reply or the failure re-enables it. Load-more leaves the
        // refresh layout alone.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        // The action parameter is the current mValue, so the three tabs share one endpoint that
        // differs only in that value.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=" + mValue, params, ShopInformation.class, new CallBack<ShopInformation>() {
            @Override
            public void onResponse(ShopInformation result) {
                // For example, a "get_goods" request still in flight when the user picks the shops
                // tab arrives with value "get_goods" and mValue "get_shops". It is then discarded
                // without touching the list or mPage.
                if (!value.equals(mValue)) {
                    return;
                }
                // Stored before the list updates, so the next onLoadMore continues from this
                // reply.
                mPage = result.getPage();

                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                // A response for a tab that is no longer selected is ignored above, so mValue
                // here matches the tab the request was sent for.
                switch (mValue) {
                    case "get_goods":
                        mTvEmptyTips.setText("该类目下无套餐信息");
                        if ("up".equals(pageType)) {
                            // refresh replaces the adapter's data for page one and loadMore
                            // appends to it; the empty panel is judged on the first page alone.
                            // The other two tabs follow the same pattern with their own list.
                            mAdapter.refresh(result.getGoodsRes());
                            mLlNoStore.setVisibility(result.getGoodsRes().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.loadMore(result.getGoodsRes());
                        }
                        // The drag list receives the number of items in this reply.
                        mDragRecyclerView.onDragState(result.getGoodsRes().size());
                        break;
                    case "get_case":
                        mTvEmptyTips.setText("该类目下无案例信息");
                        if ("up".equals(pageType)) {
                            mAdapter.refresh(result.getCaseRes());
                            mLlNoStore.setVisibility(result.getCaseRes().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.loadMore(result.getCaseRes());
                        }
                        mDragRecyclerView.onDragState(result.getCaseRes().size());
                        break;
                    case "get_shops":
                        mTvEmptyTips.setText("该类目下无店铺信息");
                        if ("up".equals(pageType)) {
                            mAdapter.refresh(result.getEcshop());
                            mLlNoStore.setVisibility(result.getEcshop().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.loadMore(result.getEcshop());
                        }
                        mDragRecyclerView.onDragState(result.getEcshop().size());
                        break;
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed first page shows the error view only when the adapter is empty, so rows
                // already loaded stay visible. A failed load-more reports -1 to the drag list
                // instead of a count.
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                // Every failure, first page or load-more, also shows the message as a toast.
                showToast(error);
            }
        });
    }

    /**
     * Loads the ad banner and the recommended-shop strip for sc_id. It shows a progress dialog
     * that both the reply and the failure path dismiss.
     */
    public void topRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sc_id", getIntent().getStringExtra("sc_id"));

        showLoadingProgressDialog();

        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=getClassAR", params, RecommendForm.class, new CallBack<RecommendForm>() {
            @Override
            public void onResponse(RecommendForm form) {
                dismissProgressDialog();

                // The strip and its tips label are hidden together when there are no recommended
                // shops.
                mHorizontalAdapter.refresh(form.getEcshop());
                mHorizontalAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(form.getEcshop().isEmpty() ? View.GONE : View.VISIBLE);
                mTvTips.setVisibility(form.getEcshop().isEmpty() ? View.GONE : View.VISIBLE);

                // The banner is hidden when the reply has no ads, but its pages are still set from
                // the (empty) list below.
                mConvenientBanner.setVisibility(form.getRecommend_adv().isEmpty() ? View.GONE : View.VISIBLE);
                // createView builds one SimpleDraweeView for each banner holder, and UpdateUI only
                // swaps that view's image URI for the ad at the given position.
                mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                    @Override
                    public Holder<RecommendForm.RecommendAdv> createHolder() {
                        return new Holder<RecommendForm.RecommendAdv>() {
                            SimpleDraweeView draweeView;
                            @Override
                            public View createView(Context context) {
                                draweeView = new SimpleDraweeView(mActivity);
                                // The aspect ratio is width over height, so with MATCH_PARENT
                                // width a 1080-pixel-wide banner is about 203 pixels tall.
                                draweeView.setAspectRatio(5.33f);
                                draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                return draweeView;
                            }

                            @Override
                            public void UpdateUI(Context context, final int position, RecommendForm.RecommendAdv advBanner) {
                                draweeView.setImageURI(Uri.parse(advBanner.getPicurl()));
                            }
                        };
                    }
                }, form.getRecommend_adv())
                        .setOnItemClickListener(new AdvItemClickListener(mActivity, form.getRecommend_adv()));

                //有广告时自动轮播并设置指示器
                if (!form.getRecommend_adv().isEmpty()) {
                    // Pages turn every 5000 ms; the indicator uses ic_page_indicator and
                    // ic_page_indicator_focused and sits at the right.
                    mConvenientBanner.startTurning(5000)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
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
     * Fetches the areas for sc_id and hands them to the area popup. A failure only shows a toast
     * and leaves the popup's data unchanged.
     */
    public void areaRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sc_id", getIntent().getStringExtra("sc_id"));

        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=city&a=getArea", params, CityForm.class, new CallBack<CityForm>() {
            @Override
            public void onResponse(CityForm cityForm) {
                // The popup's list comes only from this call, on first load and on each pull to
                // refresh.
                mAreaPopup.loadData(cityForm.getArea_res());
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * One adapter serves all three tabs: mViewType picks a single row layout for every position,
     * and setViewType changes it before each tab's reload.
     */
    public class InnerAdapter extends CommonAdapter<ShopInformation.EcshopBean> {
        /**
         * These are type codes 1 to 3. getItemViewType reports the current one for every row, so
         * after a tab switch RecyclerView does not reuse old-layout holders and creates holders of
         * the new layout.
         */
        int mBusiness = 1;
        int mCombo = 2;
        int mCase = 3;
        int mViewType;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType always equals mViewType here, because getItemViewType returns it for every
            // position. Any value other than mBusiness or mCombo yields a case row.
            RecyclerView.ViewHolder holder = null;
            if (mViewType == mBusiness) {
                View view = View.inflate(parent.getContext(), R.layout.item_shop_list, null);
                holder = new ViewHolder(view);
            } else if (mViewType == mCombo) {
                View view = View.inflate(parent.getContext(), R.layout.item_shop_combo, null);
                holder = new ComboHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_shop_case, null);
                holder = new CaseHolder(view);
            }
            return holder;
        }

        void setViewType(int viewType) {
            mViewType = viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch is by holder class; a holder that is neither ViewHolder nor ComboHolder is
            // cast to CaseHolder.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            } else if (holder instanceof ComboHolder) {
                ComboHolder viewHolder = (ComboHolder) holder;
                viewHolder.bindPosition(position);
            } else {
                CaseHolder viewHolder = (CaseHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mViewType;
        }

        /**
         * Row for the cases tab: store name, case title, collect count, two images, and a tap that
         * opens the case.
         */
        class CaseHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon)
            SimpleDraweeView mIvIcon;
            @Bind(R.id.iv_image)
            SimpleDraweeView mIvImage;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;

            CaseHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bindPosition(int position) {
                // mTList is the adapter's backing list, filled by refresh and loadMore.
                final ShopInformation.EcshopBean bean = mTList.get(position);
                mTvName.setText(bean.getStore_name());
                mTvDescribe.setText(bean.getCase_title());
                mTvLaud.setText(bean.getCase_collect());

                // The listener is replaced on each bind, so a tap always uses the case_id of the
                // row now shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentCase = new Intent(mActivity, Ac_ShopCaseDetails.class);
                        intentCase.putExtra("case_id", bean.getCase_id());
                        startActivity(intentCase);
                    }
                });

                // Images are set only when both URLs exist; if either is missing, neither image is
                // changed.
                if (bean.getStore_avatar() == null || bean.getCase_images() == null) {
                    return;
                }

                mIvIcon.setImageURI(Uri.parse(bean.getStore_avatar()));
                mIvImage.setImageURI(Uri.parse(bean.getCase_images()));
            }
        }

        /**
         * Row for the combos tab: store name, goods name, current price, struck-through market
         * price, two images, and a tap that opens goods details.
         */
        class ComboHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon)
            SimpleDraweeView mIvIcon;
            @Bind(R.id.iv_image)
            SimpleDraweeView mIvImage;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;

            ComboHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            void bindPosition(int position) {
                final ShopInformation.EcshopBean bean = mTList.get(position);
                mTvName.setText(bean.getStore_name());
                mTvDescribe.setText(bean.getGoods_name());
                // Both prices get a "￥" prefix; for example, a goods_price of "1999" shows as
                // ￥1999.
                mTvPrice.setText("￥" + bean.getGoods_price());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags outright with strike-through plus
                // anti-aliasing, which draws a line through the market price.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥" + bean.getGoods_marketprice());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_GoodsDetails.class);
                        intent.putExtra("goods_id", bean.getGoods_id());
                        startActivity(intent);
                    }
                });

                int width = getResources().getDimensionPixelSize(R.dimen.dim80);
                int realWidth = getResources().getDisplayMetrics().widthPixels -
                        getResources().getDimensionPixelSize(R.dimen.dim34) * 2;

                // As in the case row, both images are set only when both URLs are present.
                if (bean.getStore_avatar() == null || bean.getGoods_image() == null) {
                    return;
                }

                mIvIcon.setImageURI(Uri.parse(bean.getStore_avatar()));
                mIvImage.setImageURI(Uri.parse(bean.getGoods_image()));
            }
        }

        /**
         * Row for the shops tab: store header, counts, ten service badges, a gift list and a level
         * icon. Tapping the row or any gift opens store details.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.store_avatar)
            SimpleDraweeView mStoreAvatar;
            @Bind(R.id.tv_store_name)
            TextView mTvStoreName;
            @Bind(R.id.img_shop_level)
            SimpleDraweeView mImgShopLevel;
            @Bind(R.id.tv_store_baozh)
            TextView mTvStoreBaozh;
            @Bind(R.id.tv_store_baozhopen)
            TextView mTvStoreBaozhopen;
            @Bind(R.id.tv_store_zhping)
            TextView mTvStoreZhping;
            @Bind(R.id.tv_store_shiti)
            TextView mTvStoreShiti;
            @Bind(R.id.tv_store_qtian)
            TextView mTvStoreQtian;
            @Bind(R.id.tv_store_tuihuo)
            TextView mTvStoreTuihuo;
            @Bind(R.id.tv_store_shiyong)
            TextView mTvStoreShiyong;
            @Bind(R.id.tv_store_erxiaoshi)
            TextView mTvStoreErxiaoshi;
            @Bind(R.id.tv_store_huodaofk)
            TextView mTvStoreHuodaofk;
            @Bind(R.id.tv_store_xiaoxie)
            TextView mTvStoreXiaoxie;
            @Bind(R.id.tv_goods_count)
            TextView mTvGoodsCount;
            @Bind(R.id.tv_store_case)
            TextView mTvStoreCase;
            @Bind(R.id.tv_store_collect)
            TextView mTvStoreCollect;
            @Bind(R.id.lv_gift)
            ListViewForScroll mLvGift;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // All values come from the EcshopBean at this position, the same list the other
                // two row types read.
                final ShopInformation.EcshopBean ecshopBean = mTList.get(position);
                mTvStoreName.setText(ecshopBean.getStore_name());
                // Counts are shown with short text prefixes and no number formatting.
                mTvGoodsCount.setText("套餐 " + ecshopBean.getGoods_count());
                mTvStoreCase.setText("案例 " + ecshopBean.getCases_count());
                mTvStoreCollect.setText("粉丝 " + ecshopBean.getStore_collect());
                // A missing avatar clears the image instead of being parsed.
                mStoreAvatar.setImageURI(ecshopBean.getStore_avatar() == null ? null : Uri.parse(ecshopBean.getStore_avatar()));

                // Only a recommend value of exactly "1" shows the marker drawable.
                // setCompoundDrawables needs explicit bounds, hence setBounds to the drawable's
                // intrinsic size. The else branch clears a marker left from a recycled row.
                if ("1".equals(ecshopBean.getStore_recommend())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shop_item_special);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvStoreName.setCompoundDrawables(drawable, null, null, null);
                } else {
                    mTvStoreName.setCompoundDrawables(null, null, null, null);
                }

                // A new GiftAdapter is built on every bind from this shop's gift list. Tapping any
                // gift opens the same store details as tapping the row.
                GiftAdapter giftAdapter = new GiftAdapter(mActivity, ecshopBean.getGift());
                mLvGift.setAdapter(giftAdapter);
                mLvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(Ac_ShopList.this, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        startActivity(intent);
                    }
                });

                // Defaults to the ordinary-level icon when the grade is not "1" through "5",
                // including a null grade.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness).build();
                // Grades "1" to "5" each select one of five level icons; for example, "3" picks
                // icon_silver_buiness.
                switch (ecshopBean.getGrade_id() == null ? "" : ecshopBean.getGrade_id()) {
                    case "1":  //等级
                        imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness).build();
                        break;
                    case "2":
                        imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_bronze_buiness).build();
                        break;
                    case "3":
                        imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_silver_buiness).build();
                        break;
                    case "4":
                        imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_gold_buiness).build();
                        break;
                    case "5":
                        imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_masonry_buiness).build();
                        break;
                }
                // The request is used only for its source URI, which points at the chosen drawable
                // resource and is handed to the drawee.
                mImgShopLevel.setImageURI(imageRequest.getSourceUri());

                // Each of the ten badges is shown only when its flag is exactly "1"; null or any
                // other value hides it. Both branches set visibility because recycled rows carry
                // the previous shop's state.
                if (!"1".equals(ecshopBean.getStore_baozh())) { //保证金商家
                    mTvStoreBaozh.setVisibility(View.GONE);
                } else {
                    mTvStoreBaozh.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_baozhopen())) {
                    mTvStoreBaozhopen.setVisibility(View.GONE);
                } else {
                    mTvStoreBaozhopen.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_zhping())) {
                    mTvStoreZhping.setVisibility(View.GONE);
                } else {
                    mTvStoreZhping.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_shiti())) { //实体
                    mTvStoreShiti.setVisibility(View.GONE);
                } else {
                    mTvStoreShiti.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_qtian())) { //7天无理由退换
                    mTvStoreQtian.setVisibility(View.GONE);
                } else {
                    mTvStoreQtian.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_tuihuo())) {
                    mTvStoreTuihuo.setVisibility(View.GONE);
                } else {
                    mTvStoreTuihuo.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_shiyong())) {
                    mTvStoreShiyong.setVisibility(View.GONE);
                } else {
                    mTvStoreShiyong.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_erxiaoshi())) {
                    mTvStoreErxiaoshi.setVisibility(View.GONE);
                } else {
                    mTvStoreErxiaoshi.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_huodaofk())) {
                    mTvStoreHuodaofk.setVisibility(View.GONE);
                } else {
                    mTvStoreHuodaofk.setVisibility(View.VISIBLE);
                }
                if (!"1".equals(ecshopBean.getStore_xiaoxie())) {
                    mTvStoreXiaoxie.setVisibility(View.GONE);
                } else {
                    mTvStoreXiaoxie.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Ac_ShopList.this, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Adapter for the recommended-shop strip, with a single row type; topRequest supplies its
     * list.
     */
    public class HorizontalAdapter extends CommonAdapter<RecommendForm.EcShop> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_shop_horizontal, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This adapter creates only its own ViewHolder, so the cast always holds.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Sets the title first. The image and the tap handler that opens store details are set
             * only when an avatar URL exists.
             */
            public void bindPosition(int position) {
                final RecommendForm.EcShop ecShop = mTList.get(position);
                mTvTitle.setText(ecShop.getStore_name());

                if (ecShop.getStore_avatar() == null) {
                    return;
                }

                mImageView.setImageURI(Uri.parse(ecShop.getStore_avatar()));

                // The tap passes this shop's store_id, the same extra the list rows send to store
                // details.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Ac_ShopList.this, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecShop.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
