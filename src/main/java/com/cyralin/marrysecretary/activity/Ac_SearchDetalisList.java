/*
 * Shows the results of a keyword search as one list of shops, of packages or of cases, chosen by
 * the type in the launching intent. onCreate reads keyword and type, sets the title and the
 * adapter's single layout kind, and calls getCaseDetails. getCaseDetails posts keyword and type to
 * the search endpoint, then either hands the matching list from the SearchBean reply to the inner
 * adapter or shows the empty-result panel. The adapter has one holder class per layout kind; each
 * holder fills a SearchBean.MargeBean row and opens a details screen on click. The layout kind
 * must be set before rows are created, because it alone decides which holder every row gets.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.adapter.GiftAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.SearchBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class Ac_SearchDetalisList extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Made visible when the chosen result list comes back empty; nothing in this class hides it
     * again.
     */
    @Bind(R.id.ll_no_store)
    LinearLayout ll_no_store;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    /**
     * Created once in onCreate, where its layout kind is set before it is attached to the list.
     */
    InnerAdapter mAdapter;
    /**
     * keyword and type are copied from the launching intent and sent as the request parameters.
     */
    String keyword;
    String type;
    /**
     * Built with this activity before any request, so it must exist before getCaseDetails is
     * called.
     */
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_details_list);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        gsonRequest = new GsonRequest(this);
        initActionBar();
        mAdapter = new InnerAdapter();
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        type = intent.getStringExtra("type");
        // A switch on a String throws NullPointerException when the extra is missing, so the
        // intent must carry type. Any value other than store, cases or goods sets no title, sends
        // no request and leaves the layout kind at 0, which onCreateViewHolder treats as the case
        // layout.
        switch (type) {
            case "store":
                actionBarView.setTitle("店铺列表");
                mAdapter.setViewType(mAdapter.mBusiness);
                // getCaseDetails serves all three types, not only cases.
                getCaseDetails(type);
                break;
            case "cases":
                actionBarView.setTitle("案例列表");
                mAdapter.setViewType(mAdapter.mCase);
                getCaseDetails(type);
                break;
            case "goods":
                actionBarView.setTitle("套餐列表");
                mAdapter.setViewType(mAdapter.mCombo);
                getCaseDetails(type);
                break;
        }
        // The layout manager and adapter are attached after setViewType, so the first holders are
        // created with the right layout kind; the list stays empty until the reply fills the
        // adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Ac_SearchDetalisList.this));
        mRecyclerView.setAdapter(mAdapter);

        // Opens Ac_MainActivity with number 2 as an extra and does not finish this screen, so back
        // returns here.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("number", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests results of the given type for the stored keyword and routes the reply by the same
     * value: a non-empty store, cases or goods list goes to the adapter, and an empty one makes
     * ll_no_store visible. types is final because the callback reads it after this method returns.
     */
    public void getCaseDetails(final String types) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", types);

        // Both callbacks dismiss this dialog, so the request closes it whether it succeeds or
        // fails.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=search_listmore", params, SearchBean.class, new CallBack<SearchBean>() {
            @Override
            public void onResponse(SearchBean response) {
                dismissProgressDialog();
                // A null response only closes the dialog; the list stays empty and the
                // empty-result panel stays hidden.
                if (response != null) {
                    switch (types) {
                        case "store":
                            // For a store search that returns three shops, refresh receives those
                            // three rows and the list shows three shop rows; with zero shops,
                            // refresh is not called and the panel appears instead.
                            if (!response.getStore().isEmpty()) {
                                mAdapter.refresh(response.getStore());
                            } else {
                                ll_no_store.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "cases":
                            if (!response.getCases().isEmpty()) {
                                mAdapter.refresh(response.getCases());
                            } else {
                                ll_no_store.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "goods":
                            if (!response.getGoods().isEmpty()) {
                                mAdapter.refresh(response.getGoods());
                            } else {
                                ll_no_store.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // Runs for every non-null response, including the empty branches, so the list
                    // redraws from whatever the adapter now holds.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The error text is shown as it came; no retry is made and the empty-result panel
                // is not shown.
                CustomToast.makeText(Ac_SearchDetalisList.this, error).show();
            }
        });
    }

    /**
     * Adapter over SearchBean.MargeBean rows; its holders read rows by adapter position from the
     * inherited mTList.
     */
    public class InnerAdapter extends CommonAdapter<SearchBean.MargeBean> {
        // the whole list uses one layout, chosen from the search type
        int mViewType;
        /**
         * Layout kind codes: 1 is the shop layout and 2 the package layout, and 3 or any other
         * value, including the default 0, falls through to the case layout in onCreateViewHolder.
         */
        int mBusiness = 1;
        int mCombo = 2;
        int mCase = 3;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (mViewType == mBusiness) {
                View view = View.inflate(parent.getContext(), R.layout.item_shop_list, null);
                holder = new ViewHolder(view);
            } else if (mViewType == mCombo) {
                View view = View.inflate(parent.getContext(), R.layout.item_set_meal, null);
                holder = new ComboHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_studio_details, null);
                holder = new CaseHolder(view);
            }
            return holder;
        }

        /**
         * Only affects holders created after the call; holders that already exist keep their
         * class.
         */
        void setViewType(int viewType) {
            mViewType = viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, not on mViewType, so each holder binds with its
            // own bindPosition; anything that is neither a shop nor a package holder is cast to
            // CaseHolder.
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
         * Shop row holder whose views are bound in the constructor. Every bind rewrites texts,
         * icons, badges and click listeners, because a recycled row still carries the previous
         * shop's state.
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

            /**
             * ecshopBean is final because both click listeners capture it to pass store_id. A
             * goods_count of 12 makes the package line read 套餐 12.
             */
            public void bindPosition(int position) {
                final SearchBean.MargeBean ecshopBean = mTList.get(position);
                mTvStoreName.setText(ecshopBean.getStore_name());
                mTvGoodsCount.setText("套餐 " + ecshopBean.getGoods_count());
                mTvStoreCase.setText("案例 " + ecshopBean.getCases_count());
                mTvStoreCollect.setText("粉丝 " + ecshopBean.getStore_collect());
                // The avatar is decoded at a fixed dim130 × dim130 size to keep memory use
                // bounded. A missing avatar is not loaded.
                int width = getResources().getDimensionPixelSize(R.dimen.dim130);
                int height = getResources().getDimensionPixelSize(R.dimen.dim130);
                if (ecshopBean.getStore_avatar() != null) {
                    Picasso.with(mActivity).load(Uri.parse(ecshopBean.getStore_avatar())).resize(width, height).into(mStoreAvatar);
                }
                // Only the exact string "1" marks a recommended shop. setBounds is needed because
                // setCompoundDrawables draws with the bounds already set, and the else branch
                // clears an icon a recycled row may still show.
                if ("1".equals(ecshopBean.getStore_recommend())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shop_item_special);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvStoreName.setCompoundDrawables(drawable, null, null, null);
                } else {
                    mTvStoreName.setCompoundDrawables(null, null, null, null);
                }
                // A new GiftAdapter is made on each bind, and tapping any gift opens the same shop
                // details as tapping the row.
                GiftAdapter giftAdapter = new GiftAdapter(mActivity, ecshopBean.getGift());
                mLvGift.setAdapter(giftAdapter);
                mLvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        startActivity(intent);
                    }
                });

                // Grade ids outside "1"–"5" keep the ordinary icon. A null grade id keeps it too.
                ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness)
                        .build();
                switch (ecshopBean.getGrade_id() == null ? "" : ecshopBean.getGrade_id()) {
                    case "1":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness)
                                .build();
                        break;
                    case "2":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_bronze_buiness)
                                .build();
                        break;
                    case "3":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_silver_buiness)
                                .build();
                        break;
                    case "4":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_gold_buiness)
                                .build();
                        break;
                    case "5":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_masonry_buiness)
                                .build();
                        break;
                }
                // Only the request's resource URI is used, and the drawee loads it; grade "3", for
                // example, ends up showing the silver icon.
                mImgShopLevel.setImageURI(request.getSourceUri());
                // Each badge below is visible only when its flag is exactly "1"; null, "0" or any
                // other value hides it with GONE, so the row closes up. Both branches are set
                // because holders are reused.
                if (!"1".equals(ecshopBean.getStore_baozh())) {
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

                if (!"1".equals(ecshopBean.getStore_shiti())) {
                    mTvStoreShiti.setVisibility(View.GONE);
                } else {
                    mTvStoreShiti.setVisibility(View.VISIBLE);
                }

                if (!"1".equals(ecshopBean.getStore_qtian())) {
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
                // The listener is replaced on every bind, so a recycled row opens its current shop
                // and not the previous one.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        startActivity(intent);
                    }
                });
            }

        }

        /**
         * Package row holder bound in its constructor; bindPosition fills the name, prices,
         * collect count and image, and a click opens goods details with goods_id.
         */
        class ComboHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.img_icon)
            SimpleDraweeView mImgIcon;
            @Bind(R.id.tv_goods_name)
            TextView mTvGoodsName;
            @Bind(R.id.tv_icon_price)
            TextView mTvIconPrice;
            @Bind(R.id.tv_goods_price)
            TextView mTvGoodsPrice;
            @Bind(R.id.tv_marketprice)
            TextView mTvMarketprice;
            @Bind(R.id.tv_goods_collect)
            TextView mTvGoodsCollect;
            @Bind(R.id.tv_more)
            TextView mTvMore;

            ComboHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                final SearchBean.MargeBean item = mTList.get(position);
                mTvGoodsName.setText(item.getGoods_name());
                mTvGoodsCollect.setText(item.getGoods_collect());
                mTvGoodsPrice.setText(item.getGoods_price());
                // The setFlags call below replaces every flag on the paint, so anti-aliasing
                // survives only because ANTI_ALIAS_FLAG is included there; this runs on every
                // bind.
                mTvMarketprice.getPaint().setAntiAlias(true);
                // market price is shown struck through
                mTvMarketprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // A market price of 3999 reads ￥3999.
                mTvMarketprice.setText("￥" + item.getGoods_marketprice());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_GoodsDetails.class);
                        intent.putExtra("goods_id", item.getGoods_id());
                        startActivity(intent);
                    }
                });
                // The more label shows only on a row whose isLast is true, and setting both states
                // also resets recycled rows.
                mTvMore.setVisibility(item.isLast() ? View.VISIBLE : View.GONE);
                // With no image URL the picture view is left as it was; otherwise the image is
                // decoded at dim180 × dim114 pixels.
                if (item.getGoods_image() != null) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dim180);
                    int height = getResources().getDimensionPixelSize(R.dimen.dim114);
                    Picasso.with(mActivity).load(Uri.parse(item.getGoods_image())).resize(width, height).into(mImgIcon);

                }
            }
        }

        /**
         * Case row holder with a picture, a title and a more label; a click opens case details
         * with case_id.
         */
        class CaseHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.img_show)
            SimpleDraweeView mImgShow;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_more)
            TextView mTvMore;

            CaseHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                final SearchBean.MargeBean item = mTList.get(position);
                mTvContent.setText(item.getCase_title());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentCase = new Intent(mActivity, Ac_ShopCaseDetails.class);
                        intentCase.putExtra("case_id", item.getCase_id());
                        startActivity(intentCase);
                    }
                });
                mTvMore.setVisibility(item.isLast() ? View.VISIBLE : View.GONE);
                if (item.getCase_images() != null) {
                    // The picture spans the screen width minus dim34 on each side, and its height
                    // is that width divided by 1.89, truncated. A 1080-pixel screen with dim34 at
                    // 45 pixels gives 990 × 523.
                    int width = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.dim34);
                    Picasso.with(mActivity).load(Uri.parse(item.getCase_images())).resize(width, (int) (width / 1.89f)).into(mImgShow);
                }
            }
        }
    }
}
